package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the club list RecyclerView. The field is final and set once, here.
 */
public abstract class ClubListBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0x0;

  @NonNull
  public final RecyclerView recyclerView;

  public ClubListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
