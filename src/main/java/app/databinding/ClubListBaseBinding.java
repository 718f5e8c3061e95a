/*
 * Abstract binding for the all-clubs screen that exposes only its RecyclerView; inflate() creates
 * the concrete binding from the fragment_all_clubs layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

public abstract class ClubListBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0x0;

  @NonNull
  public final RecyclerView clubListRecycle;

  public ClubListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clubListRecycle = recyclerView;
  }

  /**
   * If the layout's generated binding is not a ClubListBaseBinding, the return throws a
   * ClassCastException.
   */
  public static ClubListBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_all_clubs, root, attachToRoot);
  }
}
