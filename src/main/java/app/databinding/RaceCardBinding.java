/*
 * Abstract binding base for a race card. It stores the CardView and seven TextViews (date, day,
 * month, live flag, club, location and name) in public final fields. The ImageView parameter is
 * accepted but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RaceCardBinding extends ViewDataBinding {
    public static final int includedId = 0;

    public final TextView dateLabel;

    public final TextView dayLabel;

    public final TextView liveLabel;

    public final TextView monthLabel;

    public final TextView raceClubLabel;

    public final TextView raceLocationLabel;

    public final TextView raceNameLabel;

    public final CardView cardView;

    /**
     * Parameters are taken by position, and the eight TextViews share one type, so a subclass that
     * misorders them still compiles but fills the wrong labels.
     */
    public RaceCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateLabel,
        TextView dayLabel, ImageView imageView, TextView liveLabel, TextView monthLabel, TextView raceClubLabel,
        CardView cardView, TextView raceLocationLabel, TextView raceNameLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateLabel = dateLabel;
        this.dayLabel = dayLabel;
        this.liveLabel = liveLabel;
        this.monthLabel = monthLabel;
        this.raceClubLabel = raceClubLabel;
        this.cardView = cardView;
        this.raceLocationLabel = raceLocationLabel;
        this.raceNameLabel = raceNameLabel;
    }
}
