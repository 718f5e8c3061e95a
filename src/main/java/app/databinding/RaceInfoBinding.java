package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the race details screen: labels, an edit button and the participant list.
 */
public abstract class RaceInfoBinding extends ViewDataBinding {
    public static final int includedId = 0;

    public final TextView adminsLabel;

    public final TextView clubNameLabel;

    public final TextView conveyorLabel;

    public final TextView dflLabel;

    public final ImageButton editPartiButton;

    public final TextView libDateLabel;

    public final TextView libTimeLabel;

    public final TextView partiCountLabel;

    public final RecyclerView partiRecycleView;

    public final TextView raceCatLabel;

    public final TextView raceInfoIdLabel;

    public final TextView raceLocationLabel;

    public final TextView raceNameLabel;

    public final TextView racePoint;

    public final TextView singleDevice;

    /**
     * Arguments must keep this order, because RaceInfoBindingImpl passes slots by position: 13, 6,
     * 12, 9, 15, 7, 8, 14, 16, 5, 2, 1, 4, 3, 10, 11. The scroll view from slot 1 is the only
     * argument without a field.
     */
    public RaceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView adminsLabel,
        TextView clubNameLabel, TextView conveyorLabel, TextView dflLabel, ImageButton editPartiButton,
        TextView libDateLabel, TextView libTimeLabel, TextView partiCountLabel, RecyclerView partiRecycleView,
        TextView raceCatLabel, TextView raceInfoIdLabel, NestedScrollView raceInfoScrollView,
        TextView raceLocationLabel, TextView raceNameLabel, TextView racePoint, TextView singleDevice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adminsLabel = adminsLabel;
        this.clubNameLabel = clubNameLabel;
        this.conveyorLabel = conveyorLabel;
        this.dflLabel = dflLabel;
        this.editPartiButton = editPartiButton;
        this.libDateLabel = libDateLabel;
        this.libTimeLabel = libTimeLabel;
        this.partiCountLabel = partiCountLabel;
        this.partiRecycleView = partiRecycleView;
        this.raceCatLabel = raceCatLabel;
        this.raceInfoIdLabel = raceInfoIdLabel;
        this.raceLocationLabel = raceLocationLabel;
        this.raceNameLabel = raceNameLabel;
        this.racePoint = racePoint;
        this.singleDevice = singleDevice;
    }
}
