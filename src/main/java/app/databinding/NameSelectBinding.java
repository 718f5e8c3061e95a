package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.loftmanager.R;

import support.binding.BindingComponent;

public class NameSelectBinding extends BaseNameSelectBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 plus slot 0 for the root give the count of 5 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.par_sel_name_manual_lay, 1);
        sViewsWithIds.put(R.id.par_sel_name_manual, 2);
        sViewsWithIds.put(R.id.par_sel_name_manual_ok, 3);
        sViewsWithIds.put(R.id.par_sel_name_recycle, 4);
    }
    // views
            public final ConstraintLayout root;
            public long dirtyFlags = -1L;
    public NameSelectBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private NameSelectBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order is input slot 2, layout slot 1, button slot 3, list slot 4. A cast must
        // match its slot's view.
        super(bindingComponent, root
                , 0
                , (TextInputEditText) bindings[2]
 , (TextInputLayout) bindings[1]
 , (MaterialButton) bindings[3]
 , (RecyclerView) bindings[4]
        );
        this.root = (ConstraintLayout) bindings[0];
this.root.setTag(null);
// root here is the constructor parameter, not the field. Its keyed tag is separate from the plain
// tag cleared above.
root.setTag(R.id.dataBinding,this);

        // The binding starts dirty, with the flag set to 1.
        g();
    }
    @Override
    public void b() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public void g() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        l();
    }

    /**
     * The flag is read under the lock that b() and g() write it under.
     */
    @Override
    public boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
