/*
 * Orders items by their pair's first egg date: each item is cast to PairAndParents, and the two
 * dates go to the wrapped comparator, which also decides where null dates fall.
 */
package com.dranolix.loftmanager.ui.followUp

import com.dranolix.loftmanager.model.PairAndParents

import java.util.Comparator

class FirstEggDateComparator<T>(private val comparator: Comparator<Comparable<Any>?>) : Comparator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(first: T, second: T): Int {
        return comparator.compare((first as PairAndParents).pairModel.firstEggDate as Comparable<Any>?, (second as PairAndParents).pairModel.firstEggDate as Comparable<Any>?)
    }
}
