/*
 * Abstract binding holding an ImageButton and a TextView, both set once from the constructor
 * arguments in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0x0;

  @NonNull
  public final ImageButton imageButton;
  @NonNull
  public final TextView textView;

  /**
   * Both views are stored as given; the subclass decides which inflated views arrive here.
   */
  public ImageButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton = imageButton;
    this.textView = textView;
  }
}
