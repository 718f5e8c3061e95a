/*
 * Abstract binding base for a profile card with a CardView, two images and five text views. The
 * constructor renames as it stores, so a field's name does not match its parameter. For example,
 * description is stored in titleLabel, title in secondaryLabel and extraValue in badgeLabel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileCardBinding extends ViewDataBinding {
    public static final int includedId = 0;

    public final ImageView avatarImage;

    public final CardView cardView;

    public final TextView titleLabel;

    public final TextView detailLabel;

    public final CircleImageView photoImage;

    public final TextView secondaryLabel;

    public final TextView tagLabel;

    public final TextView badgeLabel;

    /**
     * Matching is by position. For example, arrowImage goes to avatarImage, extraText to
     * detailLabel, profileImage to photoImage and value to tagLabel.
     */
    public ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowImage,
        TextView description, CardView cardView, TextView extraText, TextView title, CircleImageView profileImage,
        TextView value, TextView extraValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = arrowImage;
        this.titleLabel = description;
        this.cardView = cardView;
        this.detailLabel = extraText;
        this.secondaryLabel = title;
        this.photoImage = profileImage;
        this.tagLabel = value;
        this.badgeLabel = extraValue;
    }
}
