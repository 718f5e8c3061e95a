/*
 * Opens the race's liberation coordinates in a maps view labelled "Liberation Point" when the
 * bound view is clicked, using a ReportHelper created on the fragment's activity.
 */
package app.ui.imageupload;

import android.view.View;

import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.ui.dorvoFen.liberation.LiberationFragment;

import app.util.ReportHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;

public final class LiberationPointClickListener implements View.OnClickListener {

    public final LiberationFragment fragment;
    public final RaceModel race;

    @Override
    public final void onClick(View it) {
        // requireActivity throws if the fragment is not attached, so a click after detachment
        // fails here before any maps view opens.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ReportHelper reportHelper = new ReportHelper(activity);
        reportHelper.openInMaps(this.race.getLibLat(), this.race.getLibLon(), "Liberation Point");
    }

    public LiberationPointClickListener(LiberationFragment fragment, RaceModel race) {
        this.fragment = fragment;
        this.race = race;
    }
}
