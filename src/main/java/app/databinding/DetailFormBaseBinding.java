/*
 * Exposes 39 of the 60 views a subclass passes in as public final fields for a pair-entry form,
 * and accepts and discards the other 21. The constructor forwards the component, root and local
 * field count to ViewDataBinding and then assigns each kept view exactly once. A field is linked
 * to its argument only by position, and many parameters share a type, so swapping two arguments of
 * one type still compiles and quietly swaps the views the fields point at.
 */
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
 * Abstract, so it can only be built through a subclass, which must find and supply every view in
 * this exact parameter order.
 */
public abstract class DetailFormBaseBinding extends ViewDataBinding {

    public final TextView addPairActivation;
    public final CardView addPairSelectFather;
    public final TextInputEditText addPairAddFatherExtra;
    public final CardView addPairSelectMother;
    public final TextInputEditText addPairAddMotherExtra;
    public final TextView addPairExtraTitle;
    public final ImageView addPairFatherImage;
    public final MaterialTextView addPairFatherName;
    public final TextView addPairFirstEgg;
    public final ImageButton addPairSaveButton;
    public final CardView addPairAddButton;
    public final TextView addPairHatching;
    public final ConstraintLayout addPairLayoutExtra;
    public final TextInputEditText addPairLoftName;
    public final ImageView addPairMotherImage;
    public final MaterialTextView addPairMotherName;
    public final TextInputEditText addPairNestNo;
    public final TextInputEditText addPairNosPairs;
    public final TextInputEditText addPairNosActivated;
    public final TextInputEditText addPairNosHatched;
    public final TextInputEditText addPairNotes;
    public final TextInputEditText addPairPairCount;
    public final ImageView addPairPic1;
    public final ImageView addPairPic2;
    public final TextInputEditText addPairRing1;
    public final TextInputEditText addPairRing2;
    public final Button addPairNosPairsButton;
    public final NestedScrollView addPairScrollView;
    public final TextView addPairSecondEgg;
    public final ImageButton addPairClearButton;
    public final CardView addPairDateButton;
    public final Button addPairSendPair;
    public final TextInputEditText addPairType;
    public final RadioButton addPairTypeBasic;
    public final TextInputEditText addPairExtraPairType;
    public final RadioButton addPairTypeIncAt;
    public final RadioButton addPairTypeIncFor;
    public final RadioGroup addPairTypeRadioGroup;
    public final TextView addPairWearRing;

    public static final int EMPTY_FLAGS = 0;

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
    	// The first view argument, a TextView, becomes addPairActivation. Field names do not
    	// follow argument names anywhere in this constructor, so check the assignment here before
    	// attaching a listener to a field.
    	this.addPairActivation = titleText;
    	// addPairSelectFather is filled from the headerInputCard argument. The argument named
    	// headerCard is dropped.
    	this.addPairSelectFather = headerInputCard;
    	this.addPairAddFatherExtra = headerInput;
    	// addPairSelectMother keeps the bodyCard argument, while bodyInputCard, bodyInputLayout and
    	// bodyImage are dropped.
    	this.addPairSelectMother = bodyCard;
    	this.addPairAddMotherExtra = bodyInput;
    	this.addPairExtraTitle = bodyLabel;
    	// The father image and name come from the body group, not from the header group that feeds
    	// addPairSelectFather and addPairAddFatherExtra.
    	this.addPairFatherImage = bodyIcon;
    	this.addPairFatherName = bodyHint;
    	this.addPairFirstEgg = bodyCounter;
    	// addPairSaveButton is the ImageButton bodyActionButton, not the Button argument named
    	// saveButton.
    	this.addPairSaveButton = bodyActionButton;
    	// addPairAddButton keeps the first footer card; footerCard2 has no field.
    	this.addPairAddButton = footerCard;
    	this.addPairHatching = footerText;
    	// addPairLayoutExtra takes the footerInputLayout ConstraintLayout. footerInputLayout2, a
    	// TextInputLayout, is dropped like every other TextInputLayout here.
    	this.addPairLayoutExtra = footerInputLayout;
    	this.addPairLoftName = footerInput;
    	// The mother image and name come from the footer group, while addPairSelectMother and
    	// addPairAddMotherExtra come from the body group.
    	this.addPairMotherImage = footerIcon;
    	this.addPairMotherName = footerHint;
    	// The noteInput1 to noteInput8 arguments are separate fields. Their TextInputLayouts and
    	// the notesLayout container are not kept.
    	this.addPairNestNo = noteInput1;
    	this.addPairNosPairs = noteInput2;
    	this.addPairNosActivated = noteInput3;
    	this.addPairNosHatched = noteInput4;
    	this.addPairNotes = noteInput5;
    	this.addPairPairCount = noteInput6;
    	// The two note icons sit between noteInput6 and noteInput7 in the argument list and fill
    	// addPairPic1 and addPairPic2. The inputs after them continue as addPairRing1 and
    	// addPairRing2.
    	this.addPairPic1 = noteIcon1;
    	this.addPairPic2 = noteIcon2;
    	this.addPairRing1 = noteInput7;
    	this.addPairRing2 = noteInput8;
    	// The argument named saveButton fills addPairNosPairsButton, and cancelButton fills
    	// addPairSendPair. Click handlers must go on these field names, whatever the arguments
    	// were called.
    	this.addPairNosPairsButton = saveButton;
    	this.addPairScrollView = scrollView;
    	// The scroll group's TextView, ImageButton and CardView become addPairSecondEgg,
    	// addPairClearButton and addPairDateButton.
    	this.addPairSecondEgg = scrollTitleText;
    	this.addPairClearButton = scrollActionButton;
    	this.addPairDateButton = scrollCard;
    	this.addPairSendPair = cancelButton;
    	// The choice group alternates text inputs and radio buttons. choiceInput and choiceInput2
    	// become the two type text fields, and choiceRadio1 to choiceRadio3 become the three type
    	// buttons.
    	this.addPairType = choiceInput;
    	this.addPairTypeBasic = choiceRadio1;
    	this.addPairExtraPairType = choiceInput2;
    	this.addPairTypeIncAt = choiceRadio2;
    	this.addPairTypeIncFor = choiceRadio3;
    	this.addPairTypeRadioGroup = choiceGroup;
    	// choiceLabel is the last argument kept. Views passed as extraCard, extraText1 and
    	// extraText2 cannot be reached through this binding.
    	this.addPairWearRing = choiceLabel;
    }
}
