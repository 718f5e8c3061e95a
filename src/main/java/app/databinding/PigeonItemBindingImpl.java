package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for one pigeon list item. Unlike the other bindings here, its root view is the
 * itemPigeonCardView itself.
 */
public class PigeonItemBindingImpl extends PigeonItemBinding2 {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // The slots are 1 to 4, and slot 0 is the root card.
        viewIds.put(R.id.item_tree_background, 1);
        viewIds.put(R.id.image_cover, 2);
        viewIds.put(R.id.item_pigeon_image, 3);
        viewIds.put(R.id.item_pigeon_name, 4);
    }

    public PigeonItemBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 5 is the array length: root slot 0 plus slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    private PigeonItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // bindings[0] is passed as itemPigeonCardView, so no separate root field is needed. The
        // root must be a CardView or the cast fails.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[2]
                , (CardView) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[1]
                );
        // Since itemPigeonCardView is the root, this clears the root's plain tag before the keyed
        // tag is set.
        this.itemPigeonCardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks the item pending so its first executeBindings runs.
        invalidateAll();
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
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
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
