/*
 * Maps ten view ids to slots, lets mapBindings collect the views into an 11-slot array, and passes
 * them to the base constructor in its parameter order. It keeps only the root ConstraintLayout as
 * its own field. It has no variables, so binding work reduces to setting and clearing one dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

public class EditClubBindingImpl extends EditClubBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 has every bit set, so it counts as pending until invalidateAll sets 1 and executeBindings
     * sets 0.
     */
    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // Each TextInputLayout takes the slot just before its inner input: club_name_layout at 1
        // and club_name at 2, and so on through prize_layout at 7 and prize at 8.
        viewIds.put(R.id.club_name_layout, 1);
        viewIds.put(R.id.club_name, 2);
        viewIds.put(R.id.year_layout, 3);
        viewIds.put(R.id.year, 4);
        viewIds.put(R.id.distance_layout, 5);
        viewIds.put(R.id.distance, 6);
        viewIds.put(R.id.prize_layout, 7);
        viewIds.put(R.id.prize, 8);
        viewIds.put(R.id.save, 9);
        viewIds.put(R.id.delete, 10);
    }

    public EditClubBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 11 slots: the root at 0 plus the ten listed ids at slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                null, sViewsWithIds));
    }

    private EditClubBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The order follows the base parameters. The club name input from slot 2 comes before its
        // layout from slot 1, and the delete button from slot 10 comes before the distance fields.
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
                , (Button) bindings[10]
                , (TextInputEditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (TextInputEditText) bindings[8]
                , (TextInputLayout) bindings[7]
                , (Button) bindings[9]
                , (AutoCompleteTextView) bindings[4]
                , (TextInputLayout) bindings[3]
                );
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be one or construction
        // throws ClassCastException.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Invoked once every field is set, so the first requested rebind sees a complete binding.
        invalidateAll();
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
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, because there are no variables to push
            // into the views.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
