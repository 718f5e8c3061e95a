/*
 * Keeps the image, name text and reject button of a picture dialog as public final fields, taken
 * in that order from a subclass. The arguments itemNameText and rejectButton map to
 * itemDialogPicShowName and itemDialogPicShowReject.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class PicDialogBaseBinding extends ViewDataBinding {

    public final ImageView itemImage;
    public final TextView itemDialogPicShowName;
    public final MaterialButton itemDialogPicShowReject;

    public static final int EMPTY_FLAGS = 0;

    public PicDialogBaseBinding(Object component, View root, int localFieldCount
            , ImageView itemImage
            , TextView itemNameText
            , MaterialButton rejectButton
    ) {
    	super(component, root, localFieldCount);
    	this.itemImage = itemImage;
    	this.itemDialogPicShowName = itemNameText;
    	this.itemDialogPicShowReject = rejectButton;
    }
}
