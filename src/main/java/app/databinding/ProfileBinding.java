/*
 * Wraps the account info screen: mapBindings finds five views by id plus the ConstraintLayout in
 * slot 0. The private constructor passes them to ProfileBaseBinding, clears the slot 0 tag and
 * stores this binding on the root. Nothing is bound, so executeBindings only resets the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dranolix.loftmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileBinding extends ProfileBaseBinding {


    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.image_edit_card, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.user_phno, 4);
        sViewsWithIds.put(R.id.user_account_validity, 5);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 and ids 1 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (image) becomes profileImage and slot 2 (image_edit_card) becomes imageEditCard;
        // the text views go in as 5, 3, 4 to match the validity, name, phone parameter order.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, since no local fields were declared; hasPendingBindings reports true
                // until executeBindings clears it.
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
