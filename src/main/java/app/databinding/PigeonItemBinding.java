/*
 * Binds a pigeon list item whose root is a CardView. mapBindings fills four slots: slot 0 holds
 * the card, and slots 1 to 3 hold the cover, image and name. All four go to BasePigeonItemBinding.
 * Binding state is one dirty flag, set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

public class PigeonItemBinding extends BasePigeonItemBinding  {

    /**
     * Slot 3 is the highest, so the count passed to mapBindings must be at least 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_cover, 1);
        sViewsWithIds.put(R.id.item_pigeon_image, 2);
        sViewsWithIds.put(R.id.item_pigeon_name, 3);
    }
            public long dirtyFlags = -1L;
    public PigeonItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PigeonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as itemPigeonCardView, so this class keeps no separate root field.
        super(bindingComponent, root
                , 0
                , (LinearLayout) bindings[1]
 , (CardView) bindings[0]
 , (ImageView) bindings[2]
 , (TextView) bindings[3]
        );
        // itemPigeonCardView holds slot 0, so this clears the root's plain tag. A root that is not
        // a CardView would already have failed the cast in the super call.
        this.itemPigeonCardView.setTag(null);
root.setTag(R.id.dataBinding,this);

        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // The item has no bound expressions, so the pass only resets the flag.
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // Runs after the lock is released and schedules the pass rather than running it.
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
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
