package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the club edit form. The form has text inputs for name, distance and prize, a
 * year dropdown, and save and delete buttons.
 */
public abstract class EditClubBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final Button deleteButton;

    public final TextInputEditText distanceInput;

    public final TextInputEditText clubNameInput;

    public final Button saveButton;

    public final AutoCompleteTextView yearDropdown;

    public final TextInputEditText prizeInput;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Only the edit fields and buttons are stored. The three TextInputLayout wrappers and
     * yearLayout have no fields, so they are reached only through the root view.
     */
    public EditClubBinding(Object dataBindingComponent, View root, int localFieldCount,
            TextInputEditText clubNameInput, TextInputLayout clubNameLayout, Button deleteButton,
            TextInputEditText distanceInput, TextInputLayout distanceLayout,
            TextInputEditText prizeInput, TextInputLayout prizeLayout, Button saveButton,
            AutoCompleteTextView yearDropdown, TextInputLayout yearLayout) {
        super(dataBindingComponent, root, localFieldCount);
        this.clubNameInput = clubNameInput;
        this.deleteButton = deleteButton;
        this.distanceInput = distanceInput;
        this.prizeInput = prizeInput;
        this.saveButton = saveButton;
        this.yearDropdown = yearDropdown;
    }
}
