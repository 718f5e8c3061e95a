/*
 * Whenever the observed value changes, re-filters the fragment's birds using the view model's
 * current errorMessage value rather than the value delivered to onChanged.
 */
package app.ui.basketing;

import androidx.lifecycle.Observer;

import com.dranolix.loftmanager.ui.dorvoFen.basketing.BasketingFragment;

public final class ReportListObserver<T> implements Observer {
   public final BasketingFragment fragment;

   public ReportListObserver(BasketingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      fragment.filterBirdsByUid(fragment.viewModel.errorMessage.getValue());
   }
}
