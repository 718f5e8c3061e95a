/*
 * Concrete binding for the my request layout with no variables. A static table gives its thirteen
 * view ids slots 1 to 13. mapBindings fills the array from the ConstraintLayout root, and the
 * private constructor reorders the slots into FragmentMyRequestBinding's parameters and keeps slot
 * 0 as rootLayout. dirtyFlags alone tracks pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.chip.ChipGroup;
import com.dranolix.loftmanager.R;

/**
 * Binding for the my request screen. Executing it only clears the dirty flag.
 */
public class LoftImageBinding extends FragmentMyRequestBinding {
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1;

    public final ConstraintLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // The slot numbers here differ from the base parameter order. Moving an id here means
        // changing the index it is read from in the private constructor too.
        viewIds.put(R.id.cat_chip_group_scroll, 1);
        viewIds.put(R.id.cat_chip_group, 2);
        viewIds.put(R.id.no_data, 3);
        viewIds.put(R.id.request_layout, 4);
        viewIds.put(R.id.image_number, 5);
        viewIds.put(R.id.loft_image, 6);
        viewIds.put(R.id.status, 7);
        viewIds.put(R.id.upload_status, 8);
        viewIds.put(R.id.upload_status_button, 9);
        viewIds.put(R.id.bird_info, 10);
        viewIds.put(R.id.left_arrow_button, 11);
        viewIds.put(R.id.right_arrow_button, 12);
        viewIds.put(R.id.enter_bird_details, 13);
    }

    public LoftImageBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the array length: root slot 0 plus slots 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    /**
     * Worked example: bird_info has slot 10 but is the first view passed, cat_chip_group from slot
     * 2 comes second, and cat_chip_group_scroll from slot 1 comes third. A wrong index still
     * compiles whenever two slots hold the same view type, such as the TextViews in slots 3, 5, 7,
     * 8 and 10.
     */
    private LoftImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, which lists the views by id name.
        super(bindingComponent, root, 0
                , (TextView) bindings[10]
                , (ChipGroup) bindings[2]
                , (HorizontalScrollView) bindings[1]
                , (Button) bindings[13]
                , (TextView) bindings[5]
                , (Button) bindings[11]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[4]
                , (Button) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (Button) bindings[9]
                );
        // The root must be a ConstraintLayout for this cast. Its plain tag is cleared, and
        // setRootTag then records this binding on it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks a pending rebind. requestRebind then asks for
                // executeBindings to run later rather than here.
                dirtyFlags = 1L;
        }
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
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
