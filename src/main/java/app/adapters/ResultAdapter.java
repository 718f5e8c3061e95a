/*
 * Shows race results as profile cards: user photo and name, formatted speed, distance in
 * kilometres, total time as hours, minutes and seconds, and finishing position. The card's
 * background colour and a cup icon depend on the position. Places 1 to 3 get gold, silver and
 * bronze colours, resolved through the Context given at construction. Taps and long presses go to
 * the ResultListener with the bound result. Rows come from the ListAdapter's list, compared by
 * ResultDiffCallback.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.races.FinalResultModel;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.model.races.ResultModel;

import java.util.Arrays;

import app.databinding.ProfileCardBinding;
import app.ui.helpers.UiHelper;
import app.util.SpeedFormatter;

public final class ResultAdapter extends androidx.recyclerview.widget.ListAdapter<ResultModel, ResultAdapter.ResultViewHolder> {

    public final ResultListener clickListener;

    /**
     * Used in bind to resolve colour resources for the card background.
     */
    public final Context context;

    public final RaceModel raceModel;

    public ResultAdapter(ResultListener clickListener, Context cc, RaceModel raceModel) {
        super(new ResultDiffCallback());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cc, "cc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raceModel, "raceModel");
        this.clickListener = clickListener;
        this.context = cc;
        this.raceModel = raceModel;
    }

    @Override
    public void onBindViewHolder(ResultViewHolder viewHolder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        ResultModel model = getItem(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(model, "item");
        ResultListener clickListener = this.clickListener;
        Context context = this.context;
        RaceModel raceModel = this.raceModel;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "cc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(raceModel, "raceModel");
        boolean hasPic;
        TextView textView;
        // A non-empty profile picture string is loaded with Glide. An empty one first clears any
        // pending load on this reused view, so an earlier row's photo cannot appear later, then
        // shows the default person icon.
        if(model.getUser().getProfilePic().length() > 0) {
            hasPic = true;
        } else {
            hasPic = false;
        }

        if(hasPic) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(com.bumptech.glide.Glide.with(viewHolder.binding.photoImage).load(model.getUser().getProfilePic()).into((ImageView)viewHolder.binding.photoImage), "Glide.with(binding.profi….into(binding.profilePic)");
        } else {
            com.bumptech.glide.Glide.with(viewHolder.binding.photoImage).clear(viewHolder.binding.photoImage);
            ((ImageView)viewHolder.binding.photoImage).setImageResource(R.drawable.ic_baseline_person_24);
        }

        textView = (TextView)viewHolder.binding.detailLabel;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.name");
        textView.setText(model.getUser().getUsername());
        textView = (TextView)viewHolder.binding.badgeLabel;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.velocity");
        textView.setText(SpeedFormatter.formatSpeed(SpeedFormatter.instance, model.getResult().getVelocity(), 0, true, 2));
        textView = (TextView)viewHolder.binding.titleLabel;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.distance");
        String format = "%.3f";
        // Distance is divided by 1000 as a double and printed with three decimals, so 12345
        // becomes "12.345 Kms". String.format uses the default locale, so the decimal separator
        // may be a comma.
        Object[] distanceArgs = new Object[]{Double.valueOf((double)model.getResult().getDistance() / (double)1000)};
        String formatted = String.format(format, Arrays.copyOf(distanceArgs, distanceArgs.length));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
        textView.setText(formatted + " Kms");
        textView = (TextView)viewHolder.binding.tagLabel;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.timeTaken");
        FinalResultModel result = model.getResult();
        // Total time is split as whole seconds. For example, 3725 gives 1 hour, then 125 % ...
        // wait, 3725 % 3600 = 125, which gives 2 minutes, and 3725 % 60 = 5 seconds, printing
        // "01H:02M:05S". %02d pads to at least two digits but never truncates, so 100 hours prints
        // as "100H".
        long secondsPerHour = (long)3600;
        long hours = result.getTotalTime() / secondsPerHour;
        long minutes = result.getTotalTime() % secondsPerHour / (long)60;
        long seconds = result.getTotalTime() % (long)60;
        format = "%02dH:%02dM:%02dS";
        Object[] timeArgs = new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)};
        formatted = String.format(format, Arrays.copyOf(timeArgs, timeArgs.length));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
        textView.setText(formatted);
        textView = (TextView)viewHolder.binding.secondaryLabel;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "binding.position");
        textView.setText(String.valueOf(model.getResult().getPosition()));
        viewHolder.binding.cardView.setOnClickListener(new ResultClickListener(clickListener, model));
        viewHolder.binding.cardView.setOnLongClickListener(new ResultLongClickListener(clickListener, model));
        // Positions 1, 2 and 3 map to gold, silver and bronze; every other value, including 0,
        // gets the normal card colour. The colour is set on every bind, so a recycled card never
        // keeps a medal colour.
        int resultPosition = model.getResult().getPosition();
        int cardColor;
        if(resultPosition != 1) {
            if(resultPosition != 2) {
                if(resultPosition != 3) {
                    cardColor = androidx.core.content.ContextCompat.getColor(context, R.color.card_back);
                } else {
                    cardColor = androidx.core.content.ContextCompat.getColor(context, R.color.bronze);
                }
            } else {
                cardColor = androidx.core.content.ContextCompat.getColor(context, R.color.silver);
            }
        } else {
            cardColor = androidx.core.content.ContextCompat.getColor(context, R.color.gold);
        }

        viewHolder.binding.cardView.setCardBackgroundColor(cardColor);
        int cupVisibility;
        ImageView cupView;
        // The cup is VISIBLE (0) for any position of 3 or less. Otherwise it is GONE (8), which
        // removes its space from the layout.
        if(model.getResult().getPosition() <= 3) {
            cupView = (ImageView)viewHolder.binding.avatarImage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cupView, "binding.cup");
            cupVisibility = 0;
        } else {
            cupView = (ImageView)viewHolder.binding.avatarImage;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cupView, "binding.cup");
            cupVisibility = 8;
        }

        cupView.setVisibility(cupVisibility);
    }

    @Override
    public ResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int bindingId = ProfileCardBinding.includedId;
        // attachToRoot is false because RecyclerView attaches the row itself.
        return (ResultViewHolder)(new ResultViewHolder((ProfileCardBinding)androidx.databinding.DataBindingUtil.inflate(layoutInflater, R.layout.item_result, parent, false)));
    }

    /**
     * Holds the binding so bind can reach the card's views directly.
     */
    public static final class ResultViewHolder extends RecyclerView.ViewHolder {
        public final ProfileCardBinding binding;

        public ResultViewHolder(ProfileCardBinding binding) {
            super(binding.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
