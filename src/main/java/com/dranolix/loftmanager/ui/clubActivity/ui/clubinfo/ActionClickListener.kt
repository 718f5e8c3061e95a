/*
 * Turns a click into one of seven club-screen actions chosen by the integer kind. Kinds 1, 2, 3
 * and 6 navigate from the club info destination to another screen, and kind 0 does the same only
 * for an eligible user. Kind 4 asks the user to confirm an icon change, and kind 5 checks that
 * location is ready before it offers to join. Every branch casts target to ClubInfoFragment, so
 * any other object throws ClassCastException. A kind outside 0 to 6 does nothing.
 */
package com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo

import android.app.AlertDialog
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.club.listeners.ui.dialogs.DismissClickListener
import app.club.listeners.ui.dialogs.ImagePickerClickListener
import app.club.listeners.ui.dialogs.LocationRetryClickListener
import app.util.DialogUtils
import app.util.LocationPermissionChecker
import app.util.OkDialogListener
import com.dranolix.loftmanager.R

class ActionClickListener(val kind:Int, val target:Any):View.OnClickListener{
    override fun onClick(p0: View?) {
        when(kind){
            0->{//Race Creation
                val clubInfoFragment=target as ClubInfoFragment

                // Plain let, not ?.let, so the block also runs when no racer is selected, and a
                // null racer falls through to the message.
                clubInfoFragment.clubViewModel.selectedRacer.value.let {
                    // Navigation needs a selected racer and isInvolved false. isInvolved is read
                    // only when a racer exists, and then it must hold a value or !! throws.
                    if(it!=null&&!clubInfoFragment. clubViewModel.isInvolved.value!!){
                        val action = R.id.action_clubInfoFragment_to_createRaceFragment
                        // The selected racer reaches the race-creation screen as the racerModel
                        // argument.
                        val extras = bundleOf("racerModel" to it)
                        (target as ClubInfoFragment).findNavController().navigate(action, extras)
                    }else {
                        val builder=AlertDialog.Builder(clubInfoFragment.requireContext())
                        builder.setMessage("You can't create race unless you join this club").setNegativeButton("Ok",OkDialogListener.INSTANCE).show()
                    }
                }
            }
            1->{//Club race list
                val action=R.id.action_clubInfoFragment_to_clubRaceListFragment
                // The list, approval, license and loft-image screens all get an empty bundle, so
                // they receive no arguments from here.
                val extras= bundleOf()
                (target as ClubInfoFragment).findNavController().navigate(action,extras)
            }
            2->{//Join requests
                val action=R.id.action_clubInfoFragment_to_clubApprovalFragment
                val extras= bundleOf()
                (target as ClubInfoFragment).findNavController().navigate(action,extras)
            }
            3->{//Give License
                val action=R.id.action_clubInfoFragment_to_clubLicenseFragment2
                val extras= bundleOf()
                (target as ClubInfoFragment).findNavController().navigate(action,extras)
            }
            4->{//Change Club Icon
                val target=(target as ClubInfoFragment)
                // The picker listener holds the fragment and is handed to the confirmation dialog
                // as its action, instead of running at once.
                val imageListener=ImagePickerClickListener(
                    target
                )
                DialogUtils.showDialog(target.requireContext(),"Do You Want to change the club icon?","Confirm",imageListener)

            }
            5->{//Join Club
                val target=(target as ClubInfoFragment)
                val locationPermissionChecker=LocationPermissionChecker(target.requireActivity())
                // ensureLocationReady gives a Boolean, and the join dialog appears only when it is
                // true. Otherwise this click shows nothing more.
                locationPermissionChecker.ensureLocationReady().let {
                    // OK hands the flow to LocationRetryClickListener with the fragment, and
                    // Cancel goes to DismissClickListener.
                    if(it) AlertDialog.Builder(target.activity).setTitle("Confirmation Dialog")
                        .setMessage("Joining Club requires Loft location and its photo for Admin Confirmation")
                        .setPositiveButton("OK",LocationRetryClickListener(target))
                        .setNegativeButton("Cancel",DismissClickListener.INSTANCE)
                        .create()
                        .show()
                }
            }
            6->{//Loft images
                val action=R.id.action_clubInfoFragment_to_loftImageFragment
                val extras= bundleOf()
                val target=(target as ClubInfoFragment)
                target.findNavController().navigate(action,extras)
            }
        }

    }


}
