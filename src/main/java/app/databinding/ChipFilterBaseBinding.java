package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Holds the chip filter views: the group, its scroll view, a button, the list and chip.
 */
public abstract class ChipFilterBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0x0;

  @NonNull
  public final ChipGroup chipGroup;
  @NonNull
  public final HorizontalScrollView chipGroupScroll;
  @NonNull
  public final MaterialButton myPigeonIxteNo;
  @NonNull
  public final RecyclerView myPigeonRecycleView;
  @NonNull
  public final Chip chip;

  /**
   * All five chips have type Chip, so a caller must keep this order, or a different chip ends up
   * in chip.
   */
  public ChipFilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChipGroup chipGroup, HorizontalScrollView scrollView, MaterialButton button,
      RecyclerView recyclerView, Chip chipUtJunior, Chip chipJunior, Chip chipYearling,
      Chip chipOldBird, Chip chip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipGroup = chipGroup;
    this.chipGroupScroll = scrollView;
    this.myPigeonIxteNo = button;
    this.myPigeonRecycleView = recyclerView;
    this.chip = chipJunior;
  }
}
