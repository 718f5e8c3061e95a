package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

public class UsersListBindingImpl extends UsersListBinding  {

    // Maps the layout's view ids to their slots in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the recycler view is mapped, at slot 1; the root FrameLayout is slot 0.
        sViewsWithIds.put(R.id.users_list_recycle, 1);
    }
    /**
     * Every bit stays set until the constructor's invalidateAll() writes 0x1.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;

    public UsersListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root plus the recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private UsersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Slot 0 is always the root view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be recovered from the view.
        root.setTag(R.id.dataBinding, this);
        // Called after the fields and tags are set.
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
     * Reports whether a rebind is still pending.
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
