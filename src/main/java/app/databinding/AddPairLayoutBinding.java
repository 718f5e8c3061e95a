package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Abstract base holding the view references for a pair form. Subclasses supply every view through
 * the constructor.
 */
public abstract class AddPairLayoutBinding extends ViewDataBinding {
    /**
     * It is assigned in a static block rather than in its declaration, so it is not a compile-time
     * constant. Readers fetch the value at run time instead of copying it into their own code.
     */
    public static final int DEFAULT_VALUE;
    public final CardView typeCard;
    public final CardView parentsCard;

    public final AutoCompleteTextView typeDropdown;
    public final TextInputLayout typeDropdownLayout;
    public final FloatingActionButton addFab;
    public final ImageView pictureImage;
    public final ImageView fatherImage;

    public final MaterialTextView fatherNameText;
    public final TextInputEditText firstInput;
    public final TextInputLayout firstInputLayout;
    public final ImageView motherImage;

    public final MaterialTextView motherNameText;
    public final TextInputEditText secondInput;
    public final TextInputLayout secondInputLayout;
    public final TextInputEditText thirdInput;
    public final TextInputLayout thirdInputLayout;
    public final ImageView extraImage;
    public final TextInputEditText fourthInput;
    public final TextInputLayout fourthInputLayout;
    public final Button saveButton;
    public final TextView listTitleText;
    public final RecyclerView recyclerView;
    public final TextInputEditText fifthInput;
    public final TextInputLayout fifthInputLayout;
    public final Button sendButton;
    public final AutoCompleteTextView secondDropdown;
    public final TextInputLayout secondDropdownLayout;
    public final FloatingActionButton secondFab;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioButton thirdRadio;
    public final RadioGroup radioGroup;
    public final RadioButton fourthRadio;
    public final AutoCompleteTextView thirdDropdown;
    public final TextInputLayout thirdDropdownLayout;
    public final NestedScrollView scrollView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are matched purely by position. Many neighbouring parameters share a type, such as the
     * alternating TextInputEditText and TextInputLayout pairs. Swapping two of them still compiles
     * and silently wires the wrong view into a field.
     */
    public AddPairLayoutBinding(Object bindingComponent, View root, int localFieldCount, CardView typeCard,
            CardView parentsCard, CardView thirdCard, AutoCompleteTextView typeDropdown,
            TextInputLayout typeDropdownLayout, CardView fourthCard, MaterialTextView headerText, TextView infoText,
            RecyclerView otherRecyclerView, FloatingActionButton addFab, ImageView pictureImage,
            ImageView fatherImage, MaterialTextView fatherNameText, TextInputEditText firstInput,
            TextInputLayout firstInputLayout, ImageView motherImage, MaterialTextView motherNameText,
            TextInputEditText secondInput, TextInputLayout secondInputLayout, TextInputEditText thirdInput,
            TextInputLayout thirdInputLayout, ImageView extraImage, LinearLayout extraLayout,
            TextInputEditText fourthInput, TextInputLayout fourthInputLayout, Button saveButton, CardView fifthCard,
            MaterialTextView secondHeaderText, TextView listTitleText, RecyclerView recyclerView,
            TextInputEditText fifthInput, TextInputLayout fifthInputLayout, Button sendButton,
            AutoCompleteTextView secondDropdown, TextInputLayout secondDropdownLayout,
            FloatingActionButton secondFab, RadioButton firstRadio, RadioButton secondRadio,
            RadioButton thirdRadio, RadioGroup radioGroup, RadioButton fourthRadio,
            AutoCompleteTextView thirdDropdown, TextInputLayout thirdDropdownLayout, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        // Each field is final and assigned exactly once here, with no null checks.
        this.typeCard = typeCard;
        this.parentsCard = parentsCard;
        this.typeDropdown = typeDropdown;
        this.typeDropdownLayout = typeDropdownLayout;
        this.addFab = addFab;
        this.pictureImage = pictureImage;
        this.fatherImage = fatherImage;
        this.fatherNameText = fatherNameText;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.motherImage = motherImage;
        this.motherNameText = motherNameText;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.extraImage = extraImage;
        this.fourthInput = fourthInput;
        this.fourthInputLayout = fourthInputLayout;
        this.saveButton = saveButton;
        this.listTitleText = listTitleText;
        this.recyclerView = recyclerView;
        this.fifthInput = fifthInput;
        this.fifthInputLayout = fifthInputLayout;
        this.sendButton = sendButton;
        this.secondDropdown = secondDropdown;
        this.secondDropdownLayout = secondDropdownLayout;
        this.secondFab = secondFab;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.thirdRadio = thirdRadio;
        this.radioGroup = radioGroup;
        this.fourthRadio = fourthRadio;
        this.thirdDropdown = thirdDropdown;
        this.thirdDropdownLayout = thirdDropdownLayout;
        this.scrollView = scrollView;
    }
}
