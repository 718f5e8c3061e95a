package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds a club card: the image and the short and long names. The CardView root is kept as
 * clubCard so subclasses can clear its tag.
 */
public abstract class ItemClubListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final CircleImageView clubImage;
    @NonNull
    public final CardView clubCard;
    @NonNull
    public final TextView clubLongName;
    @NonNull
    public final TextView clubShortName;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The long name comes before the short name. Both are TextViews, so swapping them compiles.
     */
    public ItemClubListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView clubImage
        , CardView mboundView0
        , TextView clubLongName
        , TextView clubShortName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clubImage = clubImage;
        this.clubCard = mboundView0;
        this.clubLongName = clubLongName;
        this.clubShortName = clubShortName;
    }

}
