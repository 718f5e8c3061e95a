/*
 * Holds ten views of a result-details screen with a zoomable PhotoView as public final fields, and
 * provides inflate() to build the binding from R.layout.fragment_result_details through
 * DataBindingUtil. The constructor keeps every argument except rootLayout, but most field names
 * differ from their argument names. The TextViews titleText, captionText, infoText, detailText and
 * footerText fill color, ringNo, sex, tagNo and year.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.dranolix.loftmanager.R;

public abstract class PhotoViewBaseBinding extends ViewDataBinding {

    public final TextView color;
    public final LinearLayout enterBirdInfo;
    public final PhotoView photoView;
    public final LinearLayout resultDetailsLayout;
    public final TextView ringNo;
    public final Button shareButton;
    public final TextView sex;
    public final TextView tagNo;
    public final Button saveButton;
    public final TextView year;

    public static final int EMPTY_FLAGS = 0;

    public PhotoViewBaseBinding(Object component, View root, int localFieldCount
            , LinearLayout rootLayout
            , TextView titleText
            , LinearLayout contentLayout
            , PhotoView photoView
            , LinearLayout photoLayout
            , TextView captionText
            , Button shareButton
            , TextView infoText
            , TextView detailText
            , Button saveButton
            , TextView footerText
    ) {
    	super(component, root, localFieldCount);
    	this.color = titleText;
    	// The LinearLayouts contentLayout and photoLayout become enterBirdInfo and
    	// resultDetailsLayout.
    	this.enterBirdInfo = contentLayout;
    	this.photoView = photoView;
    	this.resultDetailsLayout = photoLayout;
    	this.ringNo = captionText;
    	this.shareButton = shareButton;
    	this.sex = infoText;
    	this.tagNo = detailText;
    	this.saveButton = saveButton;
    	this.year = footerText;
    }

    public static PhotoViewBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a null root the view comes back unattached, whatever attachToRoot says.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_result_details, root, attachToRoot);
    }
}
