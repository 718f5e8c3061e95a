/*
 * Binds one user list item whose root is a LinearLayout. mapBindings fills four slots: the root in
 * slot 0 and the main_user_image, main_user_name and main_ph_no views in slots 1 to 3. It passes
 * them to BaseUserItemBinding, which keeps the root as container. Binding state is a single dirty
 * flag set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserItemBinding extends BaseUserItemBinding  {

    /**
     * Slots 1 to 3, below the 4 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_user_image, 1);
        sViewsWithIds.put(R.id.main_user_name, 2);
        sViewsWithIds.put(R.id.main_ph_no, 3);
    }
            public long dirtyFlags = -1L;
    public UserItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private UserItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order: the root from slot 0, main_ph_no from slot 3, the image from slot 1 and the name
        // from slot 2.
        super(bindingComponent, root
                , 0
                , (LinearLayout) bindings[0]
 , (TextView) bindings[3]
 , (CircleImageView) bindings[1]
 , (TextView) bindings[2]
        );
        // container holds slot 0, the root, so this clears the root's plain tag.
        this.container.setTag(null);
// Here root is the constructor's View parameter; DataBindingUtil.getBinding reads this keyed tag.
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
        // Runs outside the lock and schedules executeBindings for later.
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
        // There are no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
