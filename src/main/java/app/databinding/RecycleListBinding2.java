/*
 * Exposes a TextView and a RecyclerView as public final fields, set once by the constructor from
 * views a subclass supplies. There is no inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecycleListBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecycleListBinding2(Object dataBindingComponent, View root, int localFieldCount, TextView noData,
            RecyclerView recycle) {
        super(dataBindingComponent, root, localFieldCount);
        this.noData = noData;
        this.recycle = recycle;
    }

    public final TextView noData;

    public final RecyclerView recycle;
}
