/*
 * Binds the treatment form laid out under a ConstraintLayout root with nine views that have ids.
 * mapBindings fills a ten-slot array from sViewsWithIds. The private constructor casts the slots
 * into TreatmentEditBaseBinding's parameter order, keeps slot 0 as rootLayout, tags the root with
 * this binding and calls invalidateAll(). mDirtyFlags is the only state the rebind methods share,
 * and each touches it under the instance lock. executeBindings() clears it without writing any
 * view, and setVariable() and onFieldChange() reject every input.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public class TreatmentEditBinding extends TreatmentEditBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        {
            android.util.SparseIntArray processBinding_viewsWithIds = new android.util.SparseIntArray();
            processBinding_viewsWithIds.put(R.id.treatment_header, 1);
            processBinding_viewsWithIds.put(R.id.treatment_ok, 2);
            processBinding_viewsWithIds.put(R.id.treatment_delete, 3);
            processBinding_viewsWithIds.put(R.id.treatment_date_lay, 4);
            processBinding_viewsWithIds.put(R.id.treatment_date, 5);
            processBinding_viewsWithIds.put(R.id.treatment_disease_name_lay, 6);
            processBinding_viewsWithIds.put(R.id.treatment_disease_name, 7);
            processBinding_viewsWithIds.put(R.id.treatment_notes_lay, 8);
            processBinding_viewsWithIds.put(R.id.treatment_notes, 9);
            sViewsWithIds = processBinding_viewsWithIds;
        }
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TreatmentEditBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 and the nine ids numbered 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private TreatmentEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants date, date layout, delete, disease name, its layout, header, notes, notes
        // layout and save, so the slots go 5, 4, 3, 7, 6, 1, 9, 8, 2. treatment_ok at slot 2 ends
        // up as treatmentSave.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 from the field initializer with 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set. The lock keeps it consistent with
     * invalidateAll() and executeBindings().
     */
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
        // Returning false for every id tells callers that no variable was taken.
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

    // -1 marks every binding dirty until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
