/*
 * Holds the views of a pending-request row as public final fields: chip groups with their
 * horizontal scroll views, a text input with an add button, a PhotoView, a circular profile image,
 * and several text and button views. The constructor forwards the component, root and local field
 * count to ViewDataBinding and assigns 18 fields by argument position. It then stores four of the
 * same views again under shorter names, so two fields point at one view object. inflate() builds
 * the binding from R.layout.item_trap_pending_request through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.dranolix.loftmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBaseBinding2 extends ViewDataBinding {

    public final Button actionButton;
    public final TextView birdDetail;
    public final ChipGroup catAddChipGroupApproval1;
    public final HorizontalScrollView catAddScrollViewApproval1;
    public final TextView catColorApproval;
    public final ConstraintLayout innerTagConsLayout;
    public final TextInputEditText innerTagMan;
    public final Button innerTagManAdd;
    public final ChipGroup innerTagManChipGroup;
    public final HorizontalScrollView innerTagManChipScrollView;
    public final PhotoView loftImage;
    public final TextView phno;
    public final CircleImageView profileImage;
    public final TextView profileName;
    public final Button hintButton;
    public final ImageView actionIconView;
    public final TextView tagInfo;
    public final TextView uploadError;

    public static final int EMPTY_FLAGS = 0;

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
    	// The Button named button becomes actionButton, and titleText becomes birdDetail. From
    	// here on fields follow argument position, not argument name.
    	this.actionButton = button;
    	this.birdDetail = titleText;
    	this.catAddChipGroupApproval1 = tagGroup;
    	this.catAddScrollViewApproval1 = tagScroll;
    	this.catColorApproval = summaryText;
    	// innerTagConsLayout keeps the second ConstraintLayout argument; contentFrame is not stored.
    	this.innerTagConsLayout = contentLayout;
    	this.innerTagMan = noteInput;
    	this.innerTagManAdd = submitButton;
    	this.innerTagManChipGroup = filterGroup;
    	this.innerTagManChipScrollView = filterScroll;
    	this.loftImage = photoView;
    	// ageText fills phno, so setting phno's text writes into the view passed as ageText.
    	this.phno = ageText;
    	this.profileImage = avatarImage;
    	// profileName is taken from the argument named summaryText2, while catColorApproval keeps
    	// the earlier TextView.
    	this.profileName = summaryText2;
    	this.hintButton = hintButton;
    	// actionIconView keeps the ImageView argument titleText2.
    	this.actionIconView = titleText2;
    	this.tagInfo = hintText;
    	this.uploadError = footerText;
    	// The names the pending-request row's callers use for the same views
    	this.tagGroup = tagGroup;
    	this.noteInput = noteInput;
    	this.submitButton = submitButton;
    	this.filterGroup = filterGroup;
    }

    /** The category chips, inner-tag input, its add button and the inner-tag chips under the names their callers use. */
    public final ChipGroup tagGroup;
    /**
     * This is the same TextInputEditText as innerTagMan; setting text through either name changes
     * one view.
     */
    public final TextInputEditText noteInput;
    public final Button submitButton;
    /**
     * This is the same ChipGroup as innerTagManChipGroup; it is not the catAddChipGroupApproval1
     * group that tagGroup mirrors.
     */
    public final ChipGroup filterGroup;

    @NonNull
    public static ProfileBaseBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The generic result of DataBindingUtil.inflate is returned as ProfileBaseBinding2. With a
        // null root the row comes back unattached, whatever attachToRoot says.
        return DataBindingUtil.inflate(inflater, R.layout.item_trap_pending_request, root, attachToRoot);
    }
}
