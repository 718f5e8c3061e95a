/*
 * Binds the tag dialog layout, which has no data variables. mapBindings() fills a ten-slot array,
 * with the root ConstraintLayout at 0 and the nine ids from viewIds at 1 to 9. The private
 * constructor passes those views to ChipFilterBinding in that class's parameter order and tags the
 * root with this binding. A lock-guarded long tracks dirty state: invalidateAll() sets it and
 * requests a rebind, hasPendingBindings() reads it, and executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.loftmanager.R;

public class TagDialogBinding extends ChipFilterBinding {

    /**
     * Ids take slots 1 to 9, and slot 0 is kept for the root, giving the 10 passed to
     * mapBindings().
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.textView13, 1);
        viewIds.put(R.id.text_layout_outer_tag_no_border, 2);
        viewIds.put(R.id.text_layout_outer_tag_no, 3);
        viewIds.put(R.id.text_layout_inner_tag_border, 4);
        viewIds.put(R.id.text_layout_inner_tag, 5);
        viewIds.put(R.id.select_birds_text, 6);
        viewIds.put(R.id.chip_view_dialog, 7);
        viewIds.put(R.id.chip_group_dialog, 8);
        viewIds.put(R.id.submit_tag, 9);
    }

    /**
     * All bits start set, so the binding counts as pending from construction.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    public TagDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, (ViewDataBinding.IncludedLayouts) null, viewIds));
    }

    // bindings holds the root at index 0 and the views mapped by viewIds at their indices
    private TagDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order runs mostly from slot 8 down to slot 1, with the submit button from slot 9
        // placed fourth. The ids ending in _border are cast to TextInputLayout. Their counterparts
        // without the suffix are cast to TextInputEditText, for example slot 4 as the layout and
        // slot 5 as the edit text.
        super(bindingComponent, root, 0, (ChipGroup) bindings[8], (HorizontalScrollView) bindings[7],
                (TextView) bindings[6], (Button) bindings[9], (TextInputEditText) bindings[5],
                (TextInputLayout) bindings[4], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2],
                (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag. The binding itself is kept under the keyed tag
        // R.id.dataBinding.
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used here, so any nonzero value means a rebind is due.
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

    /**
     * Clears every flag under the lock. After this, hasPendingBindings() returns false until
     * invalidateAll() runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist on this layout, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
