/*
 * Binds the add-pair form: a ConstraintLayout root and 60 id'd views that mapBindings collects
 * into a 61-slot array. The constructor passes those views, cast and reordered, to
 * DetailFormBaseBinding, then stores the root and registers the binding on it. The layout has no
 * includes, variables or observed fields, so the flag lifecycle is all that runs. invalidateAll
 * sets the flag and asks for a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dranolix.loftmanager.R;

public class AddPairBinding extends DetailFormBaseBinding {
    /**
     * Maps a view id to its slot in the array that mapBindings fills. It is filled once in the
     * static block and only read after that.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        // Slots 1 to 60 follow the layout's id order. Slot 0 is left for the root view, which the
        // constructor reads as bindings[0].
        VIEWS_WITH_IDS.put(R.id.addPairScrollView, 1);
        VIEWS_WITH_IDS.put(R.id.add_pair_pic_layout, 2);
        VIEWS_WITH_IDS.put(R.id.add_pair_pic1, 3);
        VIEWS_WITH_IDS.put(R.id.add_pair_pic2, 4);
        VIEWS_WITH_IDS.put(R.id.add_pair_edit_image, 5);
        VIEWS_WITH_IDS.put(R.id.add_pair_card_view_radio, 6);
        VIEWS_WITH_IDS.put(R.id.add_pair_type_radio_group, 7);
        VIEWS_WITH_IDS.put(R.id.add_pair_type_basic, 8);
        VIEWS_WITH_IDS.put(R.id.add_pair_type_inc_for, 9);
        VIEWS_WITH_IDS.put(R.id.add_pair_type_inc_at, 10);
        VIEWS_WITH_IDS.put(R.id.add_pair_nest_no_lay, 11);
        VIEWS_WITH_IDS.put(R.id.add_pair_nest_no, 12);
        VIEWS_WITH_IDS.put(R.id.add_pair_type_lay, 13);
        VIEWS_WITH_IDS.put(R.id.add_pair_type, 14);
        VIEWS_WITH_IDS.put(R.id.add_pair_add_father, 15);
        VIEWS_WITH_IDS.put(R.id.add_pair_father_image, 16);
        VIEWS_WITH_IDS.put(R.id.add_pair_father_name, 17);
        VIEWS_WITH_IDS.put(R.id.add_pair_add_mother, 18);
        VIEWS_WITH_IDS.put(R.id.add_pair_mother_image, 19);
        VIEWS_WITH_IDS.put(R.id.add_pair_mother_name, 20);
        VIEWS_WITH_IDS.put(R.id.add_pair_layout_extra, 21);
        VIEWS_WITH_IDS.put(R.id.add_pair_extra_title, 22);
        VIEWS_WITH_IDS.put(R.id.add_pair_nest_no_extra_lay, 23);
        VIEWS_WITH_IDS.put(R.id.add_pair_nest_no_extra, 24);
        VIEWS_WITH_IDS.put(R.id.add_pair_type_extra_lay, 25);
        VIEWS_WITH_IDS.put(R.id.add_pair_type_extra, 26);
        VIEWS_WITH_IDS.put(R.id.add_pair_add_father_extra_lay, 27);
        VIEWS_WITH_IDS.put(R.id.add_pair_add_father_extra, 28);
        VIEWS_WITH_IDS.put(R.id.add_pair_add_mother_extra_lay, 29);
        VIEWS_WITH_IDS.put(R.id.add_pair_add_mother_extra, 30);
        VIEWS_WITH_IDS.put(R.id.add_pair_loft_name_lay, 31);
        VIEWS_WITH_IDS.put(R.id.add_pair_loft_name, 32);
        VIEWS_WITH_IDS.put(R.id.add_pair_pair_count_lay, 33);
        VIEWS_WITH_IDS.put(R.id.add_pair_pair_count, 34);
        VIEWS_WITH_IDS.put(R.id.textView1, 35);
        VIEWS_WITH_IDS.put(R.id.add_pair_first_egg_lay, 36);
        VIEWS_WITH_IDS.put(R.id.add_pair_first_egg, 37);
        VIEWS_WITH_IDS.put(R.id.add_pair_first_egg_delete, 38);
        VIEWS_WITH_IDS.put(R.id.add_pair_second_egg_lay, 39);
        VIEWS_WITH_IDS.put(R.id.add_pair_second_egg, 40);
        VIEWS_WITH_IDS.put(R.id.add_pair_second_egg_delete, 41);
        VIEWS_WITH_IDS.put(R.id.add_pair_activation_lay, 42);
        VIEWS_WITH_IDS.put(R.id.add_pair_activation, 43);
        VIEWS_WITH_IDS.put(R.id.add_pair_hatching_lay, 44);
        VIEWS_WITH_IDS.put(R.id.add_pair_hatching, 45);
        VIEWS_WITH_IDS.put(R.id.add_pair_wear_ring_lay, 46);
        VIEWS_WITH_IDS.put(R.id.add_pair_wear_ring, 47);
        VIEWS_WITH_IDS.put(R.id.textView2, 48);
        VIEWS_WITH_IDS.put(R.id.add_pair_nos_activated_lay, 49);
        VIEWS_WITH_IDS.put(R.id.add_pair_nos_activated, 50);
        VIEWS_WITH_IDS.put(R.id.add_pair_nos_hatched_lay, 51);
        VIEWS_WITH_IDS.put(R.id.add_pair_nos_hatched, 52);
        VIEWS_WITH_IDS.put(R.id.add_pair_ring1_lay, 53);
        VIEWS_WITH_IDS.put(R.id.add_pair_ring1, 54);
        VIEWS_WITH_IDS.put(R.id.add_pair_ring2_lay, 55);
        VIEWS_WITH_IDS.put(R.id.add_pair_ring2, 56);
        VIEWS_WITH_IDS.put(R.id.add_pair_notes_lay, 57);
        VIEWS_WITH_IDS.put(R.id.add_pair_notes, 58);
        VIEWS_WITH_IDS.put(R.id.add_pair_save_pair, 59);
        VIEWS_WITH_IDS.put(R.id.add_pair_send_pair, 60);
    }

    public AddPairBinding(DataBindingComponent component, View view) {
        // 61 is one more than the highest slot (60), so the root at index 0 fits. Adding a view
        // means adding an id above and raising this count.
        this(component, view, ViewDataBinding.mapBindings(component, view, 61, null, VIEWS_WITH_IDS));
    }

    private AddPairBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order; for example, the
        // first two are slots 43 (a TextView) and 42 (a CardView). Each cast must match the view's
        // type in the layout, or building the binding throws ClassCastException.
        super(component, view, 0, (TextView) bindings[43], (CardView) bindings[42], (CardView) bindings[15],
                (TextInputEditText) bindings[28], (TextInputLayout) bindings[27], (CardView) bindings[18],
                (TextInputEditText) bindings[30], (TextInputLayout) bindings[29], (CardView) bindings[6],
                (ImageView) bindings[5], (TextView) bindings[22], (ImageView) bindings[16],
                (MaterialTextView) bindings[17], (TextView) bindings[37], (ImageButton) bindings[38],
                (CardView) bindings[36], (TextView) bindings[45], (CardView) bindings[44],
                (ConstraintLayout) bindings[21], (TextInputEditText) bindings[32], (TextInputLayout) bindings[31],
                (ImageView) bindings[19], (MaterialTextView) bindings[20], (TextInputEditText) bindings[12],
                (TextInputEditText) bindings[24], (TextInputLayout) bindings[23], (TextInputLayout) bindings[11],
                (TextInputEditText) bindings[50], (TextInputLayout) bindings[49], (TextInputEditText) bindings[52],
                (TextInputLayout) bindings[51], (TextInputEditText) bindings[58], (TextInputLayout) bindings[57],
                (TextInputEditText) bindings[34], (TextInputLayout) bindings[33], (ImageView) bindings[3],
                (ImageView) bindings[4], (ConstraintLayout) bindings[2], (TextInputEditText) bindings[54],
                (TextInputLayout) bindings[53], (TextInputEditText) bindings[56], (TextInputLayout) bindings[55],
                (Button) bindings[59], (NestedScrollView) bindings[1], (TextView) bindings[40],
                (ImageButton) bindings[41], (CardView) bindings[39], (Button) bindings[60],
                (TextInputEditText) bindings[14], (RadioButton) bindings[8], (TextInputEditText) bindings[26],
                (TextInputLayout) bindings[25], (RadioButton) bindings[10], (RadioButton) bindings[9],
                (TextInputLayout) bindings[13], (RadioGroup) bindings[7], (TextView) bindings[47],
                (CardView) bindings[46], (TextView) bindings[35], (TextView) bindings[48]);
        // Every bit is set here, and invalidateAll() below replaces this with 1 before the
        // constructor returns.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        // Clears the root's layout tag; from here on the view is reached through rootLayout.
        constraintLayout.setTag((Object) null);
        // Stores this binding under R.id.dataBinding, so DataBindingUtil.getBinding(view) on the
        // root returns it.
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and schedules a first pass, so executeBindings runs once after
        // creation even if nobody calls invalidateAll again.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // dirtyFlags is a 64-bit long, and Java may split unsynchronized long writes.
        // executeBindings(), hasPendingBindings() and invalidateAll() all take this lock, so none
        // of them sees a half-written value.
        synchronized (this) {
            // No view expressions are bound, so clearing the flag is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 set while the constructor
            // runs.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag bit this class uses.
            this.dirtyFlags = 1;
        }
        // Called outside the lock, so the monitor is not held while the rebind is scheduled.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist in this layout, so every id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observed field never marks this binding dirty.
        return false;
    }
}
