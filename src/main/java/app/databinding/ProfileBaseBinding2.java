package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for a profile screen with two chip groups, a PhotoView, a CircleImageView avatar and
 * several text and button views.
 */
public abstract class ProfileBaseBinding2 extends ViewDataBinding {

    public final Button actionButton;
    public final TextView titleText;
    public final ChipGroup tagGroup;
    public final HorizontalScrollView tagScroll;
    public final TextView summaryText;
    public final ConstraintLayout contentLayout;
    public final TextInputEditText noteInput;
    public final Button submitButton;
    public final ChipGroup filterGroup;
    public final HorizontalScrollView filterScroll;
    public final PhotoView photoView;
    public final TextView ageText;
    public final CircleImageView avatarImage;
    public final TextView nameText;
    public final Button hintButton;
    public final TextView hintText;
    public final TextView footerText;

    public static final int EMPTY_FLAGS = 0;

    /**
     * Nineteen views come in by position, and several TextViews and Buttons are adjacent, so a
     * swapped argument compiles silently.
     */
    public ProfileBaseBinding2(Object component, View root, int localFieldCount
            , Button button
            , TextView titleText
            , ChipGroup tagGroup
            , HorizontalScrollView tagScroll
            , TextView summaryText
            , ConstraintLayout contentFrame
            , ConstraintLayout contentLayout
            , TextInputEditText noteInput
            , Button submitButton
            , ChipGroup filterGroup
            , HorizontalScrollView filterScroll
            , PhotoView photoView
            , TextView ageText
            , CircleImageView avatarImage
            , TextView summaryText2
            , Button hintButton
            , ImageView titleText2
            , TextView hintText
            , TextView footerText
    ) {
    	super(component, root, localFieldCount);
    	// actionButton holds the argument named button.
    	this.actionButton = button;
    	this.titleText = titleText;
    	this.tagGroup = tagGroup;
    	this.tagScroll = tagScroll;
    	this.summaryText = summaryText;
    	// contentLayout keeps the second ConstraintLayout argument; contentFrame is not stored.
    	this.contentLayout = contentLayout;
    	this.noteInput = noteInput;
    	this.submitButton = submitButton;
    	this.filterGroup = filterGroup;
    	this.filterScroll = filterScroll;
    	this.photoView = photoView;
    	this.ageText = ageText;
    	this.avatarImage = avatarImage;
    	// nameText is taken from the argument named summaryText2, while summaryText keeps the
    	// earlier TextView.
    	this.nameText = summaryText2;
    	this.hintButton = hintButton;
    	// The ImageView argument titleText2 has no field. hintText takes the TextView that follows
    	// it.
    	this.hintText = hintText;
    	this.footerText = footerText;
    }
}
