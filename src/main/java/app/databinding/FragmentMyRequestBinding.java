/*
 * Abstract binding for fragment_my_request. It takes thirteen views from a subclass and keeps each
 * in a final field, and a static inflate helper returns whatever binding the app's mapper builds
 * for that layout. It declares no variables, so the screen fills the views itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;
import com.dranolix.loftmanager.R;

/**
 * Base binding for the my request screen: the category chips, one result's image with its status
 * rows, and the navigation buttons.
 */
public abstract class FragmentMyRequestBinding extends ViewDataBinding {
    public final TextView birdInfo;

    public final ChipGroup catChipGroup;

    public final HorizontalScrollView catChipGroupScroll;

    public final Button enterBirdDetails;

    public final TextView imageNumber;

    public final Button leftArrowButton;

    public final ImageView loftImage;

    public final TextView noData;

    public final LinearLayout requestLayout;

    public final Button rightArrowButton;

    public final TextView status;

    public final TextView uploadStatus;

    public final Button uploadStatusButton;

    /**
     * Five of these views are TextViews and four are Buttons, so the positional constructor
     * accepts any two of the same type in swapped order. Keep the alphabetical order of the
     * parameters.
     */
    public FragmentMyRequestBinding(Object dataBindingComponent, View root, int localFieldCount,
            TextView birdInfo, ChipGroup catChipGroup, HorizontalScrollView catChipGroupScroll,
            Button enterBirdDetails, TextView imageNumber, Button leftArrowButton, ImageView loftImage,
            TextView noData, LinearLayout requestLayout, Button rightArrowButton, TextView status,
            TextView uploadStatus, Button uploadStatusButton) {
        super(dataBindingComponent, root, localFieldCount);
        this.birdInfo = birdInfo;
        this.catChipGroup = catChipGroup;
        this.catChipGroupScroll = catChipGroupScroll;
        this.enterBirdDetails = enterBirdDetails;
        this.imageNumber = imageNumber;
        this.leftArrowButton = leftArrowButton;
        this.loftImage = loftImage;
        this.noData = noData;
        this.requestLayout = requestLayout;
        this.rightArrowButton = rightArrowButton;
        this.status = status;
        this.uploadStatus = uploadStatus;
        this.uploadStatusButton = uploadStatusButton;
    }

    @NonNull
    public static FragmentMyRequestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The result is typed as this abstract class, and the concrete class is whatever the
        // mapper creates for fragment_my_request. A mapper result of another type fails with
        // ClassCastException at this return. attachToRoot works as it does in LayoutInflater: with
        // true, the inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_request, root, attachToRoot);
    }
}
