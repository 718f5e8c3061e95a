package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

import support.binding.BindingComponent;

public class ProfileInfoBindingImpl extends ProfileInfoBinding  {

    // Maps the layout's view ids to their slots in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The two LinearLayouts take slots 1 and 2; the labels follow at 3 to 5.
        sViewsWithIds.put(R.id.linearLayout1, 1);
        sViewsWithIds.put(R.id.linearLayout2, 2);
        sViewsWithIds.put(R.id.info_name, 3);
        sViewsWithIds.put(R.id.info_email, 4);
        sViewsWithIds.put(R.id.info_whatsapp, 5);
    }
    /**
     * Every bit stays set until g() in the constructor writes 0x1.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ProfileInfoBindingImpl(BindingComponent bindingComponent, View root) {
        // 6 = root slot 0 plus five mapped ids.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ProfileInfoBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the email, name and third label, then the layouts, so the slots run
        // 4, 3, 5, 1, 2. The three labels are all TextViews, so a mix-up still compiles.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets the binding be recovered from the root view.
        root.setTag(R.id.dataBinding, this);
        // Runs after the fields are assigned.
        g();
    }

    /**
     * The layout has no expressions to bind, so only the dirty flags are cleared.
     */
    @Override
    public void b() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Pending while any flag bit is set; read under the lock that b() and g() write under.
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
