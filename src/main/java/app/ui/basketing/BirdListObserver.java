/*
 * Republishes an observed map of birds into the view model's birds as a list of its values sorted
 * by ring number; the map's keys are dropped.
 */
package app.ui.basketing;

import androidx.lifecycle.Observer;

import com.dranolix.loftmanager.ui.dorvoFen.basketing.BasketingFragment;

import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class BirdListObserver<T> implements Observer {
   public final BasketingFragment fragment;

   public BirdListObserver(BasketingFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onChanged(Object bird) {
      Map birdMap = (Map)bird;
      fragment.viewModel.birds.setValue(CollectionsKt.sortedWith(birdMap.values(), new RingNoComparator()));
   }
}
