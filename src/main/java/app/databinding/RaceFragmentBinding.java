/*
 * Binds a race screen with a radio group, a horizontal scroll view and a bottom navigation view.
 * mapBindings fills four slots; slots 1 to 3 go to BaseBottomNavBinding and slot 0 is kept as the
 * root ConstraintLayout. invalidateAll marks the binding dirty and requests a rebind,
 * executeBindings clears the mark, and hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dranolix.loftmanager.R;

public class RaceFragmentBinding extends BaseBottomNavBinding  {

    /**
     * Slots 1 to 3 must stay below the 4 passed to mapBindings; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cat_radio_group_view, 1);
        sViewsWithIds.put(R.id.cat_radio_group, 2);
        sViewsWithIds.put(R.id.race_bottom_nav_view, 3);
    }
    // views
            public final ConstraintLayout root;
            public long dirtyFlags = -1L;
    public RaceFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RaceFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order given: the radio group from slot 2, the scroll view from slot 1 and the bottom
        // navigation view from slot 3. A missing id passes null, and a view of another class fails
        // its cast.
        super(bindingComponent, root
                , 0
                , (RadioGroup) bindings[2]
 , (HorizontalScrollView) bindings[1]
 , (BottomNavigationView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
// Clears the plain tag on the root; the keyed tag below is separate.
this.root.setTag(null);
// Here root is the constructor parameter; the keyed tag lets DataBindingUtil.getBinding find this
// binding from the view.
root.setTag(R.id.dataBinding,this);

        invalidateAll();
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so the pass only resets the flag.
                dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        // Runs outside the lock and only schedules the pass.
        requestRebind();
    }

    /**
     * The flag is read under the same lock that executeBindings() and invalidateAll() use to write
     * it.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
