/*
 * Clears the basketing search by resetting the view model's errorMessage value to null and
 * emptying the summary text field.
 */
package app.ui.basketing;

import android.view.View;

import com.dranolix.loftmanager.ui.dorvoFen.basketing.BasketingFragment;

public final class ClearSearchClickListener implements View.OnClickListener {
   public final BasketingFragment fragment;

   public ClearSearchClickListener(BasketingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      fragment.viewModel.errorMessage.setValue(null);
      fragment.binding.summaryText.setText("");
   }
}
