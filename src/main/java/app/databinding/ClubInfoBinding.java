/*
 * Holds the views of a screen as public final fields: one circular image, five text views, three
 * cards, six buttons and a RecyclerView. A subclass resolves the views and passes them to the
 * constructor. The static inflate method inflates R.layout.fragment_club_info through
 * DataBindingUtil, which builds the concrete binding for that layout and returns it as this type.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ClubInfoBinding extends ViewDataBinding {
    /**
     * Like the other DEFAULT_VALUE constants here, it is a blank final set in a static block, so
     * it is read at run time rather than inlined as a compile-time constant.
     */
    public static final int DEFAULT_VALUE;

    public final CircleImageView clubImage;

    public final TextView clubLicenseAvailable;

    public final TextView clubLicenseDate;

    public final TextView clubLongName;

    public final CardView clubOptionsCard;

    public final TextView clubShortName;

    public final Button createRace;

    public final Button giveLicense;

    public final Button joinClub;

    public final CardView licenseInfoCard;

    public final TextView partiCount;

    public final CardView partiInfoCard;

    public final RecyclerView partiRecycle;

    public final Button viewHistory;

    public final Button viewLoft;

    public final Button viewRequest;

    static {
        DEFAULT_VALUE = 0;
    }

    public ClubInfoBinding(Object dataBindingComponent, View root, int localFieldCount,
            CircleImageView clubImage, LinearLayout clubInfo, TextView clubLicenseAvailable,
            TextView clubLicenseDate, TextView clubLongName, CardView clubOptionsCard,
            TextView clubShortName, Button createRace, Button giveLicense, Button joinClub,
            CardView licenseInfoCard, TextView partiCount, CardView partiInfoCard,
            RecyclerView partiRecycle, Button viewHistory, Button viewLoft, Button viewRequest) {
        super(dataBindingComponent, root, localFieldCount);
        // Each field takes the argument of the same name. The clubInfo LinearLayout is the only
        // argument with no field.
        this.clubImage = clubImage;
        this.clubLicenseAvailable = clubLicenseAvailable;
        this.clubLicenseDate = clubLicenseDate;
        this.clubLongName = clubLongName;
        this.clubOptionsCard = clubOptionsCard;
        this.clubShortName = clubShortName;
        this.createRace = createRace;
        this.giveLicense = giveLicense;
        this.joinClub = joinClub;
        this.licenseInfoCard = licenseInfoCard;
        this.partiCount = partiCount;
        this.partiInfoCard = partiInfoCard;
        this.partiRecycle = partiRecycle;
        this.viewHistory = viewHistory;
        this.viewLoft = viewLoft;
        this.viewRequest = viewRequest;
    }

    public static ClubInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when it is true and root is given, the inflated
        // view is added to root. When it is false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_club_info, root, attachToRoot);
    }
}
