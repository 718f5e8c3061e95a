/*
 * Binds the treatment main screen, which has a recycler view and a floating action button and no
 * data variables. mapBindings() fills a three-slot array, with the root ConstraintLayout at 0, the
 * recycler at 1 and the button at 2. The private constructor gives those views to FabListBinding
 * and tags the root with this binding. One long guarded by the instance lock tracks dirty state:
 * invalidateAll() sets it, hasPendingBindings() reads it, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranolix.loftmanager.R;

public class TreatmentMainBinding extends FabListBinding {

    /**
     * Two ids take slots 1 and 2. Slot 0 is the root, so mapBindings() is sized 3.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.treatment_main_recycle, 1);
        viewIds.put(R.id.treatment_main_add, 2);
    }

    /**
     * -1L sets every bit, so hasPendingBindings() reports true even before invalidateAll() first
     * runs.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public TreatmentMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // bindings holds the root at index 0 and the views mapped by viewIds at their indices
    private TreatmentMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button from slot 2 is passed before the recycler from slot 1, following
        // FabListBinding's parameter order. 0 local fields means nothing is observed.
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[2], (RecyclerView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag. The binding is stored separately under the R.id.dataBinding
        // key.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Sets the flag before calling requestRebind(), so hasPendingBindings() already returns true when
     * requestRebind() runs.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset, because no bound expressions write to the views.
            dirtyFlags = 0;
        }
    }

}
