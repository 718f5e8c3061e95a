/*
 * Abstract binding for a screen with a scrolling chip group, a list and a button. Subclasses pass
 * the views in, and inflate() builds the concrete binding from the fragment_select_bird_for_race
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dranolix.loftmanager.R;

public abstract class ChipGroupBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0x0;

  @NonNull
  public final ChipGroup chipGroup;
  @NonNull
  public final HorizontalScrollView chipGroupScroll;
  @NonNull
  public final RecyclerView myPigeonRecycleView;
  @NonNull
  public final Button button;

  /**
   * Arguments are positional, so a caller must pass views in exactly this order; the four fields
   * below are set before any subclass code runs.
   */
  public ChipGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, HorizontalScrollView scrollView, RecyclerView recyclerView,
      Button button, Chip chipCock, Chip chipHen, Chip chipUtYearling, Chip chipUtCock,
      Chip chipUtHen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.chipGroupScroll = scrollView;
    this.myPigeonRecycleView = recyclerView;
    this.button = button;
  }

  /**
   * The binding type is inferred from the return type, so the layout's generated binding must
   * extend this class or the return throws ClassCastException; with attachToRoot true the new view
   * is added to root.
   */
  public static ChipGroupBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_select_bird_for_race, root, attachToRoot);
  }
}
