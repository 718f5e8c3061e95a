/*
 * Long-press handler for one pigeon card; it passes the stored BirdInfoRace to onRaceLongClicked
 * and returns true so the press is consumed and no click follows.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.races.BirdInfoRace;

public final class PigeonCardLongClickListener implements View.OnLongClickListener {
   public final RaceItemCallback clickListener;
   public final BirdInfoRace race;

   public PigeonCardLongClickListener(RaceItemCallback clickListener, BirdInfoRace race) {
      this.clickListener = clickListener;
      this.race = race;
   }

   @Override
   public final boolean onLongClick(View view) {
      this.clickListener.onRaceLongClicked(this.race);
      return true;
   }
}
