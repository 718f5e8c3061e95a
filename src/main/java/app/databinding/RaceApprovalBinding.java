/*
 * Binds a race approval screen. mapBindings fills four slots from the root and three ids, and all
 * four go to BaseRaceApprovalBinding, whose root field receives slot 0. After tagging the root,
 * the constructor calls invalidateAll, so dirtyFlags is 1 until executeBindings resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

public class RaceApprovalBinding extends BaseRaceApprovalBinding  {

    /**
     * Slot 3 is the highest and stays within the 4 slots passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.race_approval_recycle, 1);
        sViewsWithIds.put(R.id.no_req, 2);
        sViewsWithIds.put(R.id.pgb, 3);
    }
            public long dirtyFlags = -1L;
    public RaceApprovalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RaceApprovalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order: root from slot 0, no_req from slot 2, pgb from slot 3 and the
        // RecyclerView from slot 1.
        super(bindingComponent, root
                , 0
                , (ConstraintLayout) bindings[0]
 , (TextView) bindings[2]
 , (ContentLoadingProgressBar) bindings[3]
 , (RecyclerView) bindings[1]
        );
        // this.root is the base field holding slot 0, and its plain tag is cleared. The next line
        // tags the constructor parameter under R.id.dataBinding.
        this.root.setTag(null);
root.setTag(R.id.dataBinding,this);

        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        // No expressions are bound, so only the flag is cleared.
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // Runs after the lock is released and schedules the executeBindings pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
