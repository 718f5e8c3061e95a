/*
 * Receives taps and long presses on a club row, with the club.
 */
package app.adapters;

import com.dranolix.loftmanager.model.races.ClubInfoModel;

public interface ClubItemCallback {
   void onClubClicked(ClubInfoModel club);

   void onClubLongClicked(ClubInfoModel club);
}
