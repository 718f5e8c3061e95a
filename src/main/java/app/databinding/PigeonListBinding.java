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

/**
 * Binds the pigeon list: the status filter chips, the list and the add button.
 */
public class PigeonListBinding extends ChipFilterBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chipGroupScroll, 1);
        sViewsWithIds.put(R.id.chipGroup, 2);
        sViewsWithIds.put(R.id.status_filter_all, 3);
        sViewsWithIds.put(R.id.status_filter_alive, 4);
        sViewsWithIds.put(R.id.status_filter_dead, 5);
        sViewsWithIds.put(R.id.status_filter_sold, 6);
        sViewsWithIds.put(R.id.status_filter_missing, 7);
        sViewsWithIds.put(R.id.my_pigeon_recycle_view, 8);
        sViewsWithIds.put(R.id.my_pigeon_ixte_no, 9);
    }

    public final ConstraintLayout rootLayout;

    public PigeonListBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and the ids above at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private PigeonListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The chips go in the alphabetical order of their ids (alive, all, dead, missing, sold), so
        // the second one, status_filter_all, is the chip the base keeps.
        super(bindingComponent, root, 0
            , (ChipGroup) bindings[2]
            , (HorizontalScrollView) bindings[1]
            , (MaterialButton) bindings[9]
            , (RecyclerView) bindings[8]
            , (Chip) bindings[4]
            , (Chip) bindings[3]
            , (Chip) bindings[5]
            , (Chip) bindings[7]
            , (Chip) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // -1 marks every binding dirty until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
