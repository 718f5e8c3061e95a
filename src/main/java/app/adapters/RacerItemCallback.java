/*
 * Callbacks from a racer list: a row tap with the racer, and image tap or selection with an
 * ImageView.
 */
package app.adapters;

import android.widget.ImageView;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

public interface RacerItemCallback {
   void onRacerClicked(RacerModelSmall racer);

   void onRacerImageClicked(RacerModelSmall racer, ImageView imageView);

   void onRacerSelected(RacerModelSmall racer, ImageView imageView);
}
