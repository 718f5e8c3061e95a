/*
 * Concrete binding for the report form. mapBindings fills twelve slots from VIEWS_WITH_IDS, and
 * the private constructor casts slots 1 to 11 into BirdFormBinding's parameters, keeps slot 0 as
 * the root ScrollView, tags the root and invalidates. Nine of the eleven views are
 * TextInputEditText fields, so the slot order below is the main thing to keep correct.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.loftmanager.R;

public class ReportFormBinding extends BirdFormBinding {
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    // Index 0 is reserved for the root, so ids start at 1.
    VIEWS_WITH_IDS.put(R.id.club_name, 1);
    VIEWS_WITH_IDS.put(R.id.race_name, 2);
    VIEWS_WITH_IDS.put(R.id.category, 3);
    VIEWS_WITH_IDS.put(R.id.race_location, 4);
    VIEWS_WITH_IDS.put(R.id.time_taken_unit, 5);
    VIEWS_WITH_IDS.put(R.id.result_bird_ring_option, 6);
    VIEWS_WITH_IDS.put(R.id.total_birds, 7);
    VIEWS_WITH_IDS.put(R.id.nos_result, 8);
    VIEWS_WITH_IDS.put(R.id.point, 9);
    VIEWS_WITH_IDS.put(R.id.velocity_decimal, 10);
    VIEWS_WITH_IDS.put(R.id.generate_report, 11);
  }

  // views
  @NonNull
  public final ScrollView rootLayout;

  public ReportFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root plus eleven ids; the count must stay one above the highest index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEWS_WITH_IDS));
  }
  private ReportFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // Arguments run in alphabetical order of the view id names, which gives slots 3, 1, 11, 8, 9,
    // 4, 2, 6, 5, 7, 10: category (slot 3) comes first and velocity_decimal (slot 10) last. A swap
    // between two text-field slots passes every cast, so it can only be caught by checking names.
    super(bindingComponent, root, 0
        , (TextInputEditText) bindings[3]
        , (TextInputEditText) bindings[1]
        , (Button) bindings[11]
        , (TextInputEditText) bindings[8]
        , (TextInputEditText) bindings[9]
        , (TextInputEditText) bindings[4]
        , (TextInputEditText) bindings[2]
        , (SwitchCompat) bindings[6]
        , (TextInputEditText) bindings[5]
        , (TextInputEditText) bindings[7]
        , (TextInputEditText) bindings[10]
        );
    this.rootLayout = (ScrollView) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
