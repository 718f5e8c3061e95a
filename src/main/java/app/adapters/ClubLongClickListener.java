/*
 * Long-press handler for one club row; it reports the stored club to onClubLongClicked and returns
 * true, so the press counts as consumed and no ordinary click follows.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.races.ClubInfoModel;

public final class ClubLongClickListener implements View.OnLongClickListener {
   public final ClubListAdapter adapter;
   public final ClubInfoModel club;

   public ClubLongClickListener(ClubListAdapter adapter, ClubInfoModel club) {
      this.adapter = adapter;
      this.club = club;
   }

   @Override
   public final boolean onLongClick(View view) {
      this.adapter.clickListener.onClubLongClicked(this.club);
      return true;
   }
}
