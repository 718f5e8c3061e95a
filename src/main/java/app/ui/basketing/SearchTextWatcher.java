/*
 * Checks the search text on each change against the view model's extras map. Text that is not a
 * key turns red and reopens the suggestions. An exact key turns the text the tree color and
 * publishes the mapped value into errorMessage.
 */
package app.ui.basketing;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.core.content.ContextCompat;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.ui.dorvoFen.basketing.BasketingFragment;

import java.util.Objects;

public final class SearchTextWatcher implements TextWatcher {
   public final BasketingFragment fragment;

   public SearchTextWatcher(BasketingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void afterTextChanged(Editable s) {
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Unknown entries are shown in red, known ones select the matching value
      if (!fragment.viewModel.extras.containsKey(String.valueOf(s))) {
         fragment.binding.summaryText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.content_red));
         fragment.binding.summaryText.showDropDown();
      } else {
         fragment.binding.summaryText.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.tree_color));
         // requireNonNull throws if the key maps to null, so every key in extras must have a
         // value.
         fragment.viewModel.errorMessage.setValue(Objects.requireNonNull(fragment.viewModel.extras.get(String.valueOf(s))));
      }

   }
}
