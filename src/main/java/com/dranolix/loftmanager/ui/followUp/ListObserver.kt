/*
 * Passes LiveData updates on to FollowUpFragment, and kind selects the action: 0 copies the
 * filtered list into the displayed list, 1 submits the displayed list sorted by egg date with
 * nulls first, and 2 opens the cached pair. Any other kind throws.
 */
package com.dranolix.loftmanager.ui.followUp

import androidx.lifecycle.Observer
import com.dranolix.loftmanager.model.PairAndParents

import app.pair.PairEggDateComparator

class ListObserver<T>(private val kind: Int, private val fragment: FollowUpFragment) : Observer<T> {

    override fun onChanged(t: T) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.viewModel.pairAndParentsLive.value = t as List<PairAndParents>
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                fragment.adaptor.submitList((t as List<PairAndParents>).sortedWith(PairEggDateComparator<PairAndParents>(nullsFirst(naturalOrder<Long>()))))
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val userIdList = (t as List<PairAndParents>).filter {
                    it.pairModel.idRef == fragment.viewModelMain.userIdCache
                }

                // The cache is cleared before navigating, so the lookup happens only once even
                // when no pair matches; if several pairs match, only the first opens.
                fragment.viewModelMain.userIdCache = null
                if (userIdList.isNotEmpty()) fragment.navigateToAddPair(userIdList[0].pairModel)
            }

            else -> throw NullPointerException()
        }
    }
}
