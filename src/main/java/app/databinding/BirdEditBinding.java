/*
 * Binds the bird edit form. The static table maps twenty view ids to slots 1 to 20, and
 * ViewDataBinding.mapBindings fills a 21-slot array from the view tree. The constructor hands
 * those slots to BirdFormBinding2 and keeps slot 0 as the root ConstraintLayout. The class
 * declares no variables or observable fields, so its binding state is one dirty flag:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

public class BirdEditBinding extends BirdFormBinding2  {

    /**
     * Each slot here must be below the 21 passed to mapBindings, and slot 0 is left for the root.
     * Adding an id therefore means giving it slot 21 and raising that count to 22.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_layout_ring_no_border, 1);
        sViewsWithIds.put(R.id.text_layout_ring_no, 2);
        sViewsWithIds.put(R.id.text_layout_year_border, 3);
        sViewsWithIds.put(R.id.text_layout_year, 4);
        sViewsWithIds.put(R.id.text_layout_color_border, 5);
        sViewsWithIds.put(R.id.text_layout_color, 6);
        sViewsWithIds.put(R.id.constraintLayout3, 7);
        sViewsWithIds.put(R.id.textView15, 8);
        sViewsWithIds.put(R.id.radioGroup, 9);
        sViewsWithIds.put(R.id.radio_male, 10);
        sViewsWithIds.put(R.id.radio_female, 11);
        sViewsWithIds.put(R.id.radio_young, 12);
        sViewsWithIds.put(R.id.text_layout_outer_no_border, 13);
        sViewsWithIds.put(R.id.text_layout_outer_no, 14);
        sViewsWithIds.put(R.id.text_layout_inner_no_border, 15);
        sViewsWithIds.put(R.id.text_layout_inner_no, 16);
        sViewsWithIds.put(R.id.cat_add_scroll_view_bird, 17);
        sViewsWithIds.put(R.id.cat_add_chip_group_bird, 18);
        sViewsWithIds.put(R.id.bird_save, 19);
        sViewsWithIds.put(R.id.bird_delete, 20);
    }
    // views
            public final ConstraintLayout root;
            /**
             * Starts at -1 with all bits set, but the constructor's invalidateAll call replaces it
             * with 1 before the constructor returns.
             */
            public long dirtyFlags = -1L;
    public BirdEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private BirdEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The first is
        // slot 20 (bird_delete), then 19 (bird_save), and slot 8 (textView15) comes last. A slot
        // left null because its id is missing passes null, and a view of another class throws
        // ClassCastException here.
        super(bindingComponent, root
                , 0
                , (Button) bindings[20]
 , (Button) bindings[19]
 , (ChipGroup) bindings[18]
 , (HorizontalScrollView) bindings[17]
 , (ConstraintLayout) bindings[7]
 , (RadioButton) bindings[11]
 , (RadioGroup) bindings[9]
 , (RadioButton) bindings[10]
 , (RadioButton) bindings[12]
 , (MaterialAutoCompleteTextView) bindings[6]
 , (TextInputLayout) bindings[5]
 , (TextInputEditText) bindings[16]
 , (TextInputLayout) bindings[15]
 , (TextInputEditText) bindings[14]
 , (TextInputLayout) bindings[13]
 , (TextInputEditText) bindings[2]
 , (TextInputLayout) bindings[1]
 , (MaterialAutoCompleteTextView) bindings[4]
 , (TextInputLayout) bindings[3]
 , (TextView) bindings[8]
        );
        // Slot 0 is not listed in sViewsWithIds; mapBindings puts the layout root there.
        this.root = (ConstraintLayout) bindings[0];
// Clears the plain tag that mapBindings read while walking the tree.
this.root.setTag(null);
// Here root is the constructor parameter, not the field. The keyed tag lets
// DataBindingUtil.getBinding(view) return this binding later.
root.setTag(R.id.dataBinding,this);

        // Runs last, so every field above is set before a rebind is requested.
        invalidateAll();
    }
    /**
     * Clears every dirty bit, so hasPendingBindings() returns false until invalidateAll() runs
     * again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    /**
     * Sets the flag under the lock, then calls requestRebind() after releasing it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reads dirtyFlags under the same lock that executeBindings() and invalidateAll() write it
     * under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The class declares no variables, so every id is rejected and false tells the caller nothing
     * was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    /**
     * With a local field count of 0, there are no observed fields to report changes for.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
