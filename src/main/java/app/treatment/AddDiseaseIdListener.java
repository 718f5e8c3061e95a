/*
 * When the date picker's positive button is pressed, stores the selected value in the date
 * LiveData of the fragment's TreatmentViewModel.
 */
package app.treatment;

import com.dranolix.loftmanager.ui.treatment.extras.addTreatment.AddDiseaseFragment;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class AddDiseaseIdListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
   public final AddDiseaseFragment fragment;

   public AddDiseaseIdListener(AddDiseaseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onPositiveButtonClick(Long selection) {
      Long time = (Long)selection;
      TreatmentViewModel viewModel = this.fragment.viewModel;
      if (viewModel != null) {
         // setValue must be called on the main thread, where picker button callbacks run; an unset
         // viewModel instead throws Kotlin's UninitializedPropertyAccessException.
         viewModel.getDate().setValue(time);
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("viewModel");
         throw null;
      }
   }
}
