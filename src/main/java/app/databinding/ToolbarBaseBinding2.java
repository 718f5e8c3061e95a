/*
 * Abstract binding for a toolbar layout with an included content layout. It keeps the included
 * binding as appBarMainIncluded so the subclass can pass invalidation and rebinding on to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding2 extends ViewDataBinding {
  @NonNull
  public final BaseBottomNavBinding appBarMainIncluded;

  /**
   * ToolbarRaceBinding passes appBarMainIncluded from slot 1 of its bindings array.
   */
  public ToolbarBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BaseBottomNavBinding contentRaceBinding, Toolbar toolbarRace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarMainIncluded = contentRaceBinding;
  }
}
