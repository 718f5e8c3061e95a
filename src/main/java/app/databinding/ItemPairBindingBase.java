package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Holds the views of a pair row, with the root card stored as card. All fields are final and set
 * once here.
 */
public abstract class ItemPairBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final TextView pairDate;

    public final TextView pairMonth;

    public final TextView birdName;

    public final TextView distance;

    public final TextView location;

    public final MaterialCardView card;

    public final TextView timeTaken;

    public final TextView velocity;

    public final Button viewRaceButton;

    /**
     * The long item* parameter names map to short fields. For example, itemTormeNixTimeTaken
     * becomes timeTaken, itemPair becomes card and viewRace becomes viewRaceButton.
     */
    public ItemPairBindingBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout cons1, ImageView imageView2, TextView itemPairDate, TextView itemPairMonth, TextView itemTormeNixBirdName, TextView itemTormeNixDistance, TextView itemTormeNixLocation, MaterialCardView itemPair, TextView itemTormeNixTimeTaken, TextView itemTormeNixVelocity, Button viewRace) {
        super(bindingComponent, root, localFieldCount);
        this.pairDate = itemPairDate;
        this.pairMonth = itemPairMonth;
        this.birdName = itemTormeNixBirdName;
        this.distance = itemTormeNixDistance;
        this.location = itemTormeNixLocation;
        this.card = itemPair;
        this.timeTaken = itemTormeNixTimeTaken;
        this.velocity = itemTormeNixVelocity;
        this.viewRaceButton = viewRace;
    }
}
