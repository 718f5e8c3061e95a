package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dranolix.loftmanager.R;

/**
 * Binds a layout whose list is treatment_main_recycle and whose add button is treatment_main_add.
 * The root layout sits at slot 0.
 */
public class TreatmentMainBinding extends FabListBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.treatment_main_recycle, 1);
        viewIds.put(R.id.treatment_main_add, 2);
    }

    /**
     * -1L sets every bit, so e() reports true even before g() first runs.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public TreatmentMainBinding(t.l.c bindingComponent, View root) {
        // The array has three slots: the root at 0 and the two viewIds entries at 1 and 2. The
        // size must exceed the highest index in viewIds.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, (ViewDataBinding.c) null, viewIds));
    }

    // bindings holds the root at index 0 and the views mapped by viewIds at their indices
    private TreatmentMainBinding(t.l.c bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the add button and slot 1 the list. A changed view type in the layout makes
        // these casts throw ClassCastException.
        super(bindingComponent, root, 0, (FloatingActionButton) bindings[2], (RecyclerView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        g();
    }

    /**
     * Sets the flag before calling l(), so e() already returns true when l() runs.
     */
    @Override
    public void g() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        l();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void b() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

}
