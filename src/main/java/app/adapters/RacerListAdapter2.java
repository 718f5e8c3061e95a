/*
 * RecyclerView adapter over a fixed list of racers. Each bind shows the racer's photo (through
 * Glide, or a default icon), name and phone, and sets two click listeners; in selectable mode it
 * also asks the callback to mark the row and hides the location text. An optional club or race
 * decides whether the admin badge shows. When a race with status above 1 is given, the row also
 * shows the straight-line distance from the racer to the race's lib coordinates, and, if a speed
 * was supplied, a time derived from that distance.
 */
package app.adapters;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.races.ClubInfoModel;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.model.races.RacerModelSmall;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Arrays;
import java.util.List;

import app.databinding.UserListItemBaseBinding;
import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RacerListAdapter2 extends RecyclerView.Adapter {
    public final List<RacerModelSmall> racers;
    public final RacerItemCallback clickListener;
    /**
     * When true, every bind calls onRacerSelected with the row's check image and hides
     * adminRoleDummyText.
     */
    public final boolean selectable;
    /**
     * Null skips the club admin check.
     */
    public final ClubInfoModel club;
    /**
     * Null hides the distance and the time and skips the race admin check.
     */
    public final RaceModel race;
    /**
     * Read as minutes per kilometre by the time calculation; null leaves the time line hidden.
     */
    public final Double speed;

    // The speed argument is not forwarded; this constructor always builds the adapter without one.
    public RacerListAdapter2(List racers, RacerItemCallback clickListener, boolean selectable, ClubInfoModel club, RaceModel race, Double speed, int defaultsMask) {
        // Bit 8 of defaultsMask replaces club with null and bit 0x10 replaces race with null; for
        // example, mask 0x18 drops both and mask 0 keeps both.
        this(racers, clickListener, selectable, (defaultsMask & 8) != 0 ? null : club, (defaultsMask & 0x10) != 0 ? null : race, null);
    }

    @Override
    public int getItemCount() {
        return racers.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // The row is inflated without attaching it, because RecyclerView adds it to the parent
        // itself.
        UserListItemBaseBinding itemBinding = (UserListItemBaseBinding) DataBindingUtil.inflate(inflater, R.layout.item_user_list, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "ItemUserListBinding.infl\u2026          false\n        )");
        return new RacerViewHolder(itemBinding);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RacerViewHolder viewHolder = (RacerViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        RacerModelSmall racer = this.racers.get(position);

        UserListItemBaseBinding binding = viewHolder.binding;
        int distanceVisibility = View.VISIBLE;
        // getProfilePic() must be non-null; an empty string means the default icon is shown.
        if (racer.getProfilePic().length() > 0) {
            Intrinsics.checkNotNullExpressionValue(Glide.with(binding.userImage).load(racer.getProfilePic()).into(binding.userImage), "Glide.with(binding.userL\u2026to(binding.userListImage)");
        } else {
            // Clearing the Glide request stops a load started for the racer this view showed
            // before from replacing the default icon.
            Glide.with(binding.userImage).clear(binding.userImage);
            binding.userImage.setImageResource(R.drawable.ic_baseline_person_24);
        }


        binding.nameText.setText(racer.getUsername());

        binding.phoneText.setText(racer.getPhno());
        // A tap on the whole row goes to RacerImageClickListener, and a tap on adminRoleDummyText
        // goes to RacerClickListener.
        binding.layout.setOnClickListener(new RacerImageClickListener(this, racer, binding));
        binding.adminRoleDummyText.setOnClickListener(new RacerClickListener(this, racer));
        if (this.selectable) {
            RacerItemCallback listener = this.clickListener;
            CircleImageView checkedImage = binding.checkedImage;
            Intrinsics.checkNotNullExpressionValue(checkedImage, "binding.userListIsChecked");
            listener.onRacerSelected(racer, checkedImage);

            TextView locationText = binding.adminRoleDummyText;
            Intrinsics.checkNotNullExpressionValue(locationText, "binding.viewLocation");
            // 8 is View.GONE, so selectable rows never show this text.
            locationText.setVisibility(8);
        }

        // The club's admin badge is shown only when the racer's uid is in the club's admin list.
        if (this.club != null) {
            TextView adminText = binding.adminRoleText;
            Intrinsics.checkNotNullExpressionValue(adminText, "binding.userRoleAdmin");
            adminText.setVisibility(this.club.getAdmins().contains(racer.getUid()) ? View.VISIBLE : View.GONE);
        }
        TextView stopTimeText = binding.raceStopTimeText;
        Intrinsics.checkNotNullExpressionValue(stopTimeText, "binding.raceStopTime");
        // The time line is hidden at the start of every bind and shown again only under an active
        // race with a speed, so a recycled row never keeps a time from the racer it showed before.
        stopTimeText.setVisibility(View.GONE);
        // When both club and race are set, the race's admin list decides the badge, because it is
        // applied last.
        if (this.race != null) {
            TextView adminText = binding.adminRoleText;
            Intrinsics.checkNotNullExpressionValue(adminText, "binding.userRoleAdmin");
            adminText.setVisibility(this.race.getAdmins().contains(racer.getUid()) ? View.VISIBLE : View.GONE);
            TextView distanceText = binding.raceDistanceText;
            Intrinsics.checkNotNullExpressionValue(distanceText, "binding.raceDistance");
            // Distance is shown only for status 2 and above; lower statuses hide it.
            if (this.race.getStatus() > 1) {
                double lat = racer.getLat();
                double lon = racer.getLon();
                double libLat = this.race.getLibLat();
                double libLon = this.race.getLibLon();
                float[] results = new float[1];
                // distanceBetween writes the distance in metres into results[0].
                Location.distanceBetween(lat, lon, libLat, libLon, results);
                double distance = results[0];
                StringBuilder builder = UiHelper.newBuilder(distanceText, "binding.raceDistance", "Distance-");
                // Metres are shown as kilometres with three decimals, so 12345.6 m becomes 12.346;
                // String.format uses the default locale, so the decimal separator may be a comma.
                String kms = String.format("%.3f", Arrays.copyOf(new Object[]{distance / 1000}, 1));
                Intrinsics.checkNotNullExpressionValue(kms, "java.lang.String.format(format, *args)");
                builder.append(kms).append(" Kms");
                distanceText.setText(builder.toString());
                Double raceSpeed = this.speed;
                if (raceSpeed != null) {
                    // The time is computed in floating point and truncated to whole seconds. For example,
                    // speed 2.0 over 1500 m gives 3000 / 1000 * 60 = 180 seconds, shown as "0 HH:3
                    // M:0 S".
                    long seconds = (long) (raceSpeed * distance / 1000 * 60 * 1 / 1);
                    // Hours have no upper limit; for example, 4000 seconds gives 66 minutes and 1
                    // hour, shown as 1 HH:6 M:40 S.
                    long minutes = seconds / 60;
                    long hours = minutes / 60;
                    String time = hours + " HH:" + minutes % 60 + " M:" + seconds % 60 + " S";
                    TextView timeText = binding.raceStopTimeText;
                    Intrinsics.checkNotNullExpressionValue(timeText, "binding.raceStopTime");
                    timeText.setVisibility(View.VISIBLE);
                    timeText = binding.raceStopTimeText;
                    Intrinsics.checkNotNullExpressionValue(timeText, "binding.raceStopTime");
                    timeText.setText("Time-" + time);
                }
            } else {
                distanceVisibility = View.GONE;
            }
            distanceText.setVisibility(distanceVisibility);
        } else {
            // Without a race there is no distance to show.
            TextView distanceText = binding.raceDistanceText;
            Intrinsics.checkNotNullExpressionValue(distanceText, "binding.raceDistance");
            distanceText.setVisibility(View.GONE);
        }
    }

    public static final class RacerViewHolder extends RecyclerView.ViewHolder {
        public final UserListItemBaseBinding binding;

        public RacerViewHolder(UserListItemBaseBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
        }
    }

    /**
     * Primary constructor. Intrinsics throws NullPointerException if racers or clickListener is
     * null. The list is kept by reference, so later changes to it appear only once the adapter is
     * notified.
     */
    public RacerListAdapter2(List<RacerModelSmall> racers, RacerItemCallback clickListener, boolean selectable, ClubInfoModel club, RaceModel race, Double speed) {
        super();

        Intrinsics.checkNotNullParameter(racers, "dataSet");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        this.racers = racers;
        this.clickListener = clickListener;
        this.selectable = selectable;
        this.club = club;
        this.race = race;
        this.speed = speed;
    }

}
