/*
 * Concrete binding for the add-pigeon form. The public constructor has mapBindings walk the view
 * tree into a 45-slot array using VIEWS_WITH_IDS, and the private constructor casts each slot and
 * passes it by position to AddPairLayoutBinding, keeping slot 0 as the root ConstraintLayout. The
 * layout has no variables or observed fields, so binding comes down to one dirty flag:
 * invalidateAll sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dranolix.loftmanager.R;

public class IxteNoBinding extends AddPairLayoutBinding {
  /**
   * Each entry maps a view id to its index in the bindings array; indexes 1 to 44 are used and
   * index 0 is kept for the root.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
  /**
   * -1L has every bit set, so a new binding reports true from hasPendingBindings() until
   * executeBindings() runs.
   */
  public long dirtyFlags = -1L;

  static {
    VIEWS_WITH_IDS.put(R.id.nestedScrollView, 1);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_pic_layout, 2);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_pic, 3);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_edit_image, 4);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_card_view_radio, 5);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_type_radio_group, 6);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_type_alive, 7);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_type_dead, 8);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_type_sold, 9);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_type_missing, 10);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_ring_id_lay, 11);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_ring_id, 12);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_year_lay, 13);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_year, 14);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_color_lay, 15);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_color, 16);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_pigeon_type_lay, 17);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_pigeon_type, 18);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_sex_lay, 19);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_sex, 20);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_add_father, 21);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_father_image, 22);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_father_name, 23);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_add_mother, 24);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_mother_image, 25);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_mother_name, 26);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_loft_name_lay, 27);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_loft_name, 28);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_pair_count_lay, 29);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_pair_count, 30);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_notes_lay, 31);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_notes, 32);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_race_history_card, 33);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_race_history_name, 34);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_race_history_add, 35);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_race_history_recycle, 36);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_race_history_null_text, 37);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_disease_card, 38);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_disease_name, 39);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_disease_recycle, 40);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_disease_null_text, 41);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_edit_fab, 42);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_tree_fab, 43);
    VIEWS_WITH_IDS.put(R.id.add_pigeon_save_pigeon, 44);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public IxteNoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count is 45 because the highest index in VIEWS_WITH_IDS is 44 and index 0 holds the
    // root; the count must stay one above the highest index when an id is added.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 45, null, VIEWS_WITH_IDS));
  }
  private IxteNoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
    // The order follows AddPairLayoutBinding's parameter list, not slot order; for example, the
    // status views go in as slots 7, 8, 10, 6, 9 (alive, dead, missing, the group, sold). A cast
    // only catches a wrong type, so swapping two slots of the same type, such as two
    // TextInputEditText fields, compiles and runs but wires the wrong view.
    super(bindingComponent, root, 0
        , (CardView) bindings[21]
        , (CardView) bindings[24]
        , (CardView) bindings[5]
        , (AutoCompleteTextView) bindings[16]
        , (TextInputLayout) bindings[15]
        , (CardView) bindings[38]
        , (MaterialTextView) bindings[39]
        , (TextView) bindings[41]
        , (RecyclerView) bindings[40]
        , (FloatingActionButton) bindings[42]
        , (ImageView) bindings[4]
        , (ImageView) bindings[22]
        , (MaterialTextView) bindings[23]
        , (TextInputEditText) bindings[28]
        , (TextInputLayout) bindings[27]
        , (ImageView) bindings[25]
        , (MaterialTextView) bindings[26]
        , (TextInputEditText) bindings[32]
        , (TextInputLayout) bindings[31]
        , (TextInputEditText) bindings[30]
        , (TextInputLayout) bindings[29]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (TextInputEditText) bindings[18]
        , (TextInputLayout) bindings[17]
        , (Button) bindings[35]
        , (CardView) bindings[33]
        , (MaterialTextView) bindings[34]
        , (TextView) bindings[37]
        , (RecyclerView) bindings[36]
        , (TextInputEditText) bindings[12]
        , (TextInputLayout) bindings[11]
        , (Button) bindings[44]
        , (AutoCompleteTextView) bindings[20]
        , (TextInputLayout) bindings[19]
        , (FloatingActionButton) bindings[43]
        , (RadioButton) bindings[7]
        , (RadioButton) bindings[8]
        , (RadioButton) bindings[10]
        , (RadioGroup) bindings[6]
        , (RadioButton) bindings[9]
        , (AutoCompleteTextView) bindings[14]
        , (TextInputLayout) bindings[13]
        , (NestedScrollView) bindings[1]
        );
    // Slot 0 holds the root view of the inflated tree, kept here as rootLayout.
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag; the binding is stored under the keyed R.id.dataBinding tag on
    // the next line instead.
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Runs last, so every field, including rootLayout, is assigned before a rebind is requested.
    invalidateAll();
  }
  /**
   * Sets the dirty flag under the lock, then calls requestRebind outside it, which schedules
   * executeBindings rather than running it here.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1;
    }
    requestRebind();
  }

  /**
   * Reads dirtyFlags under the same lock that invalidateAll and executeBindings use; any nonzero
   * value, including the initial -1L, counts as pending.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Clearing the flags is the whole job, since no view here takes a bound value.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0x0;
    }
  }

  /**
   * Returns false for every id, meaning no variable was accepted.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  /**
   * Returns false, so a change in an observed field never triggers a rebind; the super call
   * declared zero local fields.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
