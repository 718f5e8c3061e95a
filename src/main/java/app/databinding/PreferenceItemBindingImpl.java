package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class PreferenceItemBindingImpl extends ExtraItemPrefBinding  {

    // Maps the layout's view ids to their slots in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the bindings[] indexes cast in the constructor below; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.pref_image, 1);
        sViewsWithIds.put(R.id.pref_title, 2);
        sViewsWithIds.put(R.id.pref_value, 3);
    }
    /**
     * Every bit is set at first; invalidateAll() in the constructor resets it to 0x1.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public PreferenceItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 covers root slot 0 plus slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PreferenceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under a fixed key, so it can be found from the view
        // alone.
        root.setTag(R.id.dataBinding, this);
        // Must follow the assignments above, so anything it triggers finds the fields already set.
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
        // Read under the same lock that executeBindings() and invalidateAll() write under.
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
