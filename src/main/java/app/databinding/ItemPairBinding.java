/*
 * Binds a pair row that has no data variables. mapBindings() fills an 11-slot array, with the root
 * card at 0 and the ten ids from viewIds at 1 to 10. The private constructor passes the slots to
 * ItemPairBindingBase in the base's parameter order, not in slot order, then tags the root with
 * this binding. A single lock-guarded long holds dirty state: invalidateAll() sets it before
 * requesting a rebind, and executeBindings() resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.R;

/**
 * Binds a pair row whose root, slot 0, is a MaterialCardView kept only as
 * itemTormeNixMainCard. There is no separate root field.
 */
public class ItemPairBinding extends ItemPairBindingBase {

    /**
     * Ten ids take slots 1 to 10. Adding the root slot gives the 11 passed to mapBindings().
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.cons1, 1);
        viewIds.put(R.id.imageView2, 2);
        viewIds.put(R.id.item_pair_date, 3);
        viewIds.put(R.id.item_pair_month, 4);
        viewIds.put(R.id.item_race_history_bird_name, 5);
        viewIds.put(R.id.item_race_history_velocity, 6);
        viewIds.put(R.id.item_race_history_time_taken, 7);
        viewIds.put(R.id.item_race_history_distance, 8);
        viewIds.put(R.id.item_race_history_location, 9);
        viewIds.put(R.id.view_race, 10);
    }

    public long dirtyFlags = -1L;

    public ItemPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // bindings holds the root card at index 0 and the views mapped by viewIds at their indices
    private ItemPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base's parameters: slots 8 and 9 (distance, location) come before
        // the card at 0, and slot 7 (time taken) comes before slot 6 (velocity). cons1 and
        // imageView2 are passed in, but the base constructor keeps no field for them.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2],
                (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[8],
                (TextView) bindings[9], (MaterialCardView) bindings[0], (TextView) bindings[7],
                (TextView) bindings[6], (Button) bindings[10]);
        // The plain tag on the root card is cleared through itemTormeNixMainCard, the only
        // reference this binding keeps to the root.
        itemTormeNixMainCard.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit this binding uses for its dirty state.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags to 0, after which hasPendingBindings() returns false until
     * invalidateAll() sets them again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
