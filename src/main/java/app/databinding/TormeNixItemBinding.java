/*
 * Binds a race history item row that has no data variables. mapBindings() fills a ten-slot array,
 * with the root ConstraintLayout at 0 and the nine ids from viewIds at 1 to 9. The private
 * constructor passes eight text views and a button to TormeNixItemBase, then tags the root with
 * this binding. One long guarded by the instance lock holds dirty state: invalidateAll() writes 1
 * and requests a rebind, and executeBindings() writes 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class TormeNixItemBinding extends TormeNixItemBase {

    /**
     * Each id takes one slot from 1 to 9. Slot 0 is the root, so mapBindings() is sized 10.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.item_race_history_type, 1);
        viewIds.put(R.id.item_race_history_date, 2);
        viewIds.put(R.id.item_race_history_velocity, 3);
        viewIds.put(R.id.item_race_history_distance, 4);
        viewIds.put(R.id.item_race_history_time, 5);
        viewIds.put(R.id.item_race_history_location, 6);
        viewIds.put(R.id.item_race_history_opening, 7);
        viewIds.put(R.id.item_race_history_closing, 8);
        viewIds.put(R.id.view_race, 9);
    }

    /**
     * All bits start set, so the row is pending before its first invalidateAll().
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public TormeNixItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // bindings holds the root at index 0 and the views mapped by viewIds at their indices
    private TormeNixItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: closing (8), date (2), distance
        // (4), location (6), opening (7), time (5), type (1), velocity (3), then the view_race
        // button (9).
        super(bindingComponent, root, 0, (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[4],
                (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[1],
                (TextView) bindings[3], (Button) bindings[9]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared, while the binding goes under the R.id.dataBinding key
        // below.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single bit this binding uses.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. It reads the flags under the same lock that
     * invalidateAll() and executeBindings() use to write them.
     */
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
        // No variable ids exist for this row, so false is returned for each id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag changes. No view is updated because there are no bound expressions.
            dirtyFlags = 0;
        }
    }

}
