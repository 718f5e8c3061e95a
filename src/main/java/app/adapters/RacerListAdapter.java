package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.races.RacerModelSmall;

import app.databinding.ProfileRequestBaseBinding;
import app.ui.helpers.UiHelper;

import unnamed.RacerItemClickListener;

/**
 * List of pending racer requests. Each row shows profile, contact, GPS, licence flag and
 * accept/reject buttons.
 */
public final class RacerListAdapter
extends t.y.b.w_2<RacerModelSmall, RacerListAdapter.RacerViewHolder> {
    public final RacerActionListener clickListener;
    public final Context context;

    public RacerListAdapter(RacerActionListener racerActionListener, Context context) {
        super(new RacerDiffCallback());
        p.x.d.j.e(racerActionListener, "clickListener");
        p.x.d.j.e(context, "cc");
        this.clickListener = racerActionListener;
        this.context = context;
    }

    @Override
    public void l(RacerViewHolder racerViewHolder, int position) {
        p.x.d.j.e(racerViewHolder, "holder");
        RacerModelSmall racerModelSmall = this.n.f.get(position);
        p.x.d.j.d(racerModelSmall, "item");
        RacerActionListener racerActionListener = this.clickListener;
        Context cc = this.context;
        p.x.d.j.e(racerModelSmall, "item");
        p.x.d.j.e(racerActionListener, "clickListener");
        p.x.d.j.e(cc, "cc");
        // An empty picture string shows the default person icon instead, so a reused row never
        // keeps the previous racer's picture.
        if (racerModelSmall.getProfilePic().length() > 0) {
            p.x.d.j.d(k.d.a.b.e(racerViewHolder.binding.loftImage).m(racerModelSmall.getProfilePic()).u(racerViewHolder.binding.profileImage),
                    "Glide.with(binding.loftI\u2026nto(binding.profileImage)");
        } else {
            racerViewHolder.binding.profileImage.setImageResource(R.drawable.ic_baseline_person_24);
        }
        TextView profileNameText = racerViewHolder.binding.profileNameText;
        p.x.d.j.d(profileNameText, "binding.profileName");
        profileNameText.setText(racerModelSmall.getUsername());
        TextView phoneText = racerViewHolder.binding.phoneText;
        p.x.d.j.d(phoneText, "binding.phno");
        phoneText.setText(racerModelSmall.getPhno());
        TextView gpsText = racerViewHolder.binding.gpsText;
        // Example: lat 12.5 and lon 77.1 give "Lat-12.5;Lon-77.1".
        gpsText.setText(UiHelper.newBuilderWithNoNull(gpsText, "binding.gps", "Lat-").append(racerModelSmall.getLat()).append(";Lon-").append(racerModelSmall.getLon()).toString());
        ImageView requireLicenseImage = racerViewHolder.binding.requireLicenseImage;
        p.x.d.j.d(requireLicenseImage, "binding.requireLicense");
        // 0 is View.VISIBLE and 8 is View.GONE, so the licence icon takes no space when no licence
        // is required.
        requireLicenseImage.setVisibility(racerModelSmall.getRequirelicense() ? 0 : 8);
        k.d.a.b.e(racerViewHolder.binding.loftImage).m(racerModelSmall.getLoftImage()).u(racerViewHolder.binding.loftImage);
        // Fresh listeners are set on every bind so taps act on the item now shown. The first
        // argument tells the GPS card, accept and reject apart.
        racerViewHolder.binding.gpsCard.setOnClickListener(new RacerItemClickListener(0, racerActionListener, racerModelSmall));
        racerViewHolder.binding.acceptButton.setOnClickListener(new RacerItemClickListener(1, racerActionListener, racerModelSmall));
        racerViewHolder.binding.rejectButton.setOnClickListener(new RacerItemClickListener(2, racerActionListener, racerModelSmall));
    }

    /**
     * Every row inflates the same layout; viewType is not used.
     */
    @Override
    public RacerViewHolder n(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = UiHelper.inflaterFromParent(parent, "parent", parent, "parent");
        int bindingFlag = ProfileRequestBaseBinding.w;
        t.l.b component = t.l.d.a;
        ProfileRequestBaseBinding binding = (ProfileRequestBaseBinding) ViewDataBinding.f(layoutInflater, R.layout.item_loft_pending_request, parent, false, null);
        p.x.d.j.d(binding, "ItemLoftPendingRequestBi\u2026tInflater, parent, false)");
        return new RacerViewHolder(binding);
    }

    public static final class RacerViewHolder
    extends RecyclerView.a0 {
        public final ProfileRequestBaseBinding binding;

        public RacerViewHolder(ProfileRequestBaseBinding profileRequestBaseBinding) {
            super(profileRequestBaseBinding.c);
            p.x.d.j.e(profileRequestBaseBinding, "binding");
            this.binding = profileRequestBaseBinding;
        }
    }

}
