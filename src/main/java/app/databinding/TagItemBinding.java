/*
 * Binds one tag list item whose root is a MaterialCardView. mapBindings fills six slots, and the
 * card in slot 0 plus the five id slots go to BaseTagItemBinding, which stores the card as
 * itemPigeonCardView. The constructor tags the root and invalidates; after that, only dirtyFlags
 * changes, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

public class TagItemBinding extends BaseTagItemBinding  {

    /**
     * Slots 1 to 5, each below the 6 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_pigeon_layout, 1);
        sViewsWithIds.put(R.id.image_cover, 2);
        sViewsWithIds.put(R.id.tag_details, 3);
        sViewsWithIds.put(R.id.item_pigeon_image, 4);
        sViewsWithIds.put(R.id.item_pigeon_name, 5);
    }
            public long dirtyFlags = -1L;
    public TagItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private TagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order: cover from slot 2, card from slot 0, image from slot 4, item layout from slot 1,
        // name from slot 5 and details from slot 3.
        super(bindingComponent, root
                , 0
                , (LinearLayout) bindings[2]
 , (MaterialCardView) bindings[0]
 , (ImageView) bindings[4]
 , (ConstraintLayout) bindings[1]
 , (TextView) bindings[5]
 , (TextView) bindings[3]
        );
        // itemPigeonCardView is slot 0, the root, so this clears the root's plain tag.
        this.itemPigeonCardView.setTag(null);
root.setTag(R.id.dataBinding,this);

        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // No expressions are bound, so the pass only resets the flag.
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending from construction until the first executeBindings, since the constructor calls
        // invalidateAll.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
