/*
 * Binds a picture dialog laid out under a ConstraintLayout root. mapBindings fills a four-slot
 * array from sViewsWithIds, the private constructor casts the slots into PicDialogBaseBinding, and
 * the root is tagged with this binding. The rebind cycle rests on mDirtyFlags: invalidateAll()
 * sets it to 0x1, hasPendingBindings() tests it and executeBindings() zeroes it, each under the
 * instance lock. No variables or observed fields are accepted, and executeBindings() writes to no
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class PicDialogBinding extends PicDialogBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        {
            android.util.SparseIntArray processBinding_viewsWithIds = new android.util.SparseIntArray();
            processBinding_viewsWithIds.put(R.id.item_dialog_pic_show_name, 1);
            processBinding_viewsWithIds.put(R.id.item_dialog_pic_show_image, 2);
            processBinding_viewsWithIds.put(R.id.item_dialog_pic_show_reject, 3);
            sViewsWithIds = processBinding_viewsWithIds;
        }
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PicDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PicDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The table order and the base's parameter order differ. The image id at slot 2 is passed
        // first and the name id at slot 1 second, to fit the base's order of image, name, reject.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the -1 that the field initializer set just before this body ran, leaving 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the mask under the lock, so a concurrent invalidateAll() or executeBindings() is seen
     * whole.
     */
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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

    // -1 marks every binding dirty until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
