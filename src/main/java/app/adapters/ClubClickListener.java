/*
 * Click handler bound to one club row; a tap forwards the stored club to the onClubClicked
 * callback held by the owning ClubListAdapter.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.races.ClubInfoModel;

public final class ClubClickListener implements View.OnClickListener {
   public final ClubListAdapter adapter;
   public final ClubInfoModel club;

   public ClubClickListener(ClubListAdapter adapter, ClubInfoModel club) {
      this.adapter = adapter;
      this.club = club;
   }

   @Override
   public final void onClick(View view) {
      this.adapter.clickListener.onClubClicked(this.club);
   }
}
