/*
 * Wraps the follow-up screen: mapBindings finds the list, the add-pair button, the chip scroll and
 * group, and four status chips. The private constructor passes them to FilterBaseBinding and then
 * clears the slot 0 tag. No variable or observable field is bound, so the dirty flag only records
 * that a rebind was requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dranolix.loftmanager.R;

public class FollowUpBinding extends FilterBaseBinding {


    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.follow_up_recycle_view, 1);
        sViewsWithIds.put(R.id.follow_up_add_pair, 2);
        sViewsWithIds.put(R.id.chipGroupScroll, 3);
        sViewsWithIds.put(R.id.chipGroup, 4);
        sViewsWithIds.put(R.id.status_filter_all_pair, 5);
        sViewsWithIds.put(R.id.status_filter_activate, 6);
        sViewsWithIds.put(R.id.status_filter_hatch, 7);
        sViewsWithIds.put(R.id.status_filter_ring, 8);
    }
    // views
    public final ConstraintLayout mboundView0;

    public FollowUpBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the ConstraintLayout in slot 0 and ids in 1 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FollowUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 4 (chipGroup) comes first, and the
        // four chips go in as 6, 5, 7, 8, matching activate, all-pair, hatch, ring.
        super(bindingComponent, root, 0
            , (ChipGroup) bindings[4]
            , (HorizontalScrollView) bindings[3]
            , (MaterialButton) bindings[2]
            , (RecyclerView) bindings[1]
            , (Chip) bindings[6]
            , (Chip) bindings[5]
            , (Chip) bindings[7]
            , (Chip) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Java applies the all-ones field initializer once super returns, so this call leaves the
        // flags at 0x1L with a rebind queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that no variable with this id exists in the layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
