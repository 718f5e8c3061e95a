/*
 * Shows bird history entries in RecyclerView cards, where each entry pairs a TormeNix record with
 * optional bird info. onCreateViewHolder inflates the item layout through data binding and wraps
 * it in a holder. onBindViewHolder fills in the date, month, ring number, velocity, time, distance
 * and location. It also wires the card tap, the long press and the view-race button to one shared
 * listener, using small per-row listener objects. List updates go through BirdHistoryDiffCallback,
 * which matches rows by TormeNix id. The showMainCard flag is fixed at construction and makes
 * every bind also hand the card to the listener.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.BirdAndTormeNix;
import com.dranolix.loftmanager.model.BirdInfo;

import app.databinding.ItemPairBindingBase;
import app.ui.helpers.UiHelper;
import app.util.DialogUtils;

public final class BirdHistoryAdapter
extends ListAdapter<BirdAndTormeNix, BirdHistoryAdapter.BirdHistoryViewHolder> {
    /**
     * Receives the card taps, long presses and view-race taps from every row. It is captured into
     * new per-row listener objects on each bind.
     */
    public final TormeNixListener clickListener;
    /**
     * When true, every bind calls onHistoryLongClick with the row's card, so the call repeats
     * whenever a row is bound again, for example after scrolling back to it.
     */
    public final boolean showMainCard;

    public BirdHistoryAdapter(TormeNixListener tormeNixListener, boolean showMainCard) {
        // With the diff callback, submitList can work out which rows were inserted, moved or
        // changed instead of redrawing the whole list.
        super(new BirdHistoryDiffCallback());
        Intrinsics.checkNotNullParameter(tormeNixListener, "clickListener");
        this.clickListener = tormeNixListener;
        this.showMainCard = showMainCard;
    }

    @Override
    public void onBindViewHolder(BirdHistoryViewHolder birdHistoryViewHolder, int position) {
        Intrinsics.checkNotNullParameter(birdHistoryViewHolder, "holder");
        // getItem reads from the list last passed to submitList, so position must lie inside that
        // list.
        BirdAndTormeNix birdAndTormeNix = getItem(position);
        Intrinsics.checkNotNullExpressionValue(birdAndTormeNix, "item");
        TormeNixListener tormeNixListener = this.clickListener;
        boolean showCard = this.showMainCard;
        Intrinsics.checkNotNullParameter(birdAndTormeNix, "item");
        Intrinsics.checkNotNullParameter(tormeNixListener, "clickListener");
        TextView dateText = birdHistoryViewHolder.binding.itemPairDate;
        Intrinsics.checkNotNullExpressionValue(dateText, "binding.itemPairDate");
        DialogUtils dialogUtils = DialogUtils.INSTANCE;
        // Day and month-year come from the same date in the device's default time zone and fill
        // two separate text views.
        dateText.setText(dialogUtils.formatDate(birdAndTormeNix.getTormeNixModel().getDate(), "dd", java.util.TimeZone.getDefault()));
        TextView monthText = birdHistoryViewHolder.binding.itemPairMonth;
        Intrinsics.checkNotNullExpressionValue(monthText, "binding.itemPairMonth");
        monthText.setText(dialogUtils.formatDate(birdAndTormeNix.getTormeNixModel().getDate(), "MMM-yyyy", java.util.TimeZone.getDefault()));
        TextView birdNameText = birdHistoryViewHolder.binding.itemTormeNixBirdName;
        Intrinsics.checkNotNullExpressionValue(birdNameText, "binding.itemTormeNixBirdName");
        BirdInfo birdInfo = birdAndTormeNix.getBirdInfo();
        String ringNo;
        // The assignment inside the condition keeps the ring number when both bird info and ring
        // number exist. If either is null, "Not Found" is shown.
        if (birdInfo == null || (ringNo = birdInfo.getRingNo()) == null) {
            ringNo = "Not Found";
        }
        birdNameText.setText(ringNo);
        TextView velocityText = birdHistoryViewHolder.binding.itemTormeNixVelocity;
        // The velocity, time and distance labels are each built from a prefix, the model value and
        // a unit suffix.
        velocityText.setText(UiHelper.newBuilder(velocityText, "binding.itemTormeNixVelocity", "Velocity-").append(birdAndTormeNix.getTormeNixModel().getVelocity()).append("Mt/Min").toString());
        TextView timeTakenText = birdHistoryViewHolder.binding.itemTormeNixTimeTaken;
        timeTakenText.setText(UiHelper.newBuilder(timeTakenText, "binding.itemTormeNixTimeTaken", "Time-").append(birdAndTormeNix.getTormeNixModel().getTimeTaken()).append("mins").toString());
        TextView distanceText = birdHistoryViewHolder.binding.itemTormeNixDistance;
        distanceText.setText(UiHelper.newBuilder(distanceText, "binding.itemTormeNixDistance", "Distance-").append(birdAndTormeNix.getTormeNixModel().getDistance()).append('m').toString());
        TextView locationText = birdHistoryViewHolder.binding.itemTormeNixLocation;
        Intrinsics.checkNotNullExpressionValue(locationText, "binding.itemTormeNixLocation");
        // An empty location hides the view, because 8 is View.GONE. Otherwise the label is filled
        // and shown, because 0 is View.VISIBLE. length() requires getLocation to return a non-null
        // string.
        int length = birdAndTormeNix.getTormeNixModel().getLocation().length();
        int locationVisibility;
        if (length == 0) {
            locationVisibility = 8;
        } else {
            TextView locationLabel = birdHistoryViewHolder.binding.itemTormeNixLocation;
            locationLabel.setText(UiHelper.newBuilder(locationLabel, "binding.itemTormeNixLocation", "Location-").append(birdAndTormeNix.getTormeNixModel().getLocation()).toString());
            locationVisibility = 0;
        }
        locationText.setVisibility(locationVisibility);
        // New listener objects are made on each bind so they hold the item now at this position.
        // They replace the ones left on a recycled holder.
        birdHistoryViewHolder.binding.itemTormeNixMainCard.setOnClickListener(new HistoryCardClickListener(birdHistoryViewHolder, tormeNixListener, birdAndTormeNix));
        birdHistoryViewHolder.binding.itemTormeNixMainCard.setOnLongClickListener(new HistoryLongClickListener(tormeNixListener, birdAndTormeNix));
        // Entries of type 0 get bold velocity, distance and time text.
        if (birdAndTormeNix.getTormeNixModel().getType() == 0) {
            TextView boldVelocityText = birdHistoryViewHolder.binding.itemTormeNixVelocity;
            Intrinsics.checkNotNullExpressionValue(boldVelocityText, "binding.itemTormeNixVelocity");
            boldVelocityText.setTypeface(Typeface.DEFAULT_BOLD);
            TextView boldDistanceText = birdHistoryViewHolder.binding.itemTormeNixDistance;
            Intrinsics.checkNotNullExpressionValue(boldDistanceText, "binding.itemTormeNixDistance");
            boldDistanceText.setTypeface(Typeface.DEFAULT_BOLD);
            TextView boldTimeTakenText = birdHistoryViewHolder.binding.itemTormeNixTimeTaken;
            Intrinsics.checkNotNullExpressionValue(boldTimeTakenText, "binding.itemTormeNixTimeTaken");
            boldTimeTakenText.setTypeface(Typeface.DEFAULT_BOLD);
        }
        if (showCard) {
            MaterialCardView mainCard = birdHistoryViewHolder.binding.itemTormeNixMainCard;
            Intrinsics.checkNotNullExpressionValue(mainCard, "binding.itemTormeNixMainCard");
            tormeNixListener.onHistoryLongClick(birdAndTormeNix, mainCard);
        }
        Button viewRace = birdHistoryViewHolder.binding.viewRace;
        Intrinsics.checkNotNullExpressionValue(viewRace, "binding.viewRace");
        // The view-race button is visible only when fromApp is set. Its click listener is attached
        // either way.
        viewRace.setVisibility(!birdAndTormeNix.getTormeNixModel().getFromApp() ? 8 : 0);
        birdHistoryViewHolder.binding.viewRace.setOnClickListener(new ViewRaceClickListener(tormeNixListener, birdAndTormeNix));
    }

    @Override
    public BirdHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = UiHelper.getViewText(parent, "parent", parent, "parent");
        // Passing false leaves attaching to the RecyclerView. Attaching here as well would give
        // the view a parent twice, and adding it would then fail.
        ItemPairBindingBase binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_race_history_main, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemTormeNixMainBindi\u2026tInflater, parent, false)");
        return new BirdHistoryViewHolder(binding);
    }

    /**
     * Keeps the binding so each bind reaches the item views through fields rather than view
     * lookups.
     */
    public static final class BirdHistoryViewHolder
    extends RecyclerView.ViewHolder {
        public final ItemPairBindingBase binding;

        public BirdHistoryViewHolder(ItemPairBindingBase itemPairBindingBase) {
            super(itemPairBindingBase.getRoot());
            Intrinsics.checkNotNullParameter(itemPairBindingBase, "binding");
            this.binding = itemPairBindingBase;
        }
    }

}
