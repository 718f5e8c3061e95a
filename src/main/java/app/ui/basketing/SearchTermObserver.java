/*
 * Re-filters the fragment's birds whenever the observed search term changes, passing the new
 * string straight to filterBirdsByUid; a null value passes through unchanged.
 */
package app.ui.basketing;

import androidx.lifecycle.Observer;

import com.dranolix.loftmanager.ui.dorvoFen.basketing.BasketingFragment;

public final class SearchTermObserver<T> implements Observer {
   public final BasketingFragment fragment;

   public SearchTermObserver(BasketingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object value) {
      String term = (String)value;
      fragment.filterBirdsByUid(term);
   }
}
