/*
 * Binds the new-message layout: mapBindings places the root ConstraintLayout in slot 0 and the ids
 * in sViewsWithIds at slots 1 and 2. The constructor hands slots 1 and 2 to BaseImageBinding and
 * keeps slot 0 as rootLayout. The layout declares no variables, so the only state is mDirtyFlags,
 * which invalidateAll sets and executeBindings clears, both under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class NewMessageBinding extends BaseImageBinding  {

    // Maps the layout's view ids to their slots in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.new_message, 1);
        sViewsWithIds.put(R.id.notes_button, 2);
    }
    /**
     * Starts at -1 with every bit set, but the constructor's invalidateAll lowers it to 1 before
     * the instance is returned.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public NewMessageBinding(DataBindingComponent bindingComponent, View root) {
        // 3 covers root slot 0 plus slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private NewMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // If the inflated root did not land in slot 0, bindings[0] is null and this call throws
        // NullPointerException.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
