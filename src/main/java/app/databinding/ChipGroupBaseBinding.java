package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds the chip group, its horizontal scroll view, the list and a button as final fields.
 */
public abstract class ChipGroupBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0x0;

  @NonNull
  public final ChipGroup chipGroup;
  @NonNull
  public final HorizontalScrollView scrollView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final Button button;

  /**
   * The five trailing Chip parameters share one type, so the compiler does not check their order.
   */
  public ChipGroupBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, HorizontalScrollView scrollView, RecyclerView recyclerView,
      Button button, Chip chipCock, Chip chipHen, Chip chipUtYearling, Chip chipUtCock,
      Chip chipUtHen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.button = button;
  }
}
