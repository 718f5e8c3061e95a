package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

/**
 * Binding for a CoordinatorLayout root holding an included content_main layout and a toolbar.
 */
public class ActivityMainBinding extends ToolbarBaseBinding {
    public static final ViewDataBinding.c INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final CoordinatorLayout rootLayout;
    public long dirtyFlags;

    static {
        ViewDataBinding.c includes = new ViewDataBinding.c(3);
        INCLUDES = includes;
        // The include takes slot 1 of the bindings array and the toolbar slot 2. The casts in the
        // private constructor read exactly these slots.
        includes.a(0, new String[]{"content_main"}, new int[]{1}, new int[]{R.layout.content_main});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 2);
    }

    public ActivityMainBinding(t.l.c component, View view) {
        // Three slots: 0 for the root, 1 for the include, 2 for the toolbar.
        this(component, view, ViewDataBinding.j(component, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityMainBinding(t.l.c component, View view, Object[] bindings) {
        super(component, view, 1, (BaseImageBinding) bindings[1], (Toolbar) bindings[2]);
        this.dirtyFlags = -1;
        ViewDataBinding includedBinding = this.contentMain;
        // Checked for null before the included binding is linked back to this one.
        if (includedBinding != null) {
            includedBinding.i = this;
        }
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        g();
    }

    @Override
    public void b() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // This binding's flags are cleared under the lock, but the included binding is called only
        // after the lock is released.
        this.contentMain.c();
    }

    @Override
    public boolean e() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Clean only if both this binding and the included one report nothing pending.
        if (this.contentMain.e()) {
            return true;
        }
        return false;
    }

    @Override
    public void g() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.contentMain.g();
        l();
    }
}
