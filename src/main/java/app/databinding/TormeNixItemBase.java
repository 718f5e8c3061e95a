/*
 * Holds the views of a race history row for a subclass: the subclass maps the row and passes eight
 * TextViews and the view-race Button to the constructor. The constructor forwards the binding
 * component, the root and the local field count to ViewDataBinding, then stores each view in a
 * public final field, so callers can read the views directly once construction ends.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a race history row: eight texts and the view-race button.
 */
public abstract class TormeNixItemBase extends ViewDataBinding {

    public final TextView itemTormeNixClosing;

    public final TextView itemTormeNixDate;

    public final TextView itemTormeNixDistance;

    public final TextView itemTormeNixLocation;

    public final TextView itemTormeNixOpening;

    public final TextView itemTormeNixTime;

    public final TextView itemTormeNixType;

    public final TextView itemTormeNixVelocity;

    public final Button viewRace;

    /**
     * The parameters run in alphabetical order of field name; since all eight texts share one
     * type, swapped arguments would still compile, so a subclass must keep this order.
     */
    public TormeNixItemBase(Object bindingComponent, View root, int localFieldCount, TextView itemTormeNixClosing, TextView itemTormeNixDate, TextView itemTormeNixDistance, TextView itemTormeNixLocation, TextView itemTormeNixOpening, TextView itemTormeNixTime, TextView itemTormeNixType, TextView itemTormeNixVelocity, Button viewRace) {
        super(bindingComponent, root, localFieldCount);
        this.itemTormeNixClosing = itemTormeNixClosing;
        this.itemTormeNixDate = itemTormeNixDate;
        this.itemTormeNixDistance = itemTormeNixDistance;
        this.itemTormeNixLocation = itemTormeNixLocation;
        this.itemTormeNixOpening = itemTormeNixOpening;
        this.itemTormeNixTime = itemTormeNixTime;
        this.itemTormeNixType = itemTormeNixType;
        this.itemTormeNixVelocity = itemTormeNixVelocity;
        this.viewRace = viewRace;
    }
}
