package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

import support.binding.BindingComponent;

public class MainActivityBindingImpl extends MainActivityBinding  {

    /**
     * The 3 here and the 3 in the constructor below both cover slots 0 to 2.
     */
    public static final ViewDataBinding.c sIncludes = new ViewDataBinding.c(3);
    public static final SparseIntArray sViewsWithIds;
    static {
        // The app bar layout is included at binding slot 1 of the root view.
        sIncludes.a(0, new String[] {"app_bar_main"}, new int[] {1}, new int[] { R.layout.app_bar_main});
        sViewsWithIds = new SparseIntArray();
        // Slot 1 goes to the included app bar, so the navigation view takes slot 2.
        sViewsWithIds.put(R.id.nav_view, 2);
    }
    /**
     * Every bit stays set until the constructor's g() writes 0x2.
     */
    public long mDirtyFlags = -1L;

    public MainActivityBindingImpl(BindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.j(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MainActivityBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ToolbarBaseBinding) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[2]
            );
        // Guarded because the include's slot could come back null.
        if (this.appBarMain != null) {
            this.appBarMain.i = this;
        }
        this.drawerLayout.setTag(null);
        // Stores this binding on the root drawer layout under a fixed key.
        root.setTag(R.id.dataBinding, this);
        // Runs after the include is wired, since g() also calls into appBarMain.
        g();
    }

    /**
     * Clears the dirty flags, then forwards to the included app bar binding.
     */
    @Override
    public void b() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
        this.appBarMain.c();
    }

    /**
     * Pending if this binding's own flags are set or the included app bar reports pending work.
     */
    @Override
    public boolean e() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarMain.e()) {
            return true;
        }
        return false;
    }

    /**
     * Marks all bindings dirty, including the app bar's, and requests a rebind.
     */
    @Override
    public void g() {
        synchronized(this) {
                // The include keeps its own flags, so it is marked separately below.
                this.mDirtyFlags = 0x2L;
        }
        this.appBarMain.g();
        l();
    }
}
