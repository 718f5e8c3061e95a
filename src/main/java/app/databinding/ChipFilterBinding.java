/*
 * Declares a binding that exposes one button, a chip group and two text inputs as public final
 * fields. A subclass supplies the views to the constructor, which keeps four of them. inflate is
 * the entry point: it inflates R.layout.dialog_select_bird_details through DataBindingUtil and
 * returns the result as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dranolix.loftmanager.R;

public abstract class ChipFilterBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than at its declaration, so it is not a compile-time
     * constant and other classes read it at run time instead of inlining 0.
     */
    public static final int DEFAULT_VALUE;

    public final Button button;

    public final ChipGroup chipGroupDialog;

    public final TextInputEditText textLayoutInnerTag;

    public final TextInputEditText textLayoutOuterTagNo;

    static {
        DEFAULT_VALUE = 0;
    }

    public ChipFilterBinding(Object dataBindingComponent, View root, int localFieldCount,
            ChipGroup chipGroup, HorizontalScrollView chipScroll, TextView chipTitle, Button fill,
            TextInputEditText firstInput, TextInputLayout firstInputLayout, TextInputEditText secondInput,
            TextInputLayout secondInputLayout, TextView textView) {
        super(dataBindingComponent, root, localFieldCount);
        // Several fields take a differently named argument: chipGroupDialog from chipGroup, button
        // from fill, textLayoutInnerTag from firstInput and textLayoutOuterTagNo from secondInput.
        this.chipGroupDialog = chipGroup;
        this.button = fill;
        this.textLayoutInnerTag = firstInput;
        this.textLayoutOuterTagNo = secondInput;
    }

    @NonNull
    public static ChipFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_select_bird_details, root, attachToRoot);
    }
}
