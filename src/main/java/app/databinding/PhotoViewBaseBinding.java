package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Base for a photo viewer. The rootLayout argument is not stored, but all ten other views are.
 */
public abstract class PhotoViewBaseBinding extends ViewDataBinding {

    public final TextView titleText;
    public final LinearLayout contentLayout;
    public final PhotoView photoView;
    public final LinearLayout photoLayout;
    public final TextView captionText;
    public final Button shareButton;
    public final TextView infoText;
    public final TextView detailText;
    public final Button saveButton;
    public final TextView footerText;

    public static final int EMPTY_FLAGS = 0;

    /**
     * Three LinearLayouts and several TextViews and Buttons sit next to each other by type, so
     * argument order alone decides which view lands in each field.
     */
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
    	this.titleText = titleText;
    	this.contentLayout = contentLayout;
    	this.photoView = photoView;
    	this.photoLayout = photoLayout;
    	this.captionText = captionText;
    	this.shareButton = shareButton;
    	this.infoText = infoText;
    	this.detailText = detailText;
    	this.saveButton = saveButton;
    	this.footerText = footerText;
    }
}
