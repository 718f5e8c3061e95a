/*
 * Binds the main activity layout: a CoordinatorLayout root, a toolbar, and an included
 * content_main layout whose own binding this class nests and drives. The static tables tell
 * mapBindings which of the 3 slots each view fills. The constructor hands slots 1 and 2 to the
 * superclass, registers the included binding, tags the root and marks everything dirty. Rebinding,
 * pending checks and invalidation each act on this class's own flag and then forward to the
 * included binding, so the two layouts move together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class ActivityMainBinding extends ToolbarBaseBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final CoordinatorLayout rootLayout;
    public long dirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES = includes;
        // Slot 0 (the root view) includes content_main, and that layout's binding lands in slot 1.
        includes.setIncludes(0, new String[]{"content_main"}, new int[]{1}, new int[]{R.layout.content_main});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // The toolbar is found by id and goes to slot 2, which is why mapBindings is asked for 3
        // slots.
        sparseIntArray.put(R.id.toolbar, 2);
    }

    public ActivityMainBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityMainBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 1 holds the included layout's binding rather than a view, so it is cast to
        // BaseImageBinding; a mismatch throws ClassCastException here.
        super(component, view, 1, (BaseImageBinding) bindings[1], (Toolbar) bindings[2]);
        this.dirtyFlags = -1;
        ViewDataBinding includedBinding = this.contentMainIncluded;
        if (includedBinding != null) {
            // Marks the nested binding as contained, so its rebind requests are routed through
            // this binding instead of being scheduled on their own.
            setContainedBinding(includedBinding);
        }
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout = coordinatorLayout;
        coordinatorLayout.setTag((Object) null);
        // Stores this binding under the R.id.dataBinding key, which is where
        // DataBindingUtil.getBinding(view) looks for it.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work right after clearing this class's flag, so one
        // rebind pass covers both layouts.
        executeBindingsOn(this.contentMainIncluded);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending only in content_main still makes this binding report pending work.
        if (this.contentMainIncluded.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag value this class sets; any nonzero value counts as pending.
            this.dirtyFlags = 2;
        }
        this.contentMainIncluded.invalidateAll();
        // requestRebind is called after the lock is released, and it schedules a later pass rather
        // than running executeBindings inline.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }
}
