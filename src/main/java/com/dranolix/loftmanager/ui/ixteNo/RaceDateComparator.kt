/*
 * Sorts race entries by ascending date, with null dates first as compareValues orders them.
 */
package com.dranolix.loftmanager.ui.ixteNo

import com.dranolix.loftmanager.model.TormeNixModel
import java.util.Comparator

class RaceDateComparator : Comparator<TormeNixModel> {
    override fun compare(o1: TormeNixModel, o2: TormeNixModel): Int {
        return compareValues(o1.date, o2.date)
    }
}
