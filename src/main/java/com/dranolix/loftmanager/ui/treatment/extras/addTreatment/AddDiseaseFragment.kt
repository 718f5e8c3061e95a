/*
 * Edits one disease record of a bird, or creates one when no record is passed in. onCreateView
 * reads the disease name suggestions from the "DiseaseName" Remote Config string.
 * onActivityCreated then loads the navigation arguments into the fragment's own view model, fills
 * the fields and wires the three buttons. All clicks go through ClickHandler. Save and delete call
 * updateTreatment and store the returned bird through the activity-scoped MainActivityViewModel,
 * then navigate up. The date field follows the view model's date LiveData.
 */
package com.dranolix.loftmanager.ui.treatment.extras.addTreatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.viewmodel.MainActivityViewModel
import app.databinding.TreatmentEditBaseBinding as FragmentAddDiseaseBinding
import app.treatment.AddDiseaseFragmentArgs
import app.treatment.AddDiseaseIdListener
import app.treatment.TreatmentViewModel as AddDiseaseViewModel
import app.util.DialogUtils as AppUtils
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.DiseaseModel
import java.util.UUID
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as e

class AddDiseaseFragment : e() {
    lateinit var viewModel: AddDiseaseViewModel
    lateinit var viewModelMain: MainActivityViewModel
    lateinit var binding: FragmentAddDiseaseBinding
    /**
     * This is filled in onCreateView and read by the adapter built in onActivityCreated, so those
     * two callbacks must run in that order.
     */
    var diseaseNames = listOf<String>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AddDiseaseViewModel::class.java)
        viewModelMain = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        // Throws a NullPointerException if the fragment was opened without arguments.
        val arguments: AddDiseaseFragmentArgs = this.arguments?.let { AddDiseaseFragmentArgs.fromBundle(it) }!!
        viewModel.selectedBird = arguments.parentName
        viewModel.selectedDisease = arguments.diseaseModel
        val adapter = ArrayAdapter(requireContext(), R.layout.item_list, diseaseNames)
        binding.treatmentDiseaseName.setAdapter(adapter)
        // Every change to date, whether from the stored record or from the picker, rewrites the
        // field as day-month-year followed by the weekday name.
        viewModel.date.observe(viewLifecycleOwner, Observer { time ->
            binding.dateInput.setText(AppUtils.formatDate(time, "dd-MMM-yyyy,EEEE"))
        })
        binding.treatmentSave.setOnClickListener(ClickHandler(0, this))
        binding.treatmentDelete.setOnClickListener(ClickHandler(1, this))
        binding.dateInput.setOnClickListener(ClickHandler(2, this))
        val diseaseModel = viewModel.selectedDisease
        // An existing record fills in the form. A new one hides the delete button, since there is
        // nothing to remove yet.
        if (diseaseModel != null) {
            viewModel.selectedDisease = diseaseModel
            viewModel.date.value = diseaseModel.date
            binding.treatmentNotes.setText(diseaseModel.notes)
            binding.treatmentDiseaseName.setText(diseaseModel.diseaseName, false)
        } else {
            binding.treatmentDelete.visibility=View.INVISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddDiseaseBinding.inflate(inflater, container, false)
        val r = FirebaseRemoteConfig.getInstance()
        // Names are separated by "?", so a value such as "A?B?C" gives three suggestions.
        val split = r.getString("DiseaseName").split("?")
        diseaseNames = split.toList()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Handles the save (0), delete (1) and date (2) clicks of this screen. */
    class ClickHandler(val index: Int, val context: Any) : View.OnClickListener {
        /**
         * The index fixed at construction picks the action, and context is cast back to
         * AddDiseaseFragment on each click. Any index other than 0, 1 or 2 throws.
         */
        override fun onClick(v: View) {
            when (index) {
                0 -> {
                    // Both save and delete stop here and show an activation dialog while the
                    // subscription is not valid.
                    if (!(context as AddDiseaseFragment).viewModelMain.isSubscriptionValid()) {
                        AppUtils.showActivateAccountDialog(context.requireActivity(), "Account not active")
                        return
                    }
                    // When no record is being edited, a new one is made for the selected bird,
                    // with a random UUID as its id.
                    val diseaseModel = context.viewModel.selectedDisease?: DiseaseModel().apply{
                        birdId=context.viewModel.selectedBird!!.idRef
                        id= UUID.randomUUID().toString()
                    }
                    // Throws if the date LiveData has no value yet.
                    diseaseModel.date = context.viewModel.date.value!!
                    diseaseModel.diseaseName = context.binding.treatmentDiseaseName.text.toString()
                    diseaseModel.notes = context.binding.treatmentNotes.text.toString()
                    // Save and delete differ only in passing false here and true in the delete
                    // branch. In both, the bird that comes back is what gets written to the local
                    // database.
                    val birdInfo = context.viewModel.updateTreatment(diseaseModel, false)
                    context.viewModelMain.putBirdDataToLocalDb(birdInfo)
                    val navController = NavHostFragment.findNavController(context)
                    navController.navigateUp()
                }
                1->{
                    if (!(context as AddDiseaseFragment).viewModelMain.isSubscriptionValid()) {
                        AppUtils.showActivateAccountDialog(context.requireActivity(), "Account not active")
                        return
                    }
                    // Delete does nothing for a new record, whose delete button is hidden anyway.
                    if (context.viewModel.selectedDisease != null) {
                        val birdInfo = context.viewModel.updateTreatment(context.viewModel.selectedDisease!!, true)
                        context.viewModelMain.putBirdDataToLocalDb(birdInfo)
                        val navController = NavHostFragment.findNavController(context)
                        navController.navigateUp()
                    }
                }
                2->{
                    val fragment = context as AddDiseaseFragment
                    val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
                    datePickerBuilder.setTitleText("Select Date")
                    datePickerBuilder.setSelection(fragment.viewModel.date.value)
                    val picker = datePickerBuilder.build()
                    picker.show(fragment.requireActivity().supportFragmentManager, picker.toString())
                    // Once the user confirms, this listener receives the picked selection as a
                    // Long.
                    val positiveListener: MaterialPickerOnPositiveButtonClickListener<Long> = AddDiseaseIdListener(fragment)
                    picker.addOnPositiveButtonClickListener(positiveListener)
                }
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        const val requestCode = 0
    }
}
