/*
 * Binds one pair card: mapBindings fills an eight-slot array from the card's view tree, and the
 * private constructor passes the card and the seven mapped views to BasePairItemBinding. There are
 * no variables or observed fields, so the binding's state is the single mDirtyFlags value.
 * invalidateAll raises it to 1 and executeBindings clears it, both under the instance lock, and
 * hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.R;

/**
 * Binds a pair card. The root card is slot 0 and the seven mapped views take slots 1 to 7.
 */
public class PairItemBinding extends BasePairItemBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_pair_name, 1);
        sViewsWithIds.put(R.id.item_pair_parent_name, 2);
        sViewsWithIds.put(R.id.item_pair_image, 3);
        sViewsWithIds.put(R.id.item_pair_image_mother, 4);
        sViewsWithIds.put(R.id.item_pair_hatch_date, 5);
        sViewsWithIds.put(R.id.item_pair_nest_no, 6);
        sViewsWithIds.put(R.id.item_pair_nest_no_ori, 7);
    }

    public PairItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is the array length: slot 0 plus the seven ids, the highest of which is slot 7; with a
        // shorter array, bindings[7] in the private constructor would be out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PairItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.itemPairCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only bit used; any nonzero value makes hasPendingBindings report true
                // until executeBindings resets it to 0.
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
