/*
 * Binds one approval list item: a CardView root and 19 id'd views, covering profile details, a
 * zoomable loft image, two chip groups with their scroll views, and accept and reject buttons.
 * mapBindings fills a 20-slot array. The constructor casts the slots into ProfileBaseBinding2's
 * parameter order, then registers the binding on the root. The flag lifecycle matches the other
 * item bindings: invalidate sets the flag, executeBindings clears it, and no variables or
 * observables are handled.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.loftmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ApprovalItemBinding extends ProfileBaseBinding2 {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final CardView rootCard;

    static {
        // Slots 1 to 19 follow layout order, and slot 0 is the root card.
        VIEWS_WITH_IDS.put(R.id.profile_image, 1);
        VIEWS_WITH_IDS.put(R.id.profile_name, 2);
        VIEWS_WITH_IDS.put(R.id.phno, 3);
        VIEWS_WITH_IDS.put(R.id.require_license, 4);
        VIEWS_WITH_IDS.put(R.id.bird_detail, 5);
        VIEWS_WITH_IDS.put(R.id.tag_info, 6);
        VIEWS_WITH_IDS.put(R.id.loft_image, 7);
        VIEWS_WITH_IDS.put(R.id.upload_error, 8);
        VIEWS_WITH_IDS.put(R.id.cat_add_scroll_view_approval1, 9);
        VIEWS_WITH_IDS.put(R.id.cat_add_chip_group_approval1, 10);
        VIEWS_WITH_IDS.put(R.id.cat_color_approval, 11);
        VIEWS_WITH_IDS.put(R.id.inner_tag_cons_layout, 12);
        VIEWS_WITH_IDS.put(R.id.constraintLayout3, 13);
        VIEWS_WITH_IDS.put(R.id.inner_tag_man, 14);
        VIEWS_WITH_IDS.put(R.id.inner_tag_man_add, 15);
        VIEWS_WITH_IDS.put(R.id.inner_tag_man_chip_scroll_view, 16);
        VIEWS_WITH_IDS.put(R.id.inner_tag_man_chip_group, 17);
        VIEWS_WITH_IDS.put(R.id.accept, 18);
        VIEWS_WITH_IDS.put(R.id.reject, 19);
    }

    public ApprovalItemBinding(DataBindingComponent component, View view) {
        // 20 equals the 19 id'd views plus the root at index 0.
        this(component, view, ViewDataBinding.mapBindings(component, view, 20, null, VIEWS_WITH_IDS));
    }

    private ApprovalItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The order follows the superclass parameters. It begins with slot 18 (accept) and ends
        // with slot 8 (upload_error). PhotoView and CircleImageView come from their libraries, and
        // the casts must match the layout or a ClassCastException is thrown.
        super(component, view, 0, (Button) bindings[18], (TextView) bindings[5], (ChipGroup) bindings[10],
                (HorizontalScrollView) bindings[9], (TextView) bindings[11], (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[12], (TextInputEditText) bindings[14], (Button) bindings[15],
                (ChipGroup) bindings[17], (HorizontalScrollView) bindings[16], (PhotoView) bindings[7],
                (TextView) bindings[3], (CircleImageView) bindings[1], (TextView) bindings[2], (Button) bindings[19],
                (ImageView) bindings[4], (TextView) bindings[6], (TextView) bindings[8]);
        this.dirtyFlags = -1;
        this.rootCard = (CardView) bindings[0];
        // Clears the root card's layout tag after it has been captured in rootCard.
        this.rootCard.setTag((Object) null);
        // Registers the binding on the view, so DataBindingUtil.getBinding(view) can find it
        // later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views, so the pass only clears the flag under the lock.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the constructor's -1, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Schedules a pass after the lock is released.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
