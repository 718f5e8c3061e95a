/*
 * Binds a status-filter list whose LinearLayout root holds a RadioGroup, two RadioButtons, a
 * RecyclerView and an empty-state TextView. mapBindings fills a six-slot array from sViewsWithIds.
 * The private constructor passes slots 5, 4, 1, 2 and 3 to StatusFilterBaseBinding, keeps slot 0
 * as rootLayout, tags the root with this binding and calls invalidateAll(). invalidateAll(),
 * hasPendingBindings() and executeBindings() share mDirtyFlags under the instance lock, and no
 * variable or observed field can set it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class StatusFilterBinding extends StatusFilterBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        {
            android.util.SparseIntArray processBinding_viewsWithIds = new android.util.SparseIntArray();
            processBinding_viewsWithIds.put(R.id.status, 1);
            processBinding_viewsWithIds.put(R.id.status_active, 2);
            processBinding_viewsWithIds.put(R.id.status_all, 3);
            processBinding_viewsWithIds.put(R.id.recycle, 4);
            processBinding_viewsWithIds.put(R.id.no_data, 5);
            sViewsWithIds = processBinding_viewsWithIds;
        }
    }
    public final android.widget.LinearLayout rootLayout;

    public StatusFilterBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the five ids numbered 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private StatusFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants the empty-state text and the recycler first, so no_data at slot 5 and
        // recycle at slot 4 lead, followed by status, status_active and status_all in table order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Leaves mDirtyFlags at 0x1 in place of the -1 its initializer set, and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. executeBindings() is the only method here that clears them all.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // -1 marks every binding dirty until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
