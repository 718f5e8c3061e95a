/*
 * Abstract binding for the add bird form. It receives twenty views from a subclass, keeps each as
 * a final field, and holds no variables or binding logic. Each of the five text inputs is paired
 * with a TextInputLayout whose name ends in Border, and the form also has three RadioButtons with
 * radioGroup, a chip group, a horizontal scroll view and two buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the add bird form. Parameters follow the alphabetical order of the view ids.
 */
public abstract class BirdFormBinding2 extends ViewDataBinding {
    public final Button birdDelete;
    public final Button birdSave;
    public final ChipGroup catAddChipGroupBird;
    public final HorizontalScrollView catAddScrollViewBird;
    public final ConstraintLayout constraintLayout3;
    public final RadioButton radioFemale;
    public final RadioGroup radioGroup;
    public final RadioButton radioMale;
    public final RadioButton radioYoung;
    /**
     * textLayoutColor and textLayoutYear are MaterialAutoCompleteTextViews, so they can offer
     * suggestions from an adapter. The inner, outer and ring numbers are TextInputEditTexts for
     * free text.
     */
    public final MaterialAutoCompleteTextView textLayoutColor;
    /**
     * Each ...Border field is the TextInputLayout that shares its name with an input. Hints,
     * errors and helper text for that input can be set on this layout.
     */
    public final TextInputLayout textLayoutColorBorder;
    public final TextInputEditText textLayoutInnerNo;
    public final TextInputLayout textLayoutInnerNoBorder;
    public final TextInputEditText textLayoutOuterNo;
    public final TextInputLayout textLayoutOuterNoBorder;
    public final TextInputEditText textLayoutRingNo;
    public final TextInputLayout textLayoutRingNoBorder;
    public final MaterialAutoCompleteTextView textLayoutYear;
    public final TextInputLayout textLayoutYearBorder;
    public final TextView textView15;

    /**
     * All twenty views are passed by position, and several types repeat: two Buttons, three
     * RadioButtons, two MaterialAutoCompleteTextViews, three TextInputEditTexts and five
     * TextInputLayouts. A subclass that passes two views of the same type in the wrong order still
     * compiles, so keep this order exactly.
     */
    public BirdFormBinding2(Object bindingComponent, View root, int localFieldCount,
            Button birdDelete, Button birdSave, ChipGroup catAddChipGroupBird,
            HorizontalScrollView catAddScrollViewBird, ConstraintLayout constraintLayout3,
            RadioButton radioFemale, RadioGroup radioGroup, RadioButton radioMale,
            RadioButton radioYoung, MaterialAutoCompleteTextView textLayoutColor,
            TextInputLayout textLayoutColorBorder, TextInputEditText textLayoutInnerNo,
            TextInputLayout textLayoutInnerNoBorder, TextInputEditText textLayoutOuterNo,
            TextInputLayout textLayoutOuterNoBorder, TextInputEditText textLayoutRingNo,
            TextInputLayout textLayoutRingNoBorder, MaterialAutoCompleteTextView textLayoutYear,
            TextInputLayout textLayoutYearBorder, TextView textView15) {
        super(bindingComponent, root, localFieldCount);
        this.birdDelete = birdDelete;
        this.birdSave = birdSave;
        this.catAddChipGroupBird = catAddChipGroupBird;
        this.catAddScrollViewBird = catAddScrollViewBird;
        this.constraintLayout3 = constraintLayout3;
        this.radioFemale = radioFemale;
        this.radioGroup = radioGroup;
        this.radioMale = radioMale;
        this.radioYoung = radioYoung;
        this.textLayoutColor = textLayoutColor;
        this.textLayoutColorBorder = textLayoutColorBorder;
        this.textLayoutInnerNo = textLayoutInnerNo;
        this.textLayoutInnerNoBorder = textLayoutInnerNoBorder;
        this.textLayoutOuterNo = textLayoutOuterNo;
        this.textLayoutOuterNoBorder = textLayoutOuterNoBorder;
        this.textLayoutRingNo = textLayoutRingNo;
        this.textLayoutRingNoBorder = textLayoutRingNoBorder;
        this.textLayoutYear = textLayoutYear;
        this.textLayoutYearBorder = textLayoutYearBorder;
        this.textView15 = textView15;
    }
}
