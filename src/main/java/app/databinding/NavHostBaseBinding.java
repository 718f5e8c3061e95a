/*
 * Abstract binding for a layout that hosts a FragmentContainerView; it keeps the root LinearLayout
 * as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class NavHostBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The root is stored here, so subclasses can read rootLayout as soon as super returns.
   */
  public NavHostBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, FragmentContainerView navHostFragmentClub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
