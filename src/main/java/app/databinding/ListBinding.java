/*
 * Binds a list screen. mapBindings fills three slots: slot 1 holds the RecyclerView and slot 2 the
 * no-pending text, and both go to BaseListBinding. Slot 0 becomes the root LinearLayout.
 * invalidateAll sets dirtyFlags to 1 and requests a rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

public class ListBinding extends BaseListBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycle_view, 1);
        sViewsWithIds.put(R.id.no_pending, 2);
    }
    // views
            public final LinearLayout root;
            public long dirtyFlags = -1L;
    public ListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 is one slot for the root plus the two ids. Moving an id to slot 3 or higher
        // would exceed the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , 0
                , (TextView) bindings[2]
 , (RecyclerView) bindings[1]
        );
        this.root = (LinearLayout) bindings[0];
this.root.setTag(null);
// The constructor parameter root, not the field, gets the keyed tag that
// DataBindingUtil.getBinding reads.
root.setTag(R.id.dataBinding,this);

        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so resetting the flag is the whole pass.
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
