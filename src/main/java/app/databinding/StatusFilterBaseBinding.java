package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base for the status filter list. Every view it receives is kept as a public final field.
 */
public abstract class StatusFilterBaseBinding extends ViewDataBinding {

    public final TextView noDataText;
    public final RecyclerView recycleView;
    public final RadioGroup statusGroup;
    public final RadioButton statusActiveButton;
    public final RadioButton statusAllButton;

    public static final int EMPTY_FLAGS = 0;

    /**
     * statusActiveButton and statusAllButton share a type, so swapped arguments compile and bind
     * the wrong buttons.
     */
    public StatusFilterBaseBinding(Object component, View root, int localFieldCount
            , TextView noDataText
            , RecyclerView recycleView
            , RadioGroup statusGroup
            , RadioButton statusActiveButton
            , RadioButton statusAllButton
    ) {
    	super(component, root, localFieldCount);
    	this.noDataText = noDataText;
    	this.recycleView = recycleView;
    	this.statusGroup = statusGroup;
    	this.statusActiveButton = statusActiveButton;
    	this.statusAllButton = statusAllButton;
    }
}
