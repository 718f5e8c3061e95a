/*
 * Callbacks a bird list raises on card click, long click and selection, passing the bird and, for
 * clicks, its card view.
 */
package app.adapters;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.model.BirdInfo;

public interface BirdInfoItemCallback {
   void onBirdCardClicked(BirdInfo bird, MaterialCardView cardView);

   void onBirdCardLongClicked(BirdInfo bird, MaterialCardView cardView);

   void onBirdSelected(BirdInfo bird);
}
