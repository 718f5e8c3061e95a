package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RaceListBinding extends ViewDataBinding {
    public static final int includedId = 0;

    public final LinearLayout contentLayout;

    public final RecyclerView itemsRecycler;

    public final TextView raceLabel;

    /**
     * Parameter order is raceLabel, contentLayout, itemsRecycler, which differs from the field
     * order; subclasses must pass arguments in this order.
     */
    public RaceListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView raceLabel,
        LinearLayout contentLayout, RecyclerView itemsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.itemsRecycler = itemsRecycler;
        this.raceLabel = raceLabel;
    }
}
