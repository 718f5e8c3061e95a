/*
 * Holds the views of a card form as public final fields that callers reach directly: two text
 * inputs, two TextViews, an icon, an action ImageButton, confirm and cancel Buttons, a CardView
 * and a LinearLayout. A subclass supplies the views, and the constructor forwards the component,
 * root and local field count to ViewDataBinding before copying the views in.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base for a card form. Unlike most bases here it also stores convControl, so every view passed in
 * has a field.
 */
public abstract class CardFormBaseBinding extends ViewDataBinding {

    public final LinearLayout convControl;
    public final TextInputEditText inputField;
    public final TextView labelText;
    public final CardView card;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextInputEditText secondInput;
    public final ImageButton actionButton;
    public final Button confirmButton;
    public final Button cancelButton;

    public static final int EMPTY_FLAGS = 0;

    public CardFormBaseBinding(Object component, View root, int localFieldCount
            , LinearLayout convControl
            , TextInputEditText inputField
            , TextView labelText
            , CardView card
            , TextView subtitleText
            , ImageView iconImage
            , TextInputEditText secondInput
            , ImageButton actionButton
            , Button confirmButton
            , Button cancelButton
    ) {
    	// Java requires the superclass constructor to run first. Each final field is then assigned
    	// exactly once, and a null argument simply leaves its field null, because nothing here
    	// checks it.
    	super(component, root, localFieldCount);
    	this.convControl = convControl;
    	this.inputField = inputField;
    	this.labelText = labelText;
    	this.card = card;
    	this.subtitleText = subtitleText;
    	this.iconImage = iconImage;
    	this.secondInput = secondInput;
    	this.actionButton = actionButton;
    	this.confirmButton = confirmButton;
    	this.cancelButton = cancelButton;
    }
}
