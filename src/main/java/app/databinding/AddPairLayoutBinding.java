/*
 * Abstract binding for the fragment_add_pigeon layout. Its fields hold the form's cards, inputs,
 * dropdowns, radio buttons, buttons and list. The constructor fills each final field from one
 * positional argument, so a generated subclass must pass views in exactly this order. inflate lets
 * callers create the concrete binding through DataBindingUtil without naming the subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.dranolix.loftmanager.R;

public abstract class AddPairLayoutBinding extends ViewDataBinding {
    /**
     * Always 0; it is set once in the static block.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Assigned from the constructor's typeCard argument; see the constructor for which argument
     * feeds each field.
     */
    public final CardView ixteNoAddFather;
    public final CardView ixteNoAddMother;

    public final AutoCompleteTextView ixteNoColor;
    public final TextInputLayout ixteNoColorLay;
    public final FloatingActionButton ixteNoEditFab;
    public final ImageView ixteNoEditImage;
    public final ImageView ixteNoFatherImage;

    public final MaterialTextView ixteNoFatherName;
    public final TextInputEditText ixteNoLoftName;
    public final TextInputLayout ixteNoLoftNameLay;
    public final ImageView ixteNoMotherImage;

    public final MaterialTextView ixteNoMotherName;
    public final TextInputEditText ixteNoNotes;
    public final TextInputLayout ixteNoNotesLay;
    public final TextInputEditText ixteNoPairCount;
    public final TextInputLayout ixteNoPairCountLay;
    public final ImageView ixteNoImage;
    public final TextInputEditText ixteNoPigeonType;
    public final TextInputLayout ixteNoPigeonTypeLay;
    /**
     * Holds the argument named saveButton, while ixteNoSavePigeon holds sendButton.
     */
    public final Button ixteNoTormeNixAdd;
    public final TextView ixteNoTormeNixNullText;
    public final RecyclerView ixteNoTormeNixRecycle;
    public final TextInputEditText ixteNoRingId;
    public final TextInputLayout ixteNoRingIdLay;
    public final Button ixteNoSavePigeon;
    public final AutoCompleteTextView ixteNoSex;
    public final TextInputLayout ixteNoSexLay;
    public final FloatingActionButton ixteNoTreeFab;
    public final RadioButton ixteNoTypeAlive;
    public final RadioButton ixteNoTypeDead;
    public final RadioButton ixteNoTypeMissing;
    public final RadioGroup ixteNoTypeRadioGroup;
    public final RadioButton ixteNoTypeSold;
    public final AutoCompleteTextView ixteNoYear;
    public final TextInputLayout ixteNoYearLay;
    public final NestedScrollView nestedScrollView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameter names and field names differ, so the binding between them is fixed by position
     * alone. For example, typeDropdown becomes ixteNoColor and addFab becomes ixteNoEditFab.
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
        // localFieldCount sets how many observable fields the superclass can track for this
        // layout.
        super(bindingComponent, root, localFieldCount);
        // These fields are final, so the views cannot be swapped after construction.
        this.ixteNoAddFather = typeCard;
        this.ixteNoAddMother = parentsCard;
        this.ixteNoColor = typeDropdown;
        this.ixteNoColorLay = typeDropdownLayout;
        this.ixteNoEditFab = addFab;
        this.ixteNoEditImage = pictureImage;
        this.ixteNoFatherImage = fatherImage;
        this.ixteNoFatherName = fatherNameText;
        this.ixteNoLoftName = firstInput;
        this.ixteNoLoftNameLay = firstInputLayout;
        this.ixteNoMotherImage = motherImage;
        this.ixteNoMotherName = motherNameText;
        this.ixteNoNotes = secondInput;
        this.ixteNoNotesLay = secondInputLayout;
        this.ixteNoPairCount = thirdInput;
        this.ixteNoPairCountLay = thirdInputLayout;
        this.ixteNoImage = extraImage;
        this.ixteNoPigeonType = fourthInput;
        this.ixteNoPigeonTypeLay = fourthInputLayout;
        // saveButton is stored as ixteNoTormeNixAdd, not as a save action field.
        this.ixteNoTormeNixAdd = saveButton;
        // listTitleText and recyclerView back the ixteNoTormeNix fields, and secondInput becomes
        // ixteNoNotes.
        this.ixteNoTormeNixNullText = listTitleText;
        this.ixteNoTormeNixRecycle = recyclerView;
        this.ixteNoRingId = fifthInput;
        this.ixteNoRingIdLay = fifthInputLayout;
        // sendButton is the view kept as ixteNoSavePigeon.
        this.ixteNoSavePigeon = sendButton;
        this.ixteNoSex = secondDropdown;
        this.ixteNoSexLay = secondDropdownLayout;
        this.ixteNoTreeFab = secondFab;
        // The four radio arguments map in order to Alive, Dead and Missing, then, after
        // radioGroup, to Sold.
        this.ixteNoTypeAlive = firstRadio;
        this.ixteNoTypeDead = secondRadio;
        this.ixteNoTypeMissing = thirdRadio;
        this.ixteNoTypeRadioGroup = radioGroup;
        this.ixteNoTypeSold = fourthRadio;
        this.ixteNoYear = thirdDropdown;
        this.ixteNoYearLay = thirdDropdownLayout;
        this.nestedScrollView = scrollView;
    }

    public static AddPairLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate is generic, so the result is cast to AddPairLayoutBinding
        // unchecked. If the layout's generated binding is not this type, the call throws
        // ClassCastException. When attachToRoot is true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_add_pigeon, root, attachToRoot);
    }
}
