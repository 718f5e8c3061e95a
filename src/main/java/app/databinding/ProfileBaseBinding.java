/*
 * Base type for the account info screen, keeping the profile image, its edit image and the name,
 * phone and account validity text views in final fields. A subclass passes them in through the
 * constructor. inflate builds fragment_account_info and returns the binding created for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dranolix.loftmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ProfileBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    @NonNull
    public final CircleImageView imageEditCard;
    @NonNull
    public final CircleImageView profileImage;
    @NonNull
    public final TextView userAccountValidity;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userPhno;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The first image argument is stored as profileImage and the second as imageEditCard, so the
     * order of the two CircleImageView arguments decides which is which.
     */
    public ProfileBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView image
        , CircleImageView imageEditCard
        , TextView userAccountValidity
        , TextView userName
        , TextView userPhno
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.profileImage = image;
        this.imageEditCard = imageEditCard;
        this.userAccountValidity = userAccountValidity;
        this.userName = userName;
        this.userPhno = userPhno;
    }

    public static ProfileBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_account_info, root, attachToRoot);
    }
}
