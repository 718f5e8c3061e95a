/*
 * Collects a three-slot array with mapBindings: the root LinearLayout at 0 and the two listed ids
 * at 1 and 2. It passes the two views to the base and keeps the root itself. With no variables,
 * binding work is one flag that is set and cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

public class RecycleListBindingImpl extends RecycleListBinding2 {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.recycle, 1);
        viewIds.put(R.id.no_data, 2);
    }

    public RecycleListBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 3 slots: the root plus the two ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                null, sViewsWithIds));
    }

    private RecycleListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The base takes noData first, from slot 2, then recycle, from slot 1, which is the
        // reverse of the table's order.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (RecyclerView) bindings[1]
                );
        // The root must be a LinearLayout or this cast fails.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending. requestRebind schedules executeBindings to
                // clear it.
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
