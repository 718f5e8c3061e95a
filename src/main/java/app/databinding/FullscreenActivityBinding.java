/*
 * Binds a full-screen layout whose root is a FrameLayout with three views that have ids, and
 * drives its rebind cycle with a single dirty mask. The public constructor has
 * ViewDataBinding.mapBindings fill a four-slot array, with sViewsWithIds placing each id at slot 1
 * to 3. The private constructor casts those slots into FullscreenBaseBinding and keeps slot 0 as
 * the frame. invalidateAll(), hasPendingBindings() and executeBindings() read or write mDirtyFlags
 * under the instance lock, and executeBindings() only clears the mask and writes to no view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class FullscreenActivityBinding extends FullscreenBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        {
            android.util.SparseIntArray processBinding_viewsWithIds = new android.util.SparseIntArray();
            processBinding_viewsWithIds.put(R.id.fullscreen_content, 1);
            processBinding_viewsWithIds.put(R.id.fullscreen_content_controls, 2);
            processBinding_viewsWithIds.put(R.id.race_reg_button, 3);
            sViewsWithIds = processBinding_viewsWithIds;
        }
    }
    public final android.widget.FrameLayout fullscreenFrame;

    public FullscreenActivityBinding(DataBindingComponent bindingComponent, View root) {
        // 4 covers slots 0 to 3: the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FullscreenActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        this.fullscreenFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the frame's tag once mapBindings has collected the views.
        this.fullscreenFrame.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets
        // DataBindingUtil.getBinding(root) return it later.
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer has set mDirtyFlags to -1, so a new binding starts with
        // the mask at 0x1 and a rebind requested.
        invalidateAll();
    }

    /**
     * Resets the dirty mask to the single bit 0x1 before requestRebind() runs, replacing any other
     * set bits such as the initial -1.
     */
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
        // Rejects every variable id; returning false tells the caller the variable was not used.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any observed field, so nothing here triggers a rebind.
        return false;
    }
}
