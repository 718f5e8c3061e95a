/*
 * Shows races as cards from a list given at construction: day number, weekday, month and year,
 * name, location, club, and a live label that animates when the race status is 2. Unlike the
 * ListAdapter-based adapters, it reads the list directly by position and does no diffing. Taps and
 * long presses go through small listener objects, which call the adapter's RaceListener with the
 * race bound to that card.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.races.RaceModel;

import java.util.List;

import app.databinding.RaceCardBinding;
import app.ui.helpers.UiHelper;
import app.util.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RaceAdapter extends RecyclerView.Adapter {

    /**
     * Stored as given, not copied, and read on every count and bind. Changes to this list appear
     * only after the adapter is notified.
     */
    public final List<RaceModel> dataSet;

    public final RaceListener clickListener;

    /**
     * One Animation is shared by every live label. It is started on live rows and removed from all
     * others.
     */
    public final Animation animation;

    public RaceAdapter(List<RaceModel> dataSet, RaceListener clickListener, Animation animation) {
        super();
        Intrinsics.checkNotNullParameter(dataSet, "dataSet");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.dataSet = dataSet;
        this.clickListener = clickListener;
        this.animation = animation;
    }

    @Override
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns RaceViewHolder.
        RaceAdapter.RaceViewHolder raceHolder = (RaceAdapter.RaceViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(raceHolder, "viewHolder");
        final RaceModel model = this.dataSet.get(position);
        RaceCardBinding item = raceHolder.binding;
        TextView textView = (TextView)item.dateLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.date");
        // Three labels format the same race date with "dd", "EEE" and "MMM,yyyy". They give a
        // two-digit day, a short weekday name, and a short month name with the year.
        textView.setText(DialogUtils.INSTANCE.formatDate(model.getRaceDate(), "dd"));
        textView = (TextView)item.dayLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.day");
        textView.setText(DialogUtils.INSTANCE.formatDate(model.getRaceDate(), "EEE"));
        textView = (TextView)item.monthLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.month");
        textView.setText(DialogUtils.INSTANCE.formatDate(model.getRaceDate(), "MMM,yyyy"));
        textView = (TextView)item.raceNameLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.raceName");
        textView.setText(model.getName());
        textView = (TextView)item.raceLocationLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.raceLocation");
        textView.setText(model.getLocationName());
        item.cardView.setOnClickListener(new RaceClickListener(this, model));
        item.cardView.setOnLongClickListener(new RaceLongClickListener(this, model));
        TextView clubView = (TextView)item.raceClubLabel;
        StringBuilder clubText = UiHelper.newBuilder(clubView, "binding.raceClub", "CLub: ");
        clubText.append(model.getClubName());
        clubView.setText(clubText.toString());
        TextView liveView = (TextView)item.liveLabel;
        Intrinsics.checkNotNullExpressionValue(liveView, "binding.live");
        int visibility;
        // Status 2 makes the label VISIBLE (0) and starts the shared animation. Any other status
        // removes the label's animation and sets INVISIBLE (4), which keeps its layout space,
        // unlike GONE. The removal matters because a recycled card may still carry the animation
        // from a live race.
        if(model.getStatus() == 2) {
            ((TextView)item.liveLabel).startAnimation(this.animation);
            visibility = 0;
        } else {
            ((TextView)item.liveLabel).setAnimation(null);
            visibility = 4;
        }

        liveView.setVisibility(visibility);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        int bindingId = RaceCardBinding.includedId;
        // attachToRoot is false because RecyclerView attaches rows itself.
        RaceCardBinding itemBinding = (RaceCardBinding)DataBindingUtil.inflate(inflater, R.layout.item_race_info_small, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(itemBinding, "ItemRaceInfoSmallBinding…          false\n        )");
        return (RaceAdapter.RaceViewHolder)(new RaceAdapter.RaceViewHolder(itemBinding));
    }

    /**
     * Holds the card's binding so bind can reach its labels and card view directly.
     */
    public static final class RaceViewHolder extends RecyclerView.ViewHolder {
        public final RaceCardBinding binding;

        public RaceViewHolder(RaceCardBinding itemBinding) {
            super(itemBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemBinding, "itemBinding");
            this.binding = itemBinding;
        }
    }
}
