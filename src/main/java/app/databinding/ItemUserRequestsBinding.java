/*
 * Abstract binding that stores the single ImageView a subclass passes in, after the
 * ViewDataBinding setup. FinalImageBinding and ImageOnlyBinding both supply their image_view here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemUserRequestsBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0x0;

  @NonNull
  public final ImageView imageView;

  public ItemUserRequestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) 
  {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
