/*
 * Concrete binding for the create-race layout, which binds no expressions. The public constructor
 * has mapBindings fill a 13-slot array: slot 0 is the root and slots 1 to 12 are the views listed
 * in sViewsWithIds. The private constructor casts each slot to the type the base constructor
 * expects, tags the root with this binding and calls invalidateAll(). From then on, mDirtyFlags is
 * the only state. invalidateAll() sets it, executeBindings() clears it and hasPendingBindings()
 * tests it, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

public class CreateRaceBindingImpl extends CreateRaceBinding  {

    // Maps the layout's view ids to their slots in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number must be unique and below the 13 given to mapBindings, because the
        // private constructor reads the views back by these numbers. For example, add_new_cat at
        // slot 6 becomes bindings[6], the addNewCat argument.
        sViewsWithIds.put(R.id.race_name, 1);
        sViewsWithIds.put(R.id.race_location, 2);
        sViewsWithIds.put(R.id.race_date, 3);
        sViewsWithIds.put(R.id.dfl, 4);
        sViewsWithIds.put(R.id.point, 5);
        sViewsWithIds.put(R.id.add_new_cat, 6);
        sViewsWithIds.put(R.id.cat_add_chip_group, 7);
        sViewsWithIds.put(R.id.from_time, 8);
        sViewsWithIds.put(R.id.to_time, 9);
        sViewsWithIds.put(R.id.secretory_name, 10);
        sViewsWithIds.put(R.id.single_device, 11);
        sViewsWithIds.put(R.id.create_race, 12);
    }
    /**
     * Every bit stays set until the constructor's invalidateAll() resets it to 0x1.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array, the layout's root view.
     */
    public final ScrollView scrollRoot;

    public CreateRaceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the root slot plus the twelve ids above. The null means this layout has no
        // included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private CreateRaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: bindings[6]
        // comes first and bindings[12] third. The 0 is the local field count, since no observable
        // fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (android.widget.Button) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            );
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        // Records this binding on the root view under R.id.dataBinding, where DataBindingUtil
        // looks it up for an already-bound view.
        root.setTag(R.id.dataBinding, this);
        // Called last, after every field is assigned. It turns the initial -1 flags into 0x1 and
        // schedules the first rebind.
        invalidateAll();
    }

    /**
     * The layout has no expressions to bind, so only the dirty flags are cleared.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Reports whether a rebind is pending. The flag is read under the same lock that
     * executeBindings() and invalidateAll() write under.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables or expressions, one bit is enough; any non-zero value makes
                // hasPendingBindings() return true.
                this.mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind request does not run while this binding's monitor
        // is held.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, because the layout declares no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change ever
        // needs a rebind.
        return false;
    }
}
