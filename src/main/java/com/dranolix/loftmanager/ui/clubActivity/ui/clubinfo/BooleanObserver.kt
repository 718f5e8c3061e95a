/*
 * Reacts to Boolean LiveData on ClubInfoFragment by showing or hiding its views. Kind 0 is used
 * for isInvolved and kind 1 for adminStatus. The value is cast to Boolean and the target to
 * ClubInfoFragment, so any other type throws.
 */
package com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo

import android.view.View
import androidx.lifecycle.Observer

class BooleanObserver<T> (val kind:Int, val target:Any):Observer<T> {
    override fun onChanged(t: T?) {
        when(kind){
            0->{
                val visible=t as Boolean
                val target=target as ClubInfoFragment

                target.binding.joinClub.visibility=if(visible) View.VISIBLE else View.GONE
                (if(!visible||target.clubViewModel.adminStatus.value!!) View.VISIBLE else View.GONE).let {
                    target.binding.clubOptionsCard.visibility=it
                }
            }
            1->{
                val visible=t as Boolean
                val target=target as ClubInfoFragment
                (if(visible) View.VISIBLE else View.GONE).let { target.binding.createRace.visibility=it;target.binding.licenseInfoCard.visibility=it }
                target.binding.clubImage.isEnabled=visible
                // This only switches the participants card on. A false value leaves it as the
                // selectedRacer observer last set it.
                if(visible)target.binding.partiInfoCard.visibility=View.VISIBLE
            }
        }
    }
}
