/*
 * Opens the summary field's suggestion drop-down as soon as the field gains focus; losing focus
 * does nothing.
 */
package app.ui.basketing;

import android.view.View;

import com.dranolix.loftmanager.ui.dorvoFen.basketing.BasketingFragment;

public final class SearchFocusListener implements View.OnFocusChangeListener {
   public final BasketingFragment fragment;

   public SearchFocusListener(BasketingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      if (hasFocus) {
         fragment.binding.summaryText.showDropDown();
      }
   }
}
