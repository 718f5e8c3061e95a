package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base for a large form of cards, text inputs and a radio choice. Of the sixty views passed in,
 * only thirty-nine are kept as fields, so a view without a field must be reached some other way.
 */
public abstract class DetailFormBaseBinding extends ViewDataBinding {

    public final TextView titleText;
    public final CardView headerCard;
    public final TextInputEditText headerInput;
    public final CardView bodyCard;
    public final TextInputEditText bodyInput;
    public final TextView bodyLabel;
    public final ImageView bodyIcon;
    public final MaterialTextView bodyHint;
    public final TextView bodyCounter;
    public final ImageButton bodyActionButton;
    public final CardView footerCard;
    public final TextView footerText;
    public final ConstraintLayout footerLayout;
    public final TextInputEditText footerInput;
    public final ImageView footerIcon;
    public final MaterialTextView footerHint;
    public final TextInputEditText noteInput1;
    public final TextInputEditText noteInput2;
    public final TextInputEditText noteInput3;
    public final TextInputEditText noteInput4;
    public final TextInputEditText noteInput5;
    public final TextInputEditText noteInput6;
    public final ImageView noteIcon1;
    public final ImageView noteIcon2;
    public final TextInputEditText noteInput7;
    public final TextInputEditText noteInput8;
    public final Button saveButton;
    public final NestedScrollView scrollView;
    public final TextView scrollTitleText;
    public final ImageButton scrollActionButton;
    public final CardView scrollCard;
    public final Button cancelButton;
    public final TextInputEditText choiceInput;
    public final RadioButton choiceRadio1;
    public final TextInputEditText choiceInput2;
    public final RadioButton choiceRadio2;
    public final RadioButton choiceRadio3;
    public final RadioGroup choiceGroup;
    public final TextView choiceLabel;

    public static final int EMPTY_FLAGS = 0;

    /**
     * Many parameters share a type (TextInputEditText, CardView, ImageView, TextInputLayout), so a
     * swapped argument compiles and binds the wrong view to a field.
     */
    public DetailFormBaseBinding(Object component, View root, int localFieldCount
            , TextView titleText
            , CardView headerCard
            , CardView headerInputCard
            , TextInputEditText headerInput
            , TextInputLayout headerInputLayout
            , CardView bodyCard
            , TextInputEditText bodyInput
            , TextInputLayout bodyInputLayout
            , CardView bodyInputCard
            , ImageView bodyImage
            , TextView bodyLabel
            , ImageView bodyIcon
            , MaterialTextView bodyHint
            , TextView bodyCounter
            , ImageButton bodyActionButton
            , CardView footerCard
            , TextView footerText
            , CardView footerCard2
            , ConstraintLayout footerInputLayout
            , TextInputEditText footerInput
            , TextInputLayout footerInputLayout2
            , ImageView footerIcon
            , MaterialTextView footerHint
            , TextInputEditText noteInput1
            , TextInputEditText noteInput2
            , TextInputLayout noteLayout1
            , TextInputLayout noteLayout2
            , TextInputEditText noteInput3
            , TextInputLayout noteLayout3
            , TextInputEditText noteInput4
            , TextInputLayout noteLayout4
            , TextInputEditText noteInput5
            , TextInputLayout noteLayout5
            , TextInputEditText noteInput6
            , TextInputLayout noteLayout6
            , ImageView noteIcon1
            , ImageView noteIcon2
            , ConstraintLayout notesLayout
            , TextInputEditText noteInput7
            , TextInputLayout noteLayout7
            , TextInputEditText noteInput8
            , TextInputLayout noteLayout8
            , Button saveButton
            , NestedScrollView scrollView
            , TextView scrollTitleText
            , ImageButton scrollActionButton
            , CardView scrollCard
            , Button cancelButton
            , TextInputEditText choiceInput
            , RadioButton choiceRadio1
            , TextInputEditText choiceInput2
            , TextInputLayout choiceLayout2
            , RadioButton choiceRadio2
            , RadioButton choiceRadio3
            , TextInputLayout choiceLayout3
            , RadioGroup choiceGroup
            , TextView choiceLabel
            , CardView extraCard
            , TextView extraText1
            , TextView extraText2
    ) {
    	super(component, root, localFieldCount);
    	this.titleText = titleText;
    	// headerCard is filled from the headerInputCard argument. The argument named headerCard is
    	// dropped.
    	this.headerCard = headerInputCard;
    	this.headerInput = headerInput;
    	// bodyCard keeps the bodyCard argument, while bodyInputCard, bodyInputLayout and bodyImage
    	// are dropped.
    	this.bodyCard = bodyCard;
    	this.bodyInput = bodyInput;
    	this.bodyLabel = bodyLabel;
    	this.bodyIcon = bodyIcon;
    	this.bodyHint = bodyHint;
    	this.bodyCounter = bodyCounter;
    	this.bodyActionButton = bodyActionButton;
    	// footerCard keeps the first footer card; footerCard2 has no field.
    	this.footerCard = footerCard;
    	this.footerText = footerText;
    	// footerLayout takes the footerInputLayout ConstraintLayout. footerInputLayout2, a
    	// TextInputLayout, is dropped like every other TextInputLayout here.
    	this.footerLayout = footerInputLayout;
    	this.footerInput = footerInput;
    	this.footerIcon = footerIcon;
    	this.footerHint = footerHint;
    	// noteInput1 to noteInput8 are separate fields. Their TextInputLayouts and the notesLayout
    	// container are not kept.
    	this.noteInput1 = noteInput1;
    	this.noteInput2 = noteInput2;
    	this.noteInput3 = noteInput3;
    	this.noteInput4 = noteInput4;
    	this.noteInput5 = noteInput5;
    	this.noteInput6 = noteInput6;
    	this.noteIcon1 = noteIcon1;
    	this.noteIcon2 = noteIcon2;
    	this.noteInput7 = noteInput7;
    	this.noteInput8 = noteInput8;
    	this.saveButton = saveButton;
    	this.scrollView = scrollView;
    	this.scrollTitleText = scrollTitleText;
    	this.scrollActionButton = scrollActionButton;
    	this.scrollCard = scrollCard;
    	this.cancelButton = cancelButton;
    	this.choiceInput = choiceInput;
    	this.choiceRadio1 = choiceRadio1;
    	this.choiceInput2 = choiceInput2;
    	this.choiceRadio2 = choiceRadio2;
    	this.choiceRadio3 = choiceRadio3;
    	this.choiceGroup = choiceGroup;
    	// extraCard, extraText1 and extraText2 close the parameter list but have no field here.
    	this.choiceLabel = choiceLabel;
    }
}
