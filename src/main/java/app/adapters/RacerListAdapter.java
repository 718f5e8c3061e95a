/*
 * Lists racer requests in RecyclerView rows. Each row shows a profile picture or a placeholder, a
 * name, a phone number, a latitude and longitude line, a license marker and a loft image.
 * onCreateViewHolder inflates the row through data binding. onBindViewHolder fills the views and
 * attaches three click listeners that forward to the shared RacerActionListener with the row's
 * racer. Glide loads both images asynchronously. RacerDiffCallback matches rows by uid when a new
 * list is submitted.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.races.RacerModelSmall;

import app.databinding.ProfileRequestBaseBinding;
import app.ui.helpers.UiHelper;

import unnamed.RacerItemClickListener;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class RacerListAdapter
extends ListAdapter<RacerModelSmall, RacerListAdapter.RacerViewHolder> {
    /**
     * Shared by all rows. Each bind passes it into new RacerItemClickListener objects.
     */
    public final RacerActionListener clickListener;
    /**
     * Checked as non-null in the constructor and again on each bind.
     */
    public final Context context;

    public RacerListAdapter(RacerActionListener racerActionListener, Context context) {
        super(new RacerDiffCallback());
        Intrinsics.checkNotNullParameter(racerActionListener, "clickListener");
        Intrinsics.checkNotNullParameter(context, "cc");
        this.clickListener = racerActionListener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RacerViewHolder racerViewHolder, int position) {
        Intrinsics.checkNotNullParameter(racerViewHolder, "holder");
        RacerModelSmall racerModelSmall = getItem(position);
        Intrinsics.checkNotNullExpressionValue(racerModelSmall, "item");
        RacerActionListener racerActionListener = this.clickListener;
        Context cc = this.context;
        Intrinsics.checkNotNullParameter(racerModelSmall, "item");
        Intrinsics.checkNotNullParameter(racerActionListener, "clickListener");
        Intrinsics.checkNotNullParameter(cc, "cc");
        // A non-empty profile picture value is loaded with Glide. getProfilePic must not return
        // null, or length() throws.
        if (racerModelSmall.getProfilePic().length() > 0) {
            // The request's lifecycle is tied to the loft image view, while the image itself goes
            // into the profile image view.
            Intrinsics.checkNotNullExpressionValue(Glide.with(racerViewHolder.binding.loftImage).load(racerModelSmall.getProfilePic()).into(racerViewHolder.binding.profileImage),
                    "Glide.with(binding.loftI\u2026nto(binding.profileImage)");
        } else {
            // Clearing cancels any load still running for a recycled view. Without it, an earlier
            // racer's photo could arrive after the placeholder and replace it.
            Glide.with(racerViewHolder.binding.profileImage).clear(racerViewHolder.binding.profileImage);
            racerViewHolder.binding.profileImage.setImageResource(R.drawable.ic_baseline_person_24);
        }
        TextView profileNameText = racerViewHolder.binding.profileNameText;
        Intrinsics.checkNotNullExpressionValue(profileNameText, "binding.profileName");
        profileNameText.setText(racerModelSmall.getUsername());
        TextView phoneText = racerViewHolder.binding.phoneText;
        Intrinsics.checkNotNullExpressionValue(phoneText, "binding.phno");
        phoneText.setText(racerModelSmall.getPhno());
        TextView gpsText = racerViewHolder.binding.gpsText;
        // The text is built from the prefix "Lat-", the latitude, ";Lon-" and the longitude.
        gpsText.setText(UiHelper.newBuilder(gpsText, "binding.gps", "Lat-").append(racerModelSmall.getLat()).append(";Lon-").append(racerModelSmall.getLon()).toString());
        ImageView requireLicenseImage = racerViewHolder.binding.requireLicenseImage;
        Intrinsics.checkNotNullExpressionValue(requireLicenseImage, "binding.requireLicense");
        // The license icon is shown (0) only when requirelicense is true; otherwise it is gone
        // (8).
        requireLicenseImage.setVisibility(racerModelSmall.getRequirelicense() ? 0 : 8);
        // The loft image is loaded on every bind, whatever value getLoftImage returns.
        Glide.with(racerViewHolder.binding.loftImage).load(racerModelSmall.getLoftImage()).into(racerViewHolder.binding.loftImage);
        // The first argument tells the three targets apart: 0 for the GPS card, 1 for accept and 2
        // for reject. RacerItemClickListener decides which listener method each code reaches.
        racerViewHolder.binding.gpsCard.setOnClickListener(new RacerItemClickListener(0, racerActionListener, racerModelSmall));
        racerViewHolder.binding.acceptButton.setOnClickListener(new RacerItemClickListener(1, racerActionListener, racerModelSmall));
        racerViewHolder.binding.rejectButton.setOnClickListener(new RacerItemClickListener(2, racerActionListener, racerModelSmall));
    }

    @Override
    public RacerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = UiHelper.getViewText(parent, "parent", parent, "parent");
        int bindingFlag = ProfileRequestBaseBinding.DEFAULT_VALUE;
        // The root is not attached here because RecyclerView adds it to the parent itself.
        ProfileRequestBaseBinding binding = (ProfileRequestBaseBinding) DataBindingUtil.inflate(layoutInflater, R.layout.item_loft_pending_request, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemLoftPendingRequestBi\u2026tInflater, parent, false)");
        return new RacerViewHolder(binding);
    }

    /**
     * Holds the row binding so bind code reaches the views directly.
     */
    public static final class RacerViewHolder
    extends RecyclerView.ViewHolder {
        public final ProfileRequestBaseBinding binding;

        public RacerViewHolder(ProfileRequestBaseBinding profileRequestBaseBinding) {
            super(profileRequestBaseBinding.getRoot());
            Intrinsics.checkNotNullParameter(profileRequestBaseBinding, "binding");
            this.binding = profileRequestBaseBinding;
        }
    }

}
