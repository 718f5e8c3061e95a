/*
 * Holds the editable views of a treatment form as public final fields: a date input, a
 * disease-name AutoCompleteTextView, a notes input, and delete and save MaterialButtons. The
 * constructor also accepts three TextInputLayouts and a header TextView but does not store them.
 * inflate() builds the binding from R.layout.fragment_add_disease through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.loftmanager.R;

public abstract class TreatmentEditBaseBinding extends ViewDataBinding {

    public final TextInputEditText dateInput;
    public final MaterialButton treatmentDelete;
    public final AutoCompleteTextView treatmentDiseaseName;
    public final TextInputEditText treatmentNotes;
    public final MaterialButton treatmentSave;

    public static final int EMPTY_FLAGS = 0;

    public TreatmentEditBaseBinding(Object component, View root, int localFieldCount
            , TextInputEditText dateInput
            , TextInputLayout treatmentDateLay
            , MaterialButton treatmentDelete
            , AutoCompleteTextView treatmentDiseaseName
            , TextInputLayout treatmentDiseaseNameLay
            , TextView treatmentHeader
            , TextInputEditText treatmentNotes
            , TextInputLayout treatmentNotesLay
            , MaterialButton treatmentSave
    ) {
    	super(component, root, localFieldCount);
    	this.dateInput = dateInput;
    	this.treatmentDelete = treatmentDelete;
    	this.treatmentDiseaseName = treatmentDiseaseName;
    	this.treatmentNotes = treatmentNotes;
    	this.treatmentSave = treatmentSave;
    }

    public static TreatmentEditBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the form comes back unattached, whatever attachToRoot says; otherwise
        // attachToRoot decides whether it is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_disease, root, attachToRoot);
    }
}
