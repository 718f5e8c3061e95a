/*
 * Binds name selection views. mapBindings fills five slots from the four ids in sViewsWithIds plus
 * the root. Slots 1 to 4 go to BaseNameSelectBinding, and slot 0 is kept as the root
 * ConstraintLayout. The constructor ends with invalidateAll, so a new binding reports pending work
 * until executeBindings clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

public class NameSelectBinding extends BaseNameSelectBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.par_sel_name_manual_lay, 1);
        sViewsWithIds.put(R.id.par_sel_name_manual, 2);
        sViewsWithIds.put(R.id.par_sel_name_manual_ok, 3);
        sViewsWithIds.put(R.id.par_sel_name_recycle, 4);
    }
    // views
            public final ConstraintLayout root;
            public long dirtyFlags = -1L;
    public NameSelectBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 must exceed the largest slot in sViewsWithIds, which is 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NameSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the text field first, so slot 2 (par_sel_name_manual) comes before slot 1
        // (its layout), followed by the button in slot 3 and the RecyclerView in slot 4.
        super(bindingComponent, root
                , 0
                , (TextInputEditText) bindings[2]
 , (TextInputLayout) bindings[1]
 , (MaterialButton) bindings[3]
 , (RecyclerView) bindings[4]
        );
        this.root = (ConstraintLayout) bindings[0];
// Clears the plain tag on the root; the keyed tag set on the next line is separate from it.
this.root.setTag(null);
root.setTag(R.id.dataBinding,this);

        // Called after all fields are set, so the requested rebind sees a complete binding.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so there is nothing to apply beyond resetting the
                // flag.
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

    /**
     * The flag is read under the lock that executeBindings() and invalidateAll() write it under.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
