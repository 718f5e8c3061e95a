/*
 * Binds the club list layout to its views without any data variables. The public constructor has
 * ViewDataBinding.mapBindings() walk the inflated root into a three-slot array: the root
 * LinearLayout at 0, and the recycler and join button at the slots given in viewIds. The private
 * constructor hands those views to ClubListBindingBase and tags the root with this binding. Dirty
 * state is one long guarded by the instance lock. invalidateAll() sets it and requests a rebind,
 * executeBindings() clears it, and hasPendingBindings() reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

public class ClubListBinding2 extends ClubListBindingBase {

    /**
     * Maps each view id to its slot in the bindings array, and slot 0 stays reserved for the root.
     * That is why mapBindings() is given a size of 3 for two ids.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.club_list_recycle, 1);
        viewIds.put(R.id.club_list_join, 2);
    }

    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public ClubListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // bindings holds the root at index 0 and the views mapped by viewIds at their indices
    private ClubListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the button before the recycler, so slot 2 becomes joinButton and slot 1
        // becomes clubListRecycle. A localFieldCount of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (Button) bindings[2], (RecyclerView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag, while the binding is stored under the separate keyed tag
        // R.id.dataBinding on the next line.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are handled, so every call reports that the variable was not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
