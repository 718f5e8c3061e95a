/*
 * Builds and saves a breeding pair from the add-pair form, and handles the form's parent, egg-date
 * and clear buttons. One listener instance is made per button, and an integer code picks the
 * action. The save path reads the fragment's binding and view models, and the first invalid field
 * stops it. A valid pair is checked against the subscription and the pair limit before it is
 * written to the local database and the pairs collection. The parent pair lists are then updated,
 * and the screen navigates back.
 */
package com.dranolix.loftmanager.ui.addPair

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.dranolix.loftmanager.model.PairModel
import app.util.DialogUtils.ActivateAccountClickListener
import app.util.DialogUtils.CloseClickListener
import app.util.WhatsAppLinkListener

/**
 * const selects the action run on click. fragment is cast to AddPairFragment on every use, so any
 * other object throws ClassCastException when clicked.
 */
class AddPairClickListener(private val const:Int,private val fragment:Any): View.OnClickListener {
    override fun onClick(view: View?) {
        // A code outside 0..6 makes the click do nothing.
        when(const){
            0 -> selectMale()
            1 -> selectFemale()
            2 -> setFirstEggDate()
            3 -> setSecondEggDate()
            4 -> sendForEggActivation()
            5 -> clearFirstEggDate()
            6 -> clearSecondEggDate()
        }
    }

    private fun selectMale(){
        val addPairFragment = fragment as AddPairFragment
        // selectedParent must be set before the selector opens, because the fragment's
        // pairSelectListener reads it to decide whether the picked bird becomes the father (1) or
        // the mother (2).
        addPairFragment.selectedParent = 1
        addPairFragment.showBirdSelector(0)
    }

    private fun selectFemale(){
        val addPairFragment = fragment as AddPairFragment
        addPairFragment.selectedParent = 2
        addPairFragment.showBirdSelector(1)
    }

    private fun setFirstEggDate(){
        val addPairFragment = fragment as AddPairFragment
        // The stored date, which may be null, is passed so the picker opens on it; code 1 makes
        // the picker write back to firstEggDate.
        addPairFragment.showDatePicker(1,addPairFragment.viewModel.firstEggDate.value)
    }

    private fun setSecondEggDate(){
        val addPairFragment = fragment as AddPairFragment
        addPairFragment.showDatePicker(2,addPairFragment.viewModel.secondEggDate.value)
    }

    private fun clearFirstEggDate(){
        val addPairFragment = fragment as AddPairFragment
        // Setting null makes the fragment's date observer show "Not Set" for this date and, for
        // the first date, for the three derived dates.
        addPairFragment.viewModel.firstEggDate.value =  null
    }

    private fun clearSecondEggDate(){
        val addPairFragment = fragment as AddPairFragment
        addPairFragment.viewModel.secondEggDate.value =  null
    }

