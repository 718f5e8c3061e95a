/*
 * Wraps the race stop-time form: mapBindings walks the view tree and fills twenty-six slots, with
 * a LinearLayout in slot 0. The private constructor passes them to FormBaseBinding in that class's
 * parameter order, clears the slot 0 tag and stores this binding on the root. Besides the listed
 * views, the chip group and six labels are passed up too. No data is bound, so the only state is
 * the dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.loftmanager.R;

public class StopFormBinding extends FormBaseBinding {


    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the order of the ids here, 1 through 25. The constructor depends on these
        // numbers, so adding or moving an id means updating its casts and the slot count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stop_type_group, 1);
        sViewsWithIds.put(R.id.stop_type_actual, 2);
        sViewsWithIds.put(R.id.stop_type_flying, 3);
        sViewsWithIds.put(R.id.stop_type_individual, 4);
        sViewsWithIds.put(R.id.stop_actual_layout, 5);
        sViewsWithIds.put(R.id.textView23, 6);
        sViewsWithIds.put(R.id.actual_date, 7);
        sViewsWithIds.put(R.id.chipGroup2, 8);
        sViewsWithIds.put(R.id.chip_today, 9);
        sViewsWithIds.put(R.id.chip_tomorrow, 10);
        sViewsWithIds.put(R.id.textView24, 11);
        sViewsWithIds.put(R.id.stop_race_time_picker, 12);
        sViewsWithIds.put(R.id.stop_flying_layout, 13);
        sViewsWithIds.put(R.id.textView25, 14);
        sViewsWithIds.put(R.id.stop_flying_hr, 15);
        sViewsWithIds.put(R.id.textView26, 16);
        sViewsWithIds.put(R.id.stop_flying_min, 17);
        sViewsWithIds.put(R.id.textView27, 18);
        sViewsWithIds.put(R.id.stop_flying_sec, 19);
        sViewsWithIds.put(R.id.stop_individual_layout, 20);
        sViewsWithIds.put(R.id.textView30, 21);
        sViewsWithIds.put(R.id.ratio, 22);
        sViewsWithIds.put(R.id.refresh_parti_button, 23);
        sViewsWithIds.put(R.id.ratio_recycle_view, 24);
        sViewsWithIds.put(R.id.ok, 25);
    }
    // views
    public final LinearLayout mboundView0;

    public StopFormBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-six slots: slot 0 plus 25 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private StopFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in superclass parameter order, not slot order: the first is slot 7
        // (actual_date), the OK button is slot 25, the ratio input slot 22 and the time picker
        // slot 12.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[7]
            , (ChipGroup) bindings[8]
            , (Chip) bindings[9]
            , (Chip) bindings[10]
            , (Button) bindings[25]
            , (EditText) bindings[22]
            , (RecyclerView) bindings[24]
            , (Button) bindings[23]
            , (ConstraintLayout) bindings[5]
            , (EditText) bindings[15]
            , (ConstraintLayout) bindings[13]
            , (EditText) bindings[17]
            , (EditText) bindings[19]
            , (ConstraintLayout) bindings[20]
            , (TimePicker) bindings[12]
            , (RadioButton) bindings[2]
            , (RadioButton) bindings[3]
            , (RadioGroup) bindings[1]
            , (RadioButton) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[21]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the slot 0 view's tag, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit, as super was given a local field count of 0; the all-ones initializer
                // value has already been replaced by this point.
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false because no variable of any id is accepted by this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
