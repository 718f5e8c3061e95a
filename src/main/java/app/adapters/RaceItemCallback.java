/*
 * Callbacks from a pigeon race list: tap and selection carry the card view, long press only the
 * race.
 */
package app.adapters;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.model.races.BirdInfoRace;

public interface RaceItemCallback {
   void onRaceClicked(BirdInfoRace race, MaterialCardView cardView);

   void onRaceLongClicked(BirdInfoRace race);

   void onRaceSelected(BirdInfoRace race, MaterialCardView cardView);
}
