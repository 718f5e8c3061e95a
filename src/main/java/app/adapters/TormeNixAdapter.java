/*
 * Shows TormeNix records in RecyclerView rows. Each row shows the date and time, a training or
 * race label, velocity, distance and time taken, plus optional open time, trap time and location.
 * onCreateViewHolder inflates the row through data binding. onBindViewHolder fills the views and
 * attaches two click listeners that forward to the shared TormeNixActionListener. Open and trap
 * times are stored in minutes and are turned into hh:mm:ss by the holder's formatTime.
 * TormeNixDiffCallback matches rows by id when a new list is submitted.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.TormeNixModel;

import app.databinding.TormeNixItemBase;
import app.ui.helpers.UiHelper;
import app.util.DialogUtils;

import unnamed.TormeNixClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class TormeNixAdapter
extends ListAdapter<TormeNixModel, TormeNixAdapter.TormeNixViewHolder> {
    /**
     * Shared by all rows. It is captured into new TormeNixClickListener objects on each bind.
     */
    public final TormeNixActionListener clickListener;

    public TormeNixAdapter(TormeNixActionListener tormeNixActionListener) {
        super(new TormeNixDiffCallback());
        Intrinsics.checkNotNullParameter(tormeNixActionListener, "clickListener");
        this.clickListener = tormeNixActionListener;
    }

    @Override
    public void onBindViewHolder(TormeNixViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        TormeNixModel tormeNixModel = getItem(position);
        Intrinsics.checkNotNullExpressionValue(tormeNixModel, "item");
        TormeNixActionListener tormeNixActionListener = this.clickListener;
        Intrinsics.checkNotNullParameter(tormeNixModel, "item");
        Intrinsics.checkNotNullParameter(tormeNixActionListener, "clickListener");
        TextView dateText = holder.binding.itemTormeNixDate;
        Intrinsics.checkNotNullExpressionValue(dateText, "binding.itemTormeNixDate");
        // The full date and time of day use the device's default time zone.
        dateText.setText(DialogUtils.INSTANCE.formatDate(tormeNixModel.getDate(), "dd-MMM-yyyy,HH:mm:ss", java.util.TimeZone.getDefault()));
        TextView typeText = holder.binding.itemTormeNixType;
        Intrinsics.checkNotNullExpressionValue(typeText, "binding.itemTormeNixType");
        // Only type 1 reads "Training:"; every other type value reads "Race:".
        typeText.setText(tormeNixModel.getType() == 1 ? "Training:" : "Race:");
        TextView velocityText = holder.binding.itemTormeNixVelocity;
        Intrinsics.checkNotNullExpressionValue(velocityText, "binding.itemTormeNixVelocity");
        // Plain concatenation, so the text is the velocity followed by " Mt/Min".
        velocityText.setText(tormeNixModel.getVelocity() + " Mt/Min");
        TextView distanceText = holder.binding.itemTormeNixDistance;
        distanceText.setText(UiHelper.newBuilder(distanceText, "binding.itemTormeNixDistance", "Distance - ").append(tormeNixModel.getDistance()).append(" m").toString());
        TextView timeText = holder.binding.itemTormeNixTime;
        timeText.setText(UiHelper.newBuilder(timeText, "binding.itemTormeNixTime", "Time Taken - ").append(tormeNixModel.getTimeTaken()).append(" mins").toString());
        Double startTime = tormeNixModel.getStartTime();
        // A null start time hides the opening line. Otherwise the time is formatted and the line
        // is shown again, which also resets a recycled view that had hidden it.
        if (startTime != null) {
            Double openTime = tormeNixModel.getStartTime();
            Intrinsics.checkNotNull(openTime);
            // The start time is read as minutes. For example, 125.5 becomes "02:05:30", so the
            // label reads "Open Time-02:05:30".
            String formattedOpenTime = holder.formatTime(openTime);
            TextView openingText = holder.binding.itemTormeNixOpening;
            Intrinsics.checkNotNullExpressionValue(openingText, "binding.itemTormeNixOpening");
            openingText.setText("Open Time-" + formattedOpenTime);
            openingText.setVisibility(0);
        } else {
            TextView openingText = holder.binding.itemTormeNixOpening;
            Intrinsics.checkNotNullExpressionValue(openingText, "binding.itemTormeNixOpening");
            openingText.setVisibility(8);
        }
        if (tormeNixModel.getEndTime() != null) {
            Double endTime = tormeNixModel.getEndTime();
            Intrinsics.checkNotNull(endTime);
            String trapTime = UiHelper.concat("Trap Time-", holder.formatTime(endTime));
            // With a positive day count, " + N days" follows the trap time. For example, nosDay 2
            // gives "Trap Time-…" plus " + 2 days". A day count of zero or less leaves only the
            // trap time.
            String closingLabel = tormeNixModel.getNosDay() > 0
                    ? UiHelper.newBuilder(trapTime, " + ").append(tormeNixModel.getNosDay()).append(" days").toString() : trapTime;
            TextView closingText = holder.binding.itemTormeNixClosing;
            Intrinsics.checkNotNullExpressionValue(closingText, "binding.itemTormeNixClosing");
            closingText.setText(closingLabel);
            closingText.setVisibility(0);
        } else {
            TextView closingText = holder.binding.itemTormeNixClosing;
            Intrinsics.checkNotNullExpressionValue(closingText, "binding.itemTormeNixClosing");
            closingText.setVisibility(8);
        }
        TextView locationText = holder.binding.itemTormeNixLocation;
        Intrinsics.checkNotNullExpressionValue(locationText, "binding.itemTormeNixLocation");
        int locationVisibility;
        // An empty location hides the view (8). Otherwise the "Location-" label is set and the
        // view shown (0). getLocation must not be null.
        if (tormeNixModel.getLocation().length() == 0) {
            locationVisibility = 8;
        } else {
            TextView locationLabel = holder.binding.itemTormeNixLocation;
            locationLabel.setText(UiHelper.newBuilder(locationLabel, "binding.itemTormeNixLocation", "Location-").append(tormeNixModel.getLocation()).toString());
            locationVisibility = 0;
        }
        locationText.setVisibility(locationVisibility);
        Button viewRace = holder.binding.viewRace;
        Intrinsics.checkNotNullExpressionValue(viewRace, "binding.viewRace");
        // The view-race button shows only for records with fromApp set.
        viewRace.setVisibility(tormeNixModel.getFromApp() ? 0 : 8);
        // Code 0 on the whole row and code 1 on the view-race button let one listener class tell
        // the two taps apart.
        holder.binding.getRoot().setOnClickListener(new TormeNixClickListener(0, tormeNixActionListener, tormeNixModel));
        holder.binding.viewRace.setOnClickListener(new TormeNixClickListener(1, tormeNixActionListener, tormeNixModel));
    }

    @Override
    public TormeNixViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = UiHelper.getViewText(parent, "parent", parent, "parent");
        // Not attached here; RecyclerView attaches the row itself.
        TormeNixItemBase binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_race_history, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemTormeNixBinding.i\u2026tInflater, parent, false)");
        return new TormeNixViewHolder(binding);
    }

    /**
     * Holds the row binding and owns the minute-to-clock formatting used by bind.
     */
    public static final class TormeNixViewHolder
    extends RecyclerView.ViewHolder {
        public final TormeNixItemBase binding;

        public TormeNixViewHolder(TormeNixItemBase tormeNixItemBase) {
            super(tormeNixItemBase.getRoot());
            Intrinsics.checkNotNullParameter(tormeNixItemBase, "binding");
            this.binding = tormeNixItemBase;
        }

        // Formats a time given in minutes as hh:mm:ss.
        public final String formatTime(double time) {
            // Casting truncates toward zero, so the whole minutes stay and the fraction goes on to
            // become seconds.
            int totalMinutes = (int) time;
            int hours = totalMinutes / 60;
            int minutes = totalMinutes % 60;
            // Seconds are the leftover fraction of a minute times 60, truncated. For example,
            // 125.5 gives hours 2, minutes 5 and seconds 30, which formats as "02:05:30". More
            // than 99 hours prints wider than two digits.
            return UiHelper.format(new Object[]{hours, minutes, (int) ((time - (hours * 60 + minutes)) * 60)}, 3, "%02d:%02d:%02d",
                    "java.lang.String.format(format, *args)");
        }
    }

}
