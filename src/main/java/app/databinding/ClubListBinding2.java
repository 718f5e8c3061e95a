package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

/**
 * Binds a club list and join button. Unlike the other bindings, its root at slot 0 is a
 * LinearLayout.
 */
public class ClubListBinding2 extends ClubListBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.club_list_recycle, 1);
        viewIds.put(R.id.club_list_join, 2);
    }

    public long dirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public ClubListBinding2(t.l.c bindingComponent, View root) {
        // Three slots: the root at 0, the list at 1 and the join button at 2.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, (ViewDataBinding.c) null, viewIds));
    }

    // bindings holds the root at index 0 and the views mapped by viewIds at their indices
    private ClubListBinding2(t.l.c bindingComponent, View root, Object[] bindings) {
        // The button in slot 2 comes before the list in slot 1, following the superclass parameter
        // order.
        super(bindingComponent, root, 0, (Button) bindings[2], (RecyclerView) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        // The binding can be found from the root view under the R.id.dataBinding key.
        root.setTag(R.id.dataBinding, this);
        g();
    }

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
