/*
 * Click handler that opens the stored racer's loft position in a maps view. It reaches the hosting
 * fragment through LoftImageFragmentListener and passes the racer's coordinates to ReportHelper.
 */
package app.loft.image.listeners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dranolix.loftmanager.model.races.RacerModelSmall;
import com.dranolix.loftmanager.ui.clubActivity.ui.loft.LoftImageFragmentListener;

import app.util.ReportHelper;

import kotlin.jvm.internal.Intrinsics;

public final class LocationClickListener implements View.OnClickListener {
    public final LoftImageFragmentListener parent;
    public final RacerModelSmall racer;

    public LocationClickListener(LoftImageFragmentListener loftImageFragmentListener, RacerModelSmall racerModelSmall) {
        this.parent = loftImageFragmentListener;
        this.racer = racerModelSmall;
    }

    @Override
    public final void onClick(View view) {
        LoftImageFragmentListener loftImageFragmentListener = this.parent;
        RacerModelSmall racerModelSmall = this.racer;
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the click arrives.
        FragmentActivity activity = loftImageFragmentListener.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The coordinates are read at click time from the racer given to the constructor, with
        // "Loft" as the label.
        new ReportHelper(activity).openInMaps(racerModelSmall.getLat(), racerModelSmall.getLon(), "Loft");
    }
}
