package app.treatment;

import com.dranolix.loftmanager.ui.treatment.extras.addTreatment.AddDiseaseFragment;

import k.h.a.d.o.s_2;

import p.x.d.j;

/**
 * Passes the picked selection to the view model's updateTime.
 */
public final class AddDiseaseIdListener<S> implements s_2 {
   public final AddDiseaseFragment fragment;

   public AddDiseaseIdListener(AddDiseaseFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void a(Object selection) {
      // The selection must be a Long; anything else fails the cast.
      Long time = (Long)selection;
      TreatmentViewModel viewModel = this.fragment.viewModel;
      // A missing view model throws, so the selection is lost.
      if (viewModel != null) {
         viewModel.updateTime.k(time);
      } else {
         j.k("viewModel");
         throw null;
      }
   }
}
