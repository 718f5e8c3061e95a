/*
 * Click handler for one racer row; a tap passes the stored RacerModelSmall to onRacerClicked on
 * the clickListener of the RacerListAdapter2 it was created for.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

public final class RacerClickListener implements View.OnClickListener {
   public final RacerListAdapter2 adapter;
   public final RacerModelSmall racer;

   public RacerClickListener(RacerListAdapter2 adapter, RacerModelSmall racer) {
      this.adapter = adapter;
      this.racer = racer;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.clickListener.onRacerClicked(this.racer);
   }
}
