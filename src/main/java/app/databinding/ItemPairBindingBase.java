/*
 * Holds the views of a pair row: date and month texts, race detail texts, the root card and a
 * view-race button. ViewDataBinding is given the bindingComponent, root and localFieldCount first.
 * Then each parameter is copied to its final field. The cons1 and imageView2 parameters are
 * accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of a pair row, with the root card stored as
 * itemTormeNixMainCard. All fields are final and set once here.
 */
public abstract class ItemPairBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final TextView itemPairDate;

    public final TextView itemPairMonth;

    /**
     * In ItemPairBinding this is the view with id item_race_history_bird_name.
     */
    public final TextView itemTormeNixBirdName;

    /**
     * In ItemPairBinding this comes from id item_race_history_distance.
     */
    public final TextView itemTormeNixDistance;

    /**
     * In ItemPairBinding this comes from id item_race_history_location.
     */
    public final TextView itemTormeNixLocation;

    public final MaterialCardView itemTormeNixMainCard;

    /**
     * In ItemPairBinding this comes from id item_race_history_time_taken.
     */
    public final TextView itemTormeNixTimeTaken;

    /**
     * In ItemPairBinding this comes from id item_race_history_velocity.
     */
    public final TextView itemTormeNixVelocity;

    /**
     * In ItemPairBinding this is the button with id view_race.
     */
    public final Button viewRace;

    /**
     * The fields carry the parameter names, except itemPair, which becomes
     * itemTormeNixMainCard.
     */
    public ItemPairBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout cons1, ImageView imageView2, TextView itemPairDate, TextView itemPairMonth, TextView itemTormeNixBirdName, TextView itemTormeNixDistance, TextView itemTormeNixLocation, MaterialCardView itemPair, TextView itemTormeNixTimeTaken, TextView itemTormeNixVelocity, Button viewRace) {
        super(bindingComponent, root, localFieldCount);
        this.itemPairDate = itemPairDate;
        this.itemPairMonth = itemPairMonth;
        this.itemTormeNixBirdName = itemTormeNixBirdName;
        this.itemTormeNixDistance = itemTormeNixDistance;
        this.itemTormeNixLocation = itemTormeNixLocation;
        this.itemTormeNixMainCard = itemPair;
        this.itemTormeNixTimeTaken = itemTormeNixTimeTaken;
        this.itemTormeNixVelocity = itemTormeNixVelocity;
        this.viewRace = viewRace;
    }
}
