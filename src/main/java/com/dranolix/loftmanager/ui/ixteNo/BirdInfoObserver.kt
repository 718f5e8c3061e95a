/*
 * Forwards each father or mother LiveData change to bindParentView; index 0 draws the father slot
 * and 1 the mother slot.
 */
package com.dranolix.loftmanager.ui.ixteNo

import androidx.lifecycle.Observer
import com.dranolix.loftmanager.model.BirdInfo

class BirdInfoObserver<T>(private val index: Int, private val target: Any) : Observer<T> {
    override fun onChanged(o: T) {
        when(index) {
            0 -> {
                IxteNoFragment.bindParentView(target as IxteNoFragment, o as BirdInfo?, 1)
            }
            1 -> {
                IxteNoFragment.bindParentView(target as IxteNoFragment, o as BirdInfo?, 2)
            }
        }
    }
}
