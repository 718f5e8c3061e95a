package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base binding for a list with a floating action button. Both views are stored.
 */
public abstract class FabListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public FabListBinding(Object dataBindingComponent, View root, int localFieldCount,
            FloatingActionButton fab, RecyclerView recycle) {
        super(dataBindingComponent, root, localFieldCount);
        this.fab = fab;
        this.recycle = recycle;
    }

    public final FloatingActionButton fab;

    public final RecyclerView recycle;
}
