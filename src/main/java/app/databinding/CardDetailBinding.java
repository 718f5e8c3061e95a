package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a card with a title, subtitle, photo, date and one action button.
 */
public abstract class CardDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView photoImage;

    public final TextView dateText;

    public final Button actionButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Views are bound by position. titleText, subtitleText and dateText are all TextViews, so
     * passing them in the wrong order still compiles.
     */
    public CardDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
            TextView subtitleText, ImageView photoImage, TextView dateText, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.photoImage = photoImage;
        this.dateText = dateText;
        this.actionButton = actionButton;
    }
}
