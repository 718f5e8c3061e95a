package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class MainActivityBindingImpl extends MainActivityBinding  {

    /**
     * The 3 here and the 3 in the constructor below both cover slots 0 to 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The app bar layout is included at binding slot 1 of the root view.
        sIncludes.setIncludes(0, new String[] {"app_bar_main"}, new int[] {1}, new int[] { R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        // Slot 1 goes to the included app bar, so the navigation view takes slot 2.
        sViewsWithIds.put(R.id.nav_view, 2);
    }
    /**
     * Every bit stays set until the constructor's invalidateAll() writes 0x2.
     */
    public long mDirtyFlags = -1L;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarBaseBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            );
        // Guarded because the include's slot could come back null.
        if (this.appBarMainIncluded != null) {
            setContainedBinding(this.appBarMainIncluded);
        }
        this.drawerLayout.setTag(null);
        // Stores this binding on the root drawer layout under a fixed key.
        root.setTag(R.id.dataBinding, this);
        // Runs after the include is wired, since invalidateAll() also calls into appBarMainIncluded.
        invalidateAll();
    }

    /**
     * Clears the dirty flags, then forwards to the included app bar binding.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.appBarMainIncluded);
    }

    /**
     * Pending if this binding's own flags are set or the included app bar reports pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarMainIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Marks all bindings dirty, including the app bar's, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The include keeps its own flags, so it is marked separately below.
                this.mDirtyFlags = 0x2L;
        }
        this.appBarMainIncluded.invalidateAll();
        requestRebind();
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
