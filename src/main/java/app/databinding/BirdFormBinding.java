package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract base for a bird form made of text inputs, a save button and an active switch.
 */
public abstract class BirdFormBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextInputEditText nameInput;

    public final TextInputEditText ringInput;

    public final Button saveButton;

    public final TextInputEditText yearInput;

    public final TextInputEditText colorInput;

    public final TextInputEditText sexInput;

    public final TextInputEditText tagInput;

    public final SwitchCompat activeSwitch;
    public final TextInputEditText noteInput;
    public final TextInputEditText extraInput;
    public final TextInputEditText commentInput;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Nine of the view parameters are TextInputEditText, so the compiler cannot catch two of them
     * passed in the wrong order. Subclasses must follow this exact sequence.
     */
    public BirdFormBinding(Object bindingComponent, View root, int localFieldCount, TextInputEditText nameInput,
            TextInputEditText ringInput, Button saveButton, TextInputEditText yearInput,
            TextInputEditText colorInput, TextInputEditText sexInput, TextInputEditText tagInput,
            SwitchCompat activeSwitch, TextInputEditText noteInput, TextInputEditText extraInput,
            TextInputEditText commentInput) {
        super(bindingComponent, root, localFieldCount);
        this.nameInput = nameInput;
        this.ringInput = ringInput;
        this.saveButton = saveButton;
        this.yearInput = yearInput;
        this.colorInput = colorInput;
        this.sexInput = sexInput;
        this.tagInput = tagInput;
        this.activeSwitch = activeSwitch;
        this.noteInput = noteInput;
        this.extraInput = extraInput;
        this.commentInput = commentInput;
    }
}
