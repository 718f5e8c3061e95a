/*
 * Concrete binding for the race card layout, which binds no expressions. The public constructor
 * has mapBindings gather nine slots; the private one casts them into the base constructor, tags
 * the root view and calls invalidateAll(). Unlike the other bindings here, there is no separate
 * root field: slot 0, the CardView, is passed up as cardView. mDirtyFlags is the only state, set
 * by invalidateAll(), cleared by executeBindings() and tested by hasPendingBindings() under the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

import androidx.databinding.DataBindingComponent;

public class RaceCardBindingImpl extends RaceCardBinding  {

    // Maps the layout's view ids to their slots in the bindings array.
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 8 must stay unique and below the 9 given to mapBindings; the private
        // constructor reads the views back by these numbers.
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.date, 2);
        sViewsWithIds.put(R.id.day, 3);
        sViewsWithIds.put(R.id.month, 4);
        sViewsWithIds.put(R.id.live, 5);
        sViewsWithIds.put(R.id.race_name, 6);
        sViewsWithIds.put(R.id.race_location, 7);
        sViewsWithIds.put(R.id.race_club, 8);
    }
    /**
     * Every bit stays set until invalidateAll() in the constructor writes 0x1.
     */
    public long mDirtyFlags = -1L;

    public RaceCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the root slot plus the eight ids in sViewsWithIds, and there are no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private RaceCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so the slots are read out of sequence:
        // bindings[2] (date) comes first and bindings[0], the root, is the seventh argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // cardView is the root view here, so its tag is cleared before R.id.dataBinding is set on
        // root.
        this.cardView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after the base fields are set; it replaces the -1 flags with 0x1 and schedules the
        // first rebind.
        invalidateAll();
    }

    /**
     * The layout has no expressions to bind, so only the dirty flags are cleared.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Reports whether a rebind is still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks all bindings dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough; any non-zero value counts as pending.
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0.
        return false;
    }
}
