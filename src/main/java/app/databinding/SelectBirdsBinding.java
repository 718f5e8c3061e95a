/*
 * Builds the bird selection binding in two steps. The public constructor asks mapBindings for a
 * ten-slot array over the inflated tree, and the private one casts the slots into
 * ChipGroupBaseBinding's constructor and keeps the LinearLayout root as mboundView0. No variables
 * or observed fields are declared, so setVariable and onFieldChange reject everything, and
 * rebinding only sets and clears mDirtyFlags under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dranolix.loftmanager.R;

/**
 * Binds the bird selection screen of a race: a scrollable group of five status filter chips, the
 * bird list and a submit button.
 */
public class SelectBirdsBinding extends ChipGroupBaseBinding {


    /**
     * Filled once in the static block; its highest slot, 9 for the button, is why the array passed
     * to mapBindings must have at least 10 entries.
     */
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
        sViewsWithIds.put(R.id.button, 9);
    }
    // views
    public final LinearLayout mboundView0;

    public SelectBirdsBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the LinearLayout root at 0 and the nine ids at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SelectBirdsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows ChipGroupBaseBinding: chip group (2), scroll (1), recycler (8), button (9),
        // then the chips alive (4), all (3), dead (5), missing (7), sold (6).
        super(bindingComponent, root, 0
            , (ChipGroup) bindings[2]
            , (HorizontalScrollView) bindings[1]
            , (RecyclerView) bindings[8]
            , (Button) bindings[9]
            , (Chip) bindings[4]
            , (Chip) bindings[3]
            , (Chip) bindings[5]
            , (Chip) bindings[7]
            , (Chip) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // A root missing from slot 0 would leave mboundView0 null, and this call would throw
        // NullPointerException.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes the single bit 1 instead of -1; hasPendingBindings only tests for
                // nonzero, so both values read as pending.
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
