/*
 * Wraps a ranking list card: mapBindings finds the cup image, the profile picture and the
 * position, name, velocity, time taken and distance texts under a CardView in slot 0. The private
 * constructor passes them to ProfileCardBinding. No variables are bound, so the dirty flag is the
 * only state and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.dranolix.loftmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class RankingItemBinding extends ProfileCardBinding {


    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cup, 1);
        sViewsWithIds.put(R.id.profile_pic, 2);
        sViewsWithIds.put(R.id.position, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.velocity, 5);
        sViewsWithIds.put(R.id.time_taken, 6);
        sViewsWithIds.put(R.id.distance, 7);
    }

    public RankingItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 and ids 1 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private RankingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so slot 7 (distance) comes second and
        // slot 4 (name) fourth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[7]
            , (CardView) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // Clears the tag on cardView, a superclass field, before setRootTag records this binding
        // on the root.
        this.cardView.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false because this layout declares no variables, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}
