/*
 * Handles taps on racer rows in the ratio list: a row click opens the racer's latitude, longitude
 * and username through ReportHelper.openInMaps, and selection and image clicks do nothing.
 */
package com.dranolix.loftmanager.ui.dorvoFen.raceStopTime

import android.widget.ImageView
import app.adapters.RacerItemCallback
import app.util.ReportHelper
import com.dranolix.loftmanager.model.races.RacerModelSmall

class RacerClickHandler(val fragment: RaceStopTimeFragment): RacerItemCallback {
    override fun onRacerClicked(racerModelSmall: RacerModelSmall) {
        // The activity comes from the owning fragment, so this must only run while the fragment is
        // attached.
        ReportHelper(fragment.requireActivity()).openInMaps(racerModelSmall.lat,racerModelSmall.lon,racerModelSmall.username)
    }

    override fun onRacerSelected(racerModelSmall: RacerModelSmall, imageView: ImageView) {

    }

    override fun onRacerImageClicked(racerModelSmall: RacerModelSmall, imageView: ImageView) {

    }

}
