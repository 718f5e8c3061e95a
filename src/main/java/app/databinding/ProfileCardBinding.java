package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Card binding with a profile image, title, value, description and an extra text and value pair.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
    public static final int includedId = 0;

    public final ImageView arrowImage;

    public final CardView cardView;

    public final TextView description;

    public final TextView extraText;

    public final CircleImageView profileImage;

    public final TextView title;

    public final TextView value;

    public final TextView extraValue;

    /**
     * Parameter order differs from field order: description comes before cardView, and title
     * before profileImage. The TextView arguments share a type, so a swap among them still
     * compiles.
     */
    public ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowImage,
        TextView description, CardView cardView, TextView extraText, TextView title, CircleImageView profileImage,
        TextView value, TextView extraValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.description = description;
        this.cardView = cardView;
        this.extraText = extraText;
        this.title = title;
        this.profileImage = profileImage;
        this.value = value;
        this.extraValue = extraValue;
    }
}
