package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

/**
 * Binds a header and value pair inside a card. The CardView root sits at slot 0.
 */
public class DashValueBinding extends DashValueBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.dash_header, 1);
        viewIds.put(R.id.dash_value, 2);
    }

    public long dirtyFlags = -1L;

    public final CardView rootCard;

    public DashValueBinding(t.l.c bindingComponent, View root) {
        // Three slots: the card at 0, the header at 1 and the value at 2.
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, (ViewDataBinding.c) null, viewIds));
    }

    // bindings holds the root card at index 0 and the views mapped by viewIds at their indices
    private DashValueBinding(t.l.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // g() runs last so that every field, including rootCard, is assigned before l() is called.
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
