/*
 * Binds a result row whose root is a TableRow holding four views that have ids. The public
 * constructor has mapBindings fill a five-slot array from sViewsWithIds: slot 0 for the root and
 * slots 1 to 4 for year, club_name, distance and prize. The private constructor casts them, passes
 * them to ResultRowBaseBinding and tags the root with this binding. The rebind methods share only
 * mDirtyFlags, always under the instance lock, and executeBindings() clears it without touching
 * any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class RaceResultRowBinding extends ResultRowBaseBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        {
            android.util.SparseIntArray processBinding_viewsWithIds = new android.util.SparseIntArray();
            processBinding_viewsWithIds.put(R.id.year, 1);
            processBinding_viewsWithIds.put(R.id.club_name, 2);
            processBinding_viewsWithIds.put(R.id.distance, 3);
            processBinding_viewsWithIds.put(R.id.prize, 4);
            sViewsWithIds = processBinding_viewsWithIds;
        }
    }

    public RaceResultRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private RaceResultRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in the order 2, 3, 4, 0, 1: the club_name, distance and prize views
        // first, then the root TableRow, and the year view last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TableRow) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.rowLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 from the field initializer with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // -1 marks every binding dirty until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
