/*
 * Binding for a CoordinatorLayout that includes the content_race layout and holds a Toolbar.
 * mapBindings uses INCLUDES to place the included binding in slot 1 and VIEWS_WITH_IDS to place
 * the toolbar in slot 2. invalidateAll, hasPendingBindings and executeBindings each act on this
 * binding and then on the included one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class ToolbarRaceBinding extends ToolbarBaseBinding2 {
  /**
   * One entry per slot: the root, the include and the toolbar.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);

  public static final SparseIntArray VIEWS_WITH_IDS;
  static {
    // Declares that the view at index 0, the root, includes content_race, whose binding goes into
    // slot 1.
    INCLUDES.setIncludes(0, new String[] {"content_race"}, new int[] {1}, new int[] {com.dranolix.loftmanager.R.layout.content_race});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.toolbar_race, 2);
  }
  /**
   * All bits are set, so hasPendingBindings() returns true until executeBindings() clears the flags.
   */
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final CoordinatorLayout rootLayout;

    public ToolbarRaceBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots; INCLUDES makes slot 1 hold the included binding rather than a view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
  private ToolbarRaceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (BaseBottomNavBinding) bindings[1]
        , (Toolbar) bindings[2]
        );
    // setContainedBinding links the include to this binding, so its rebinds go through the parent.
    ViewDataBinding includedBinding = this.appBarMainIncluded;
    if (includedBinding != null) {
        // register this binding as the containing binding of the include
        setContainedBinding(includedBinding);
    }
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 1 rather than bit 0; any nonzero value marks a rebind as pending.
        dirtyFlags = 0x2;
    }
    appBarMainIncluded.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include also counts, so this returns true even when this binding's own
    // flags are clear.
    if (appBarMainIncluded.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0;
    }
    // Runs the include's pending bindings after clearing this binding's flags.
    executeBindingsOn(appBarMainIncluded);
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
