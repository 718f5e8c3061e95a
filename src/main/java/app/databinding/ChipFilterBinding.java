package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for a chip filter with two text inputs.
 */
public abstract class ChipFilterBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final Button button;

    public final ChipGroup chipGroup;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The button field is copied from fill. chipScroll, chipTitle, both input layouts and textView
     * are not kept.
     */
    public ChipFilterBinding(Object dataBindingComponent, View root, int localFieldCount,
            ChipGroup chipGroup, HorizontalScrollView chipScroll, TextView chipTitle, Button fill,
            TextInputEditText firstInput, TextInputLayout firstInputLayout, TextInputEditText secondInput,
            TextInputLayout secondInputLayout, TextView textView) {
        super(dataBindingComponent, root, localFieldCount);
        this.chipGroup = chipGroup;
        this.button = fill;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }
}
