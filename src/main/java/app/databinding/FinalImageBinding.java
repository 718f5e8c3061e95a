/*
 * Concrete binding for a layout whose FrameLayout root holds one ImageView. mapBindings fills a
 * two-slot array from the root: slot 1 goes to ItemUserRequestsBinding as imageView, and slot 0
 * becomes rootLayout. With no variables, the only state is dirtyFlags, which invalidateAll sets to
 * 1 and hasPendingBindings checks against zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dranolix.loftmanager.R;

/**
 * Binding for item_user_requests: a frame holding the image of one request. Executing it only
 * clears the dirty flag.
 */
public class FinalImageBinding extends ItemUserRequestsBinding {
    public static final SparseIntArray sViewsWithIds;

    /**
     * This field holds -1, with all bits set, once the super constructor returns, and the
     * constructor's invalidateAll then sets it to 1. Any non-zero value counts as pending.
     */
    public long dirtyFlags = -1;

    public final FrameLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        viewIds.put(R.id.image_view, 1);
    }

    public FinalImageBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the array length: root slot 0 plus slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FinalImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands slot 1 to the base class, which stores it as imageView. If image_view is missing
        // from the layout, that field is null.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
