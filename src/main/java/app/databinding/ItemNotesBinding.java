/*
 * Concrete binding for a notes row with no variables. mapBindings fills a three-slot array from
 * the ConstraintLayout root. The private constructor passes the button in slot 2 and the text in
 * slot 1 to ImageButtonBaseBinding and keeps the root as mboundView0. mDirtyFlags is the only
 * state: invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dranolix.loftmanager.R;

/**
 * Binds a notes row: the note text and its image button.
 */
public class ItemNotesBinding extends ImageButtonBaseBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_notes_text, 1);
        sViewsWithIds.put(R.id.item_notes_button, 2);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ItemNotesBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the array length: the root at slot 0, item_notes_text at slot 1 and
        // item_notes_button at slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ItemNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the ImageButton before the TextView, so slot 2 is passed
        // before slot 1.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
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
