/*
 * Click handler for one pigeon card. It keeps the callback, the BirdInfoRace and the view holder,
 * and on a tap passes the race together with the holder's card view to onRaceClicked.
 */
package app.adapters;

import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.model.races.BirdInfoRace;

import kotlin.jvm.internal.Intrinsics;

public final class PigeonCardClickListener implements View.OnClickListener {
   public final RaceItemCallback clickListener;
   public final PigeonListAdapter.PigeonViewHolder holder;
   public final BirdInfoRace race;

   public PigeonCardClickListener(PigeonListAdapter.PigeonViewHolder holder, RaceItemCallback clickListener, BirdInfoRace race) {
      this.holder = holder;
      this.clickListener = clickListener;
      this.race = race;
   }

   @Override
   public final void onClick(View view) {
      RaceItemCallback clickListener = this.clickListener;
      BirdInfoRace race = this.race;
      // The card is read from the holder at click time, so it is whatever card view that holder's
      // binding owns when tapped.
      MaterialCardView cardView = this.holder.binding.itemPigeonCardView;
      Intrinsics.checkNotNullExpressionValue(cardView, "binding.itemPigeonCardView");
      clickListener.onRaceClicked(race, cardView);
   }
}
