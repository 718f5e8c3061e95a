/*
 * Routes taps on the pigeon detail form to the fragment: edit mode, the pedigree tree, viewing or
 * picking the photo, choosing parents, adding a race entry and saving. The save path copies every
 * form field into a fresh BirdInfo, keeping createdTime, idRef and pic from the bird being edited.
 * It then validates the required fields and checks the account's subscription and bird limit
 * before saving. A valid save shows a waiting dialog the user cannot cancel and attaches
 * BirdSaveObserver to the view model's statusMessage. It then either uploads the picked photo to
 * storage, passing the result to the upload listeners, or calls saveBird directly. All state lives
 * in the fragment and its view models; the listener itself holds only its index and target.
 */
package com.dranolix.loftmanager.ui.ixteNo

import android.app.AlertDialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import app.viewmodel.MainActivityViewModel
import app.databinding.AddPairLayoutBinding as FragmentAddPigeonBinding
import app.ixteno.IxteNoViewModel
import app.ixteno.BirdSaveObserver
import app.ixteno.ShowFailureListener as ImageUploadFailureListener
import app.ixteno.PicUploadSuccessListener as ImageUploadSuccessListener
import app.util.DialogUtils.ActivateAccountClickListener
import app.util.DialogUtils.CloseClickListener
import app.util.WhatsAppLinkListener
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.getSexIntFromText
import java.io.Serializable

/**
 * One click listener for every button on the pigeon form, dispatched by index. 0 is edit, 1 is
 * tree, 2 is image tap, 3 is father, 4 is mother, 5 is change image, 6 is save, 7 is add race.
 * target must be an IxteNoFragment.
 */
