package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the treatment editor. The three TextInputLayout wrappers and the header text are
 * accepted but not stored; only the inputs and buttons are.
 */
public abstract class TreatmentEditBaseBinding extends ViewDataBinding {

    public final TextInputEditText dateInput;
    public final MaterialButton okButton;
    public final AutoCompleteTextView diseaseNameDropdown;
    public final TextInputEditText notesInput;
    public final MaterialButton deleteButton;

    public static final int EMPTY_FLAGS = 0;

    /**
     * Argument order must match the subclass call. Several parameters share a type, so a swap
     * would still compile.
     */
    public TreatmentEditBaseBinding(Object component, View root, int localFieldCount
            , TextInputEditText dateInput
            , TextInputLayout treatmentDateLay
            , MaterialButton okButton
            , AutoCompleteTextView diseaseNameDropdown
            , TextInputLayout treatmentDiseaseNameLay
            , TextView treatmentHeader
            , TextInputEditText notesInput
            , TextInputLayout treatmentNotesLay
            , MaterialButton deleteButton
    ) {
    	super(component, root, localFieldCount);
    	this.dateInput = dateInput;
    	this.okButton = okButton;
    	this.diseaseNameDropdown = diseaseNameDropdown;
    	this.notesInput = notesInput;
    	this.deleteButton = deleteButton;
    }
}
