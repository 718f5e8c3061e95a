package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the join button and club list given by a subclass. Both fields are final and set once
 * here.
 */
public abstract class ClubListBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final Button joinButton;

    public final RecyclerView clubList;

    /**
     * The recycle parameter is stored as clubList.
     */
    public ClubListBindingBase(Object bindingComponent, View root, int localFieldCount, Button joinButton, RecyclerView recycle) {
        super(bindingComponent, root, localFieldCount);
        this.joinButton = joinButton;
        this.clubList = recycle;
    }
}