class ActionClickListener(private val index: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                // Only the LiveData changes here; the fragment's editMode observer enables the
                // inputs and swaps the floating buttons.
                viewModel(target as IxteNoFragment).editMode.value = true
            }
            1 -> {
                val fragment = target as IxteNoFragment
                val navController = fragment.findNavController()
                // birdInfo must be set; the tree button is visible only outside edit mode, and a
                // new bird starts in edit mode.
                val birdInfo = fragment.birdInfo!!
                val bundle = Bundle()
                // The runtime check picks putParcelable or putSerializable by what BirdInfo
                // implements, and throws if it implements neither; the tree screen reads the bird
                // under key "birdInfo".
                if (Parcelable::class.java.isAssignableFrom(BirdInfo::class.java)) {
                    bundle.putParcelable("birdInfo", birdInfo as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(BirdInfo::class.java)) {
                        throw UnsupportedOperationException(
                            BirdInfo::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("birdInfo", birdInfo as Serializable)
                }
                navController.navigate(R.id.action_ixteNoFragment_to_treeFragment, bundle)
            }
            2 -> {
                val fragment = target as IxteNoFragment
                // imageSource 0 means the image view shows a locally picked file or nothing; 1
                // means it shows birdInfo.pic loaded by fillForm. With a picked file the
                // full-screen screen gets the local URI and a null link. With nothing picked, a
                // tap starts the picker, which opens only in edit mode.
                if (fragment.imageSource == 0) {
                    if (fragment.imageUri != null) {
                        fragment.openImageFullScreen(null)
                    } else
                        fragment.pickImage()
                } else fragment.openImageFullScreen(fragment.birdInfo!!.pic)
            }
            3 -> {
                val fragment = target as IxteNoFragment
                // parentCode must be set before the picker opens, because birdSelectListener reads
                // it when the choice returns to decide whether the father (1) or mother (2) slot
                // is filled. The second argument is sent to the picker as GENDER.
                fragment.parentCode = 1
                IxteNoFragment.showBirdPicker(fragment, 0)
            }
            4 -> {
                val fragment = target as IxteNoFragment
                fragment.parentCode = 2
                IxteNoFragment.showBirdPicker(fragment, 1)
            }
            5 -> {
                (target as IxteNoFragment).pickImage()
            }
            6 -> {
                savePigeon(target as IxteNoFragment)
            }
            7 -> {
                (target as IxteNoFragment).showTormeNixDialog(null)
            }
        }
    }

    private fun binding(fragment: IxteNoFragment): FragmentAddPigeonBinding {
        return fragment.binding
    }

    private fun viewModel(fragment: IxteNoFragment): IxteNoViewModel {
        return fragment.viewModel
    }

    private fun viewModelMain(fragment: IxteNoFragment): MainActivityViewModel {
        return fragment.viewModelMain
    }

    private fun savePigeon(fragment: IxteNoFragment) {
        // A fresh BirdInfo is built on each save, so every form field is rewritten; only
        // createdTime, idRef and pic carry over from the edited bird. A new bird takes the
        // Firestore id reserved in onActivityCreated, so race entries already tied to operationId
        // point at the saved record.
        var birdInfo: BirdInfo? = BirdInfo()

        if (fragment.birdInfo != null) {
            birdInfo!!.createdTime = fragment.birdInfo!!.createdTime
            birdInfo.idRef = fragment.birdInfo!!.idRef
            birdInfo.pic = fragment.birdInfo!!.pic
        } else {
            birdInfo!!.idRef = viewModel(fragment).operationId
        }

        // The radio-to-status mapping mirrors fillForm: alive 0, dead 1, sold 2, missing 3. No
        // selection falls back to 0.
        birdInfo.status =
            when (binding(fragment).ixteNoTypeRadioGroup.checkedRadioButtonId) {
                R.id.add_pigeon_type_alive -> 0
                R.id.add_pigeon_type_dead -> 1
                R.id.add_pigeon_type_sold -> 2
                R.id.add_pigeon_type_missing -> 3
                else -> {
                    0
                }
            }

        birdInfo.sex = getSexIntFromText(binding(fragment).ixteNoSex.text.toString())

        // Required fields are checked in the order year, ring, color, type, loft name. The first
        // empty one gets an "Empty" error and birdInfo becomes null, so later fields are neither
        // checked nor flagged on that click.
        if (binding(fragment).ixteNoYear.text.isNullOrEmpty()) {
            binding(fragment).ixteNoYear.error = "Empty"
            birdInfo = null
        } else {
            // toInt throws on non-numeric text; the field is normally filled from the year
            // dropdown set up in onActivityCreated.
            birdInfo.year = binding(fragment).ixteNoYear.text.toString().toInt()
            if (binding(fragment).ixteNoRingId.text.isNullOrEmpty()) {
                binding(fragment).ixteNoRingId.error = "Empty"
                birdInfo = null
            } else {
                birdInfo.ringNo = binding(fragment).ixteNoRingId.text.toString()
                if (binding(fragment).ixteNoColor.text.isNullOrEmpty()) {
                    binding(fragment).ixteNoColor.error = "Empty"
                    birdInfo = null
                } else {
                    birdInfo.color = binding(fragment).ixteNoColor.text.toString()
                    if (binding(fragment).ixteNoPigeonType.text.isNullOrEmpty()) {
                        binding(fragment).ixteNoPigeonType.error = "Empty"
                        birdInfo = null
                    } else {
                        birdInfo.type = binding(fragment).ixteNoPigeonType.text.toString()
                        if (binding(fragment).ixteNoLoftName.text.isNullOrEmpty()) {
                            binding(fragment).ixteNoLoftName.error = "Empty"
                            birdInfo = null
                        } else {
                            birdInfo.loftName = binding(fragment).ixteNoLoftName.text.toString()
                            birdInfo.notes = binding(fragment).ixteNoNotes.text.toString()

                            // A father linked in birdInfoLiveData is stored by idRef with fType 1.
                            // Otherwise the free text from pigeonName, possibly empty, is stored
                            // with fType 0, which is the format linkParents reads back.
                            if (viewModel(fragment).birdInfoLiveData.value == null) {
                                if (viewModel(fragment).pigeonName.isEmpty()) {
                                    birdInfo.f = ""
                                } else {
                                    birdInfo.f = viewModel(fragment).pigeonName
                                }
                                birdInfo.fType = 0
                            } else {
                                birdInfo.f = viewModel(fragment).birdInfoLiveData.value!!.idRef
                                birdInfo.fType = 1
                            }

                            // The mother follows the same rule, using selectedBirdInfo and
                            // ringNumber and storing into m and mType.
                            if (viewModel(fragment).selectedBirdInfo.value == null) {
                                if (viewModel(fragment).ringNumber.isEmpty()) {
                                    birdInfo.m = ""
                                } else {
                                    birdInfo.m = viewModel(fragment).ringNumber
                                }
                                birdInfo.mType = 0
                            } else {
                                birdInfo.m =
                                    viewModel(fragment).selectedBirdInfo.value!!.idRef
                                birdInfo.mType = 1
                            }

                            // An empty count saves 0, and text that does not parse as an Int
                            // becomes the -1 marker, which rejects the save. For example, "12"
                            // gives 12 and "" gives 0. "abc", a number beyond Int range, or a
                            // typed "-1" each give -1.
                            birdInfo.pairNumber = if (binding(fragment).ixteNoPairCount.text.isNullOrEmpty()) {
                                0
                            } else binding(fragment).ixteNoPairCount.text.toString().toIntOrNull() ?: -1

                            if (birdInfo.pairNumber == -1) {
                                birdInfo = null
                                binding(fragment).ixteNoPairCountLay.error =
                                    "Number should be less than 1000"
                            }
                        }
                    }
                }
            }
        }

        if (birdInfo != null) {
            // The subscription is checked before the bird limit; an inactive account sees only the
            // activation dialog and nothing is saved.
            if (!viewModelMain(fragment).isSubscriptionValid()) {
                val activity = fragment.requireActivity()
                AlertDialog.Builder(activity)
                    .setMessage("Account not active")
                    .setCancelable(true)
                    .setPositiveButton(
                        "Activate Account",
                        ActivateAccountClickListener(activity)
                    )
                    .setNegativeButton("Close", CloseClickListener.CLOSE)
                    .create()
                    .show()
            } else {
                // The limit passes only when userModel is loaded and the current bird count is
                // below nosBirds. For example, 49 birds with nosBirds 50 saves, while 50 with 50
                // shows the limit dialog. A missing userModel also shows it.
                var isSubscribed = false

                if (viewModelMain(fragment).userModel.value != null)
                    isSubscribed =
                        viewModelMain(fragment).birdInfos.value!!.size < viewModelMain(fragment).userModel.value!!.nosBirds

                if (!isSubscribed) {
                    val activity = fragment.requireActivity()
                    AlertDialog.Builder(activity)
                        .setMessage("You have exceeded max pigeon limit. Contact owner to add more pigeons")
                        .setNegativeButton(
                            "Contact Owner",
                            WhatsAppLinkListener(activity)
                        ).show()
                } else {
                    // The loft name is remembered so the next new bird starts with it, read back
                    // in onActivityCreated.
                    if (binding(fragment).ixteNoLoftName.text.isNullOrEmpty().not()) {
                        fragment.sPreference.putLoftName(birdInfo.loftName)
                    }

                    val alertDialog = AlertDialog.Builder(fragment.requireContext())
                        .setView(LayoutInflater.from(fragment.requireContext()).inflate(R.layout.al_waiting_dialog, null)
                            .apply {
                                findViewById<TextView>(R.id.al_waiting_message).text =
                                    "Uploading Image Pls wait"
                            })
                        .setCancelable(false)
                        .create()

                    alertDialog.show()

                    // The observer is attached before the upload or save starts, and it receives
                    // both the bird and the waiting dialog.
                    viewModel(fragment).statusMessage.observe(fragment.viewLifecycleOwner,
                        BirdSaveObserver(
                            fragment,
                            birdInfo,
                            alertDialog
                        )
                    )

                    val ixteNoViewModel = viewModel(fragment)
                    val imageUri = fragment.imageUri
                    // When idRef is empty, a new document id is used; the chosen id is written
                    // back so the storage path and the saved record share it.
                    val id = if (birdInfo.idRef.isEmpty()) {
                        ixteNoViewModel.mFirestore.collection("Birds").document().id
                    } else {
                        birdInfo.idRef
                    }
                    birdInfo.idRef = id
                    if (imageUri != null) {
                        // oldPic is captured before the upload, so the later comparison uses the
                        // picture the bird had before this save.
                        val oldPic = birdInfo.pic
                        val storeRef =
                            ixteNoViewModel.mStorageReference.getReference("Images/${ixteNoViewModel.idToken}/Birds/$id")
                        storeRef.putFile(imageUri)
                            .addOnSuccessListener(
                                ImageUploadSuccessListener(ixteNoViewModel, storeRef, birdInfo)
                            )
                            .addOnSuccessListener {
                                // Replace the previously uploaded picture
                                if (oldPic.isNotEmpty()) {
                                    val oldRef = ixteNoViewModel.mStorageReference.getReferenceFromUrl(oldPic)
                                    // The delete is skipped when both paths match, which keeps the
                                    // file that was just uploaded to that location.
                                    if (oldRef.path != storeRef.path) oldRef.delete()
                                }
                            }
                            .addOnFailureListener(ImageUploadFailureListener(ixteNoViewModel))
                    } else {
                        // With no new image, the pic carried over from the edited bird, or an
                        // empty one for a new bird, is saved as is.
                        ixteNoViewModel.saveBird(birdInfo)
                    }
                }
            }
        }
    }
}
