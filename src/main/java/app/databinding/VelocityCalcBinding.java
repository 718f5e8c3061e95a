/*
 * Wraps the velocity calculator screen: mapBindings fills twenty-four slots, with a
 * NestedScrollView in slot 0. The slots cover the KMs, Mts, HH1, MM1, SS1, HH2, MM2 and SS2
 * inputs, the calculate button, and the result and label texts. The private constructor passes
 * them to EditRaceBinding, clears the slot 0 tag and stores this binding on the root. No
 * expressions are bound, so the only state is the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.dranolix.loftmanager.R;

public class VelocityCalcBinding extends EditRaceBinding {


    public static final SparseIntArray sViewsWithIds;

    static {
        // Ids are numbered 1 to 23 in the order listed; slot 0 is left for the view not listed
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView9, 1);
        sViewsWithIds.put(R.id.textView10, 2);
        sViewsWithIds.put(R.id.textView11, 3);
        sViewsWithIds.put(R.id.KMs, 4);
        sViewsWithIds.put(R.id.Mts, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.textView5, 8);
        sViewsWithIds.put(R.id.textView6, 9);
        sViewsWithIds.put(R.id.HH1, 10);
        sViewsWithIds.put(R.id.MM1, 11);
        sViewsWithIds.put(R.id.SS1, 12);
        sViewsWithIds.put(R.id.textView7, 13);
        sViewsWithIds.put(R.id.HH2, 14);
        sViewsWithIds.put(R.id.MM2, 15);
        sViewsWithIds.put(R.id.SS2, 16);
        sViewsWithIds.put(R.id.calculate_velocity, 17);
        sViewsWithIds.put(R.id.textView13, 18);
        sViewsWithIds.put(R.id.time_taken, 19);
        sViewsWithIds.put(R.id.textView14, 20);
        sViewsWithIds.put(R.id.velocity, 21);
        sViewsWithIds.put(R.id.textView15, 22);
        sViewsWithIds.put(R.id.kph, 23);
    }

    public VelocityCalcBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty-four slots: slot 0 and ids 1 through 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    private VelocityCalcBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: HH1 (slot 10) and HH2 (slot 14) come
        // first, then KMs (4), MM1 (11), MM2 (15), Mts (5), SS1 (12) and SS2 (16). The calculate
        // button (17) and the NestedScrollView (0) follow.
        super(bindingComponent, root, 0
            , (EditText) bindings[10]
            , (EditText) bindings[14]
            , (EditText) bindings[4]
            , (EditText) bindings[11]
            , (EditText) bindings[15]
            , (EditText) bindings[5]
            , (EditText) bindings[12]
            , (EditText) bindings[16]
            , (MaterialButton) bindings[17]
            , (NestedScrollView) bindings[0]
            , (TextView) bindings[23]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[18]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            );
        // calculateVelocityScrollview is read from the superclass; its tag is cleared before
        // setRootTag stores this binding on the root.
        this.calculateVelocityScrollview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, matching a local field count of 0.
                this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
