/*
 * Wraps the race screen's navigation drawer: slot 0 is the DrawerLayout, slot 1 the included app
 * bar's binding and slot 2 the navigation view. The private constructor hands these to
 * NavDrawerBinding and registers the app bar as a contained binding. After that, every invalidate,
 * pending check and execute reaches the app bar after this binding's own flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.dranolix.loftmanager.R;

public class RaceNavBinding extends NavDrawerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The app bar layout is included under slot 0, and its binding is placed in slot 1.
        sIncludes.setIncludes(
            0,
            new String[] { "app_bar_race" },
            new int[] { 1 },
            new int[] {
                R.layout.app_bar_race
            });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view_race, 2);
    }

    public RaceNavBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RaceNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 accounts for the single included binding.
        super(bindingComponent, root, 1
            , (ToolbarBaseBinding2) bindings[1]
            , (DrawerLayout) bindings[0]
            , (NavigationView) bindings[2]
            );
        setContainedBinding(this.appBarMainIncluded);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is 1 << 1, one bit above the single local field slot.
                this.mDirtyFlags = 0x2L;
        }
        appBarMainIncluded.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarMainIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so only the app bar's bindings run.
        executeBindingsOn(appBarMainIncluded);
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
