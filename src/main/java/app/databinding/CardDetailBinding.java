/*
 * Abstract binding for the fragment_loft_image layout, holding three text views, an image and a
 * button. The constructor stores each argument in a field whose name differs from the parameter's,
 * so position decides the mapping. inflate creates the concrete binding through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

public abstract class CardDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextView approvalStatus;

    public final TextView lat;

    public final ImageView photoImage;

    public final TextView lon;

    public final Button actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            TextView subtitleText, ImageView photoImage, TextView dateText, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        // Stored by position: titleText becomes approvalStatus, subtitleText becomes lat, and
        // dateText becomes lon.
        this.approvalStatus = titleText;
        this.lat = subtitleText;
        this.photoImage = photoImage;
        this.lon = dateText;
        this.actionButton = actionButton;
    }

    public static CardDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This is an unchecked generic cast, so a layout bound to another binding type throws
        // ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_loft_image, root, attachToRoot);
    }
}
