/*
 * Concrete binding for the form that, unlike its siblings, contains an included layout with its
 * own binding. The static tables give mapBindings 22 slots: slot 0 for the root, slot 1 for the
 * included item_time_enter binding, and slots 2 to 21 for plain views found by id. The private
 * constructor passes these to the base, links the included binding, and tags the root.
 * invalidateAll, hasPendingBindings and executeBindings each act on this binding's flag and then
 * on the included one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.loftmanager.R;

public class TormeNixBindingImpl extends TormeNixBinding {
    /**
     * IncludedLayouts(22) matches the slot count. The setIncludes call says the view in slot 0
     * contains one include tagged item_time_enter, bound into slot 1 with the item_time_enter
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"item_time_enter"}, new int[]{1}, new int[]{R.layout.item_time_enter});
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // Plain view ids start at slot 2 because slot 1 holds the included binding.
        viewIds.put(R.id.race_history_ok, 2);
        viewIds.put(R.id.race_history_delete, 3);
        viewIds.put(R.id.race_history_date_lay, 4);
        viewIds.put(R.id.race_history_date, 5);
        viewIds.put(R.id.race_history_location_lay, 6);
        viewIds.put(R.id.race_history_location, 7);
        viewIds.put(R.id.race_history_distance_lay, 8);
        viewIds.put(R.id.race_history_distance, 9);
        viewIds.put(R.id.race_history_time_taken_lay, 10);
        viewIds.put(R.id.race_history_time_taken, 11);
        viewIds.put(R.id.race_history_velocity_lay, 12);
        viewIds.put(R.id.race_history_velocity, 13);
        viewIds.put(R.id.race_history_textView, 14);
        viewIds.put(R.id.race_history_race_type_group, 15);
        viewIds.put(R.id.race_history_race_type_train, 16);
        viewIds.put(R.id.race_history_race_type_race, 17);
        viewIds.put(R.id.race_history_race_time_type_group, 18);
        viewIds.put(R.id.race_history_race_time_type_homer, 19);
        viewIds.put(R.id.race_history_race_time_type_roll, 20);
        viewIds.put(R.id.race_history_race_time_type_time, 21);
    }

    /**
     * Initialised to -1, every bit set, so a rebind is pending until executeBindings clears it.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    public TormeNixBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Unlike the sibling constructors, this one passes the includes table, so slot 1 is filled
        // with a binding object rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22,
                sIncludes, sViewsWithIds));
    }

    private TormeNixBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passes a local field count of 1 where the siblings pass 0. Among the radio buttons, the
        // race-type Race button comes from slot 17, before Train from slot 16.
        super(bindingComponent, root, 1
                , (TextInputEditText) bindings[5]
                , (TextInputLayout) bindings[4]
                , (MaterialButton) bindings[3]
                , (TextInputEditText) bindings[9]
                , (TextInputLayout) bindings[8]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[6]
                , (MaterialButton) bindings[2]
                , (RadioGroup) bindings[18]
                , (RadioButton) bindings[19]
                , (RadioButton) bindings[20]
                , (RadioButton) bindings[21]
                , (RadioGroup) bindings[15]
                , (RadioButton) bindings[17]
                , (RadioButton) bindings[16]
                , (TextView) bindings[14]
                , (TimeEditBaseBinding) bindings[1]
                , (TextInputEditText) bindings[11]
                , (TextInputLayout) bindings[10]
                , (TextInputEditText) bindings[13]
                , (TextInputLayout) bindings[12]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the plain tag only. The binding goes under its own key a few lines below.
        this.rootLayout.setTag(null);
        // Link the included time-entry layout back to this binding
        ViewDataBinding timeEnterBinding = this.tormeNixTimeRange;
        // Casting a null slot to TimeEditBaseBinding gives null without error, and this check then
        // skips the link.
        if (timeEnterBinding != null) {
            setContainedBinding(timeEnterBinding);
        }
        root.setTag(R.id.dataBinding, this);
        // Called after the included binding is assigned, because invalidateAll also invalidates
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 2 (binary 10) where the siblings use 1. Any nonzero value counts as
                // pending.
                dirtyFlags = 2L;
        }
        // Invalidates the included binding as well, so both request a rebind.
        tormeNixTimeRange.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear. Pending work in the included binding
        // alone still makes the answer true.
        if (tormeNixTimeRange.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so none leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This binding's flag is cleared under the lock. The included binding then runs its
            // own pending bindings outside the lock.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(tormeNixTimeRange);
    }
}