    private fun sendForEggActivation(){
        val addPairFragment = fragment as AddPairFragment

        // the form is validated field by field; the first invalid field yields null
        val pair:PairModel? = PairModel().run model@{
            // When editing, the existing idRef and createdTime are kept, so the save overwrites
            // the same record instead of creating a new one.
            if (addPairFragment.viewModel.pair!=null){
                this.idRef = addPairFragment.viewModel.pair!!.idRef
                this.createdTime = addPairFragment.viewModel.pair!!.createdTime
            }


             addPairFragment.binding.run {
                if (addPairNestNo.text.isNullOrEmpty()){
                    addPairNestNo.error = "Empty"
                    null
                }
                else{
                    try {
                        // toInt throws on non-digits or on values beyond Int range, for example
                        // "12a"; the catch marks the field and ends the block with null.
                        this@model.nestNo = addPairNestNo.text.toString().toInt()
                    }
                    catch (e:Exception){
                        addPairNestNo.error  = "Enter Number"
                        return@run null
                    }

                    if (addPairType.text.isNullOrEmpty()){
                        addPairType.error = "Empty"
                        return@run null
                    }
                    else{
                        // From here on, every return@run null leaves the binding block, and so the
                        // outer block, with null; fields already set on the model are discarded
                        // with it.
                        this@model.pairType = addPairType.text.toString()


                        // A parent is stored in one of two ways: fType 0 means f holds a typed
                        // name or "", and fType 1 means f holds the idRef of a bird chosen from
                        // the list.
                        if (addPairFragment.viewModel.fatherBird.value == null){
                            if (addPairFragment.viewModel.fatherName.isEmpty()) this@model.f = "" else this@model.f = addPairFragment.viewModel.fatherName
                            this@model.fType = 0
                        }
                        else{
                            this@model.f = addPairFragment.viewModel.fatherBird.value!!.idRef
                            this@model.fType = 1
                        }

                        if (addPairFragment.viewModel.motherBird.value == null){
                            if (addPairFragment.viewModel.motherName.isEmpty()) this@model.m = "" else this@model.m = addPairFragment.viewModel.motherName
                            this@model.mType = 0
                        }
                        else{
                            this@model.m = addPairFragment.viewModel.motherBird.value!!.idRef
                            this@model.mType = 1
                        }



                        // An unchecked group or an unknown button id maps to 0, the basic type,
                        // which skips the extra-nest section below.
                        val mateType = addPairFragment.getParentTypeCode(addPairTypeRadioGroup.checkedRadioButtonId)
                        this@model.mateType = mateType



                        // Only types 1 and 2 show the extra section, so its nest number and pair
                        // type are required just for them; the extra parent texts may be empty.
                        if (mateType == 1 || mateType == 2){
                            if (addPairNosPairs.text.isNullOrEmpty()) {
                                addPairNosPairs.error = "Empty"
                                return@run  null
                            }
                            else{
                                this@model.extraNestNo = addPairNosPairs.text.toString().toInt()

                                if (addPairExtraPairType.text.isNullOrEmpty()) {
                                    addPairExtraPairType.error = "Empty"
                                    return@run  null
                                }
                                else {
                                    this@model.extraPairType = addPairExtraPairType.text.toString()
                                    this@model.extraF = addPairAddFatherExtra.text.toString()
                                    this@model.extraM = addPairAddMotherExtra.text.toString()


                                }

                            }

                        }



                        // The loft name and the pair count are required. The pair count must parse
                        // as an Int, just as the nest number does.
                        if (addPairLoftName.text.isNullOrEmpty()){
                            addPairLoftName.error = "Empty"
                            return@run null
                        }
                        else{
                            this@model.loftName =addPairLoftName.text.toString()
                            if (addPairPairCount.text.isNullOrEmpty()){
                                addPairPairCount.error = "Empty"
                                return@run null
                            }
                            else{
                                try {
                                    this@model.pairNo = addPairPairCount.text.toString().toInt()
                                }
                                catch (e:Exception){
                                    addPairPairCount.error  = "Enter Number"
                                    return@run null
                                }
                                // The egg dates come from the view model, not from the text
                                // fields, and may be null.
                                this@model.firstEggDate =addPairFragment.viewModel.firstEggDate.value
                                this@model.secondEggDate = addPairFragment.viewModel.secondEggDate.value
                                // Activated and hatched counts are optional: when blank, the model
                                // keeps its own default; when filled, they must be numbers.
                                if (!addPairNosActivated.text.isNullOrEmpty()){
                                    try {
                                        this@model.activatedEggs = addPairNosActivated.text.toString().toInt()
                                    }
                                    catch (e:Exception){
                                        addPairNosActivated.error  = "Enter Number"
                                        return@run null
                                    }
                                }
                                if (!addPairNosHatched.text.isNullOrEmpty()){
                                    try {
                                        this@model.hatchedEggs = addPairNosHatched.text.toString().toInt()
                                    }
                                    catch (e:Exception){
                                        addPairNosHatched.error  = "Enter Number"
                                        return@run null
                                    }
                                }

                                this@model.ringNo1 = addPairRing1.text.toString()
                                this@model.ringNo2 = addPairRing2.text.toString()

                                this@model.notes = addPairNotes.text.toString()

                                // Reaching here means every required field passed, so the filled
                                // model becomes the result.
                                this@model
                            }
                        }


                    }
                }


            }
        }


        // A null pair means validation failed and an error is already on the field, so nothing
        // else happens.
        pair?.run {
            // The subscription check comes first; an inactive account only sees the activation
            // dialog, even if it is under the pair limit.
            if (!addPairFragment.viewModelMain.isSubscriptionValid()) {
                val activity = addPairFragment.requireActivity()
                AlertDialog.Builder(activity)
                    .setMessage("Account not active")
                    .setCancelable(true)
                    .setPositiveButton("Activate Account",ActivateAccountClickListener(activity))
                    .setNegativeButton("Close", CloseClickListener.CLOSE)
                    .create().show()
            }
            else {
                // the number of pairs is limited by the user's plan
                // (an edited pair is counted already, and saving it adds none, so an edit passes)
                val isSubscribed = addPairFragment.viewModelMain.let {
                    // A new pair is allowed while the plan's nosPairs is greater than the number
                    // of follow-ups. For example, nosPairs 10 with 9 follow-ups passes, and with
                    // 10 it fails. A missing user model counts as not allowed.
                    it.userModel.value?.let { u -> u.nosPairs > it.followUps.value!!.size } ?: false
                } || addPairFragment.viewModel.pair != null


                if (isSubscribed){
                    val mainModel = addPairFragment.viewModelMain

                    mainModel.putPairToLocalDb(this)

                    addPairFragment.viewModel.let {
                        // With no idRef, document() with no argument yields a new reference with a
                        // generated id. Copying docRef.id back into idRef makes the stored object
                        // carry its own key.
                        val docRef = if (this.idRef.isEmpty()) it.pairsRef.document() else it.pairsRef.document(this.idRef)

                        this@run.idRef = docRef.id

                        docRef.set(this@run)

                        // On edit, a parent's pair list is refreshed only when that parent's
                        // reference changed. A changed pairNo refreshes both, so one parent may be
                        // updated twice in one save.
                        if (it.pair != null){
                            if (it.pair!!.f != this.f){
                                it.updateFatherPairs(this@run)
                            }
                            if (it.pair!!.m != this.m){
                                it.updateMotherPairs(this@run)
                            }

                            if (it.pair!!.pairNo != this.pairNo){
                                it.updateFatherPairs(this@run)
                                it.updateMotherPairs(this@run)
                            }
                        }
                        else{
                            // A new pair is added to both parents' lists.
                            it.updateFatherPairs(this@run)
                            it.updateMotherPairs(this@run)

                        }

                        Toast.makeText(addPairFragment.requireContext(),"Success",Toast.LENGTH_SHORT).show()

                        // The fragment is left right after set is called; the write's completion
                        // is not awaited.
                        addPairFragment.findNavController().navigateUp()
                    }
                }
                else
                {
                    // The limit dialog has only a contact button. Dismissing it keeps the form and
                    // its entered values.
                    val activity = addPairFragment.requireActivity()
                    AlertDialog.Builder(activity)
                        .setMessage("You have exceeded max pair limit. Contact Owner to add more pairs")
                        .setNegativeButton("Contact Owner", WhatsAppLinkListener(activity))
                        .show()
                }
            }

        }

    }

}
