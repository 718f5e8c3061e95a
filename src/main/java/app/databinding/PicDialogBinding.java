package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

/**
 * Binding for the picture dialog. Slot 0 is the root ConstraintLayout and slots 1 to 3 are the
 * name, image and reject button.
 */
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

    public PicDialogBinding(t.l.c bindingComponent, View root) {
        // The size 4 covers the root plus three mapped IDs.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private PicDialogBinding(t.l.c bindingComponent, View root, Object[] bindings) {
        // The image in slot 2 goes first because the base constructor lists the image before the
        // name.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public void g() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        l();
    }

    /**
     * Reads the mask under the lock, so a concurrent g() or b() is seen whole.
     */
    @Override
    public boolean e() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // -1 marks every binding dirty until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
