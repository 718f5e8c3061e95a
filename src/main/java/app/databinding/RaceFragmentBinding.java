package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dranolix.loftmanager.R;

import support.binding.BindingComponent;

public class RaceFragmentBinding extends BaseRaceFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 plus slot 0 for the root give the count of 4 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cat_radio_group_view, 1);
        sViewsWithIds.put(R.id.cat_radio_group, 2);
        sViewsWithIds.put(R.id.race_bottom_nav_view, 3);
    }
    // views
            public final ConstraintLayout root;
            public long dirtyFlags = -1L;
    public RaceFragmentBinding(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RaceFragmentBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes radio group, scroll view, then nav view, which is slots 2, 1, 3.
        super(bindingComponent, root
                , 0
                , (RadioGroup) bindings[2]
 , (HorizontalScrollView) bindings[1]
 , (BottomNavigationView) bindings[3]
        );
        this.root = (ConstraintLayout) bindings[0];
this.root.setTag(null);
// root here is the constructor parameter, not the field.
root.setTag(R.id.dataBinding,this);

        // The binding starts dirty, with the flag set to 1.
        g();
    }
    @Override
    public void b() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }

    @Override
    public void g() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        l();
    }

    /**
     * The flag is read under the same lock that b() and g() use to write it.
     */
    @Override
    public boolean e() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
