/*
 * Sorts race entries by ascending date, null dates first; the fragment uses it after a deletion.
 */
package com.dranolix.loftmanager.ui.ixteNo

import com.dranolix.loftmanager.model.TormeNixModel
import java.util.Comparator

class RaceDateComparatorAlt : Comparator<TormeNixModel> {
    override fun compare(o1: TormeNixModel, o2: TormeNixModel): Int {
        return compareValues(o1.date, o2.date)
    }
}
