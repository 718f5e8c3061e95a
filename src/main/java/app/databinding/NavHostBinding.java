/*
 * Concrete binding for the nav host layout. mapBindings fills slot 0 with the root and slot 1 with
 * nav_host_fragment_club, both go to the base constructor, and the binding is then tagged on the
 * root and invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.dranolix.loftmanager.R;

public class NavHostBinding extends NavHostBaseBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS.put(R.id.nav_host_fragment_club, 1);
  }

  public NavHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root and the fragment container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
  }
  private NavHostBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Here the root goes up through the base constructor, so rootLayout is already assigned when
    // the next lines use it.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (FragmentContainerView) bindings[1]
        );
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The layout has no variables, so the rebind this schedules only clears dirtyFlags.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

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
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0;
    }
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
