/*
 * Exposes a form's views as public final fields: three text inputs, a drop-down text view and two
 * buttons. A subclass passes in the views, and the constructor keeps the edit texts, buttons and
 * drop-down but drops the four TextInputLayout wrappers. inflate builds the binding from
 * R.layout.fragment_pedigree_notes through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.loftmanager.R;

public abstract class EditClubBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final Button delete;

    public final TextInputEditText distance;

    public final TextInputEditText clubName;

    public final Button saveButton;

    public final AutoCompleteTextView year;

    public final TextInputEditText prize;

    static {
        DEFAULT_VALUE = 0;
    }

    public EditClubBinding(Object dataBindingComponent, View root, int localFieldCount,
            TextInputEditText clubNameInput, TextInputLayout clubNameLayout, Button deleteButton,
            TextInputEditText distanceInput, TextInputLayout distanceLayout,
            TextInputEditText prizeInput, TextInputLayout prizeLayout, Button saveButton,
            AutoCompleteTextView yearDropdown, TextInputLayout yearLayout) {
        super(dataBindingComponent, root, localFieldCount);
        // Field names are shorter than their arguments: clubName from clubNameInput, delete from
        // deleteButton, distance from distanceInput, prize from prizeInput and year from
        // yearDropdown.
        this.clubName = clubNameInput;
        this.delete = deleteButton;
        this.distance = distanceInput;
        this.prize = prizeInput;
        this.saveButton = saveButton;
        this.year = yearDropdown;
    }

    public static EditClubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_pedigree_notes, root, attachToRoot);
    }
}
