/*
 * Abstract binding base for the race details screen. Fourteen TextViews, an edit ImageButton and a
 * participants RecyclerView are stored in public final fields, most under shorter names than their
 * parameters, such as adminsLabel becoming admins. The NestedScrollView parameter is accepted but
 * not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RaceInfoBinding extends ViewDataBinding {
    public static final int includedId = 0;

    public final TextView admins;

    public final TextView clubName;

    public final TextView conveyor;

    public final TextView dfl;

    public final ImageButton editParti;

    public final TextView libDate;

    public final TextView libTime;

    public final TextView partiCount;

    public final RecyclerView partiRecycle;

    public final TextView raceCat;

    public final TextView raceInfoIdLabel;

    public final TextView raceLocation;

    public final TextView raceName;

    public final TextView racePoint;

    public final TextView singleDevice;

    /**
     * Sixteen views are taken by position after the three base arguments, and all but three are
     * TextViews. A misordered call still compiles but puts text in the wrong label.
     * raceInfoScrollView sits between raceInfoIdLabel and raceLocationLabel, so it must still be
     * passed even though it is dropped.
     */
    public RaceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adminsLabel,
        TextView clubNameLabel, TextView conveyorLabel, TextView dflLabel, ImageButton editPartiButton,
        TextView libDateLabel, TextView libTimeLabel, TextView partiCountLabel, RecyclerView partiRecycleView,
        TextView raceCatLabel, TextView raceInfoIdLabel, NestedScrollView raceInfoScrollView,
        TextView raceLocationLabel, TextView raceNameLabel, TextView racePoint, TextView singleDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.admins = adminsLabel;
        this.clubName = clubNameLabel;
        this.conveyor = conveyorLabel;
        this.dfl = dflLabel;
        this.editParti = editPartiButton;
        this.libDate = libDateLabel;
        this.libTime = libTimeLabel;
        this.partiCount = partiCountLabel;
        this.partiRecycle = partiRecycleView;
        this.raceCat = raceCatLabel;
        this.raceInfoIdLabel = raceInfoIdLabel;
        this.raceLocation = raceLocationLabel;
        this.raceName = raceNameLabel;
        this.racePoint = racePoint;
        this.singleDevice = singleDevice;
    }
}
