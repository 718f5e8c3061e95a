/*
 * Wraps an inflated club card view: mapBindings fills four slots from the view tree, and the
 * private constructor hands them to ItemClubListBinding. The rest of the class keeps one dirty
 * flag under a lock. No variables or observable fields are bound, so a rebind only clears that
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dranolix.loftmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a club card. The CardView root is stored by ItemClubListBinding as clubCard.
 */
public class ClubBinding extends ItemClubListBinding {


    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.club_image, 1);
        sViewsWithIds.put(R.id.club_short_name, 2);
        sViewsWithIds.put(R.id.club_long_name, 3);
    }

    public ClubBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: slot 0 for the view not listed in sViewsWithIds, plus the three ids listed
        // there, so the highest index used, 3, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ClubBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (CardView) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // clubCard was assigned from slot 0 by the super constructor, so it is already set
        // here.
        this.clubCard.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs as soon as super returns, leaving all bits set;
        // invalidateAll then narrows that to 0x1L and queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Clears the flag under the same lock that hasPendingBindings reads; no view is
            // written.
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
