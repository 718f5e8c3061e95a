package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

import support.binding.BindingComponent;

public class LoginBindingImpl extends LoginBinding  {

    // Maps the layout's view ids to their slots in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is reserved for the root layout, so mapped ids start at 1.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.login_name, 2);
        sViewsWithIds.put(R.id.login_button, 3);
    }
    /**
     * Starts with every bit set; the g() call in the constructor then replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public LoginBindingImpl(BindingComponent bindingComponent, View root) {
        // 4 is one slot per mapped id plus the root, covering slots 0 to 3.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LoginBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 always holds the root layout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stored under a keyed tag so code holding only the root view can find this binding.
        root.setTag(R.id.dataBinding, this);
        // Runs last, once every field and tag is set.
        g();
    }

    /**
     * The layout has no expressions to bind, so only the dirty flags are cleared.
     */
    @Override
    public void b() {
        // Written under the same lock that e() reads under, so a check on another thread sees the
        // cleared value.
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Reports whether a rebind is still pending.
     */
    @Override
    public boolean e() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void g() {
        synchronized(this) {
                this.mDirtyFlags = 0x1L;
        }
        l();
    }
}
