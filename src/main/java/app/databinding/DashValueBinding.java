/*
 * Binds a card that shows a header text and a value text, with no data variables. mapBindings()
 * fills a three-slot array: the root CardView at 0, and dash_header and dash_value at 1 and 2. The
 * private constructor passes those to DashValueBindingBase and tags the root with this binding. A
 * single lock-guarded long tracks dirty state, set by invalidateAll() and cleared by
 * executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class DashValueBinding extends DashValueBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.dash_header, 1);
        viewIds.put(R.id.dash_value, 2);
    }

    /**
     * All bits are set at construction, and the constructor's invalidateAll() later narrows the
     * value to 1.
     */
    public long dirtyFlags = -1L;

    public final CardView rootCard;

    public DashValueBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // bindings holds the root card at index 0 and the views mapped by viewIds at their indices
    private DashValueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (dash_header) goes in as the header view and slot 2 (dash_value) as the value
        // view, which matches the order in viewIds.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        rootCard = (CardView) bindings[0];
        rootCard.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() runs last so that every field, including rootCard, is assigned before
        // requestRebind() is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset. No view is written, because the binding has no variables to
            // apply.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are recognised, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
