/*
 * Shows breeding pairs as cards: pair type, father and mother labels with photos, a date derived
 * from the first egg date, the pair number and the nest number. The constructor fixes three
 * settings for every row: the PairActionListener, whether highlight resets run on bind, and the
 * day offset added to the first egg date. A tap asks the listener to highlight the pair on its
 * card, and a long press selects the pair. Rows come from the ListAdapter's list, compared by
 * PairDiffCallback.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.PairAndParents;
import com.dranolix.loftmanager.model.PairModel;

import app.databinding.BasePairItemBinding;
import app.ui.helpers.UiHelper;
import app.util.DialogUtils;

public final class PairAdapter extends ListAdapter<PairAndParents, PairAdapter.PairViewHolder> {
    public final PairActionListener clickListener;
    public final boolean showCheckbox;
    /**
     * Number of whole days added to each pair's first egg date before it is shown. Zero shows the
     * first egg date itself.
     */
    public final int day;

    public PairAdapter(PairActionListener clickListener, boolean showCheckbox, int day) {
        super(new PairDiffCallback());
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
        this.showCheckbox = showCheckbox;
        this.day = day;
    }

    @Override
    public void onBindViewHolder(PairViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        PairAndParents item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        PairActionListener clickListener = this.clickListener;
        boolean showCheckbox = this.showCheckbox;
        int day = this.day;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        TextView textView = (TextView)viewHolder.binding.nameText;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemPairName");
        // Along with the pair type, each bind gives the card a new tap listener and a new
        // long-press listener. The tap listener keeps the holder so it can pass this card view to
        // highlightPair.
        textView.setText(item.getPairModel().getPairType());
        ((MaterialCardView)viewHolder.binding.itemPairCardView).setOnClickListener(new PairClickListener(viewHolder, clickListener, item));
        ((MaterialCardView)viewHolder.binding.itemPairCardView).setOnLongClickListener(new PairLongClickListener(clickListener, item));
        textView = (TextView)viewHolder.binding.itemPairParentName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemPairParentName");
        ImageView fatherImage = (ImageView)viewHolder.binding.itemPairImage;
        Intrinsics.checkNotNullExpressionValue(fatherImage, "binding.itemPairImage");
        ImageView motherImage = (ImageView)viewHolder.binding.itemPairImageMother;
        Intrinsics.checkNotNullExpressionValue(motherImage, "binding.itemPairImageMother");
        String fatherText;
        // Each parent label has three cases. A type other than 1 uses the pair's own stored text
        // plus the male sign. Type 1 with a linked father record uses his ring number and loads
        // his photo. Type 1 without a record leaves the label empty. Only the second case touches
        // the image view; for example, ring "R-12" becomes "R-12", two spaces, the male sign, two
        // spaces.
        if(item.getPairModel().getFType() != 1) {
            fatherText = item.getPairModel().getF() + "  \u2642  ";
        } else if(item.getFather() != null) {
            boolean hasPic;
            if(item.getFather().getPic().length() > 0) {
                hasPic = true;
            } else {
                hasPic = false;
            }

            if(hasPic) {
                Intrinsics.checkNotNullExpressionValue(Glide.with(fatherImage).load(item.getFather().getPic()).into(fatherImage), "Glide.with(fatherImage).…er.pic).into(fatherImage)");
            } else {
                // Clearing cancels any Glide load left on this recycled image view, so it cannot
                // overwrite the placeholder.
                Glide.with(fatherImage).clear(fatherImage);
                fatherImage.setImageResource(R.drawable.pigeon_a);
            }

            StringBuilder builder = new StringBuilder();
            builder.append(item.getFather().getRingNo());
            builder.append("  \u2642  ");
            fatherText = builder.toString();
        } else {
            fatherText = "";
        }

        String motherText;
        // The mother label follows the same three cases as the father, using the female sign and
        // the mother image view.
        if(item.getPairModel().getMType() != 1) {
            motherText = item.getPairModel().getM() + "  \u2640  ";
        } else if(item.getMother() != null) {
            boolean hasPic;
            if(item.getMother().getPic().length() > 0) {
                hasPic = true;
            } else {
                hasPic = false;
            }

            if(hasPic) {
                Intrinsics.checkNotNullExpressionValue(Glide.with(motherImage).load(item.getMother().getPic()).into(motherImage), "Glide.with(motherImage).…er.pic).into(motherImage)");
            } else {
                Glide.with(motherImage).clear(motherImage);
                motherImage.setImageResource(R.drawable.pigeon_a);
            }

            StringBuilder builder = new StringBuilder();
            builder.append(item.getMother().getRingNo());
            builder.append("  \u2640  ");
            motherText = builder.toString();
        } else {
            motherText = "";
        }

        // The dash is always added, so when both labels are empty the text is just "-".
        StringBuilder parentsText = new StringBuilder();
        parentsText.append(fatherText);
        parentsText.append("-");
        parentsText.append(motherText);
        textView.setText(parentsText.toString());
        textView = (TextView)viewHolder.binding.itemPairHatchDate;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemPairHatchDate");
        PairModel pairModel = item.getPairModel();
        String hatchDate;
        // A missing first egg date shows "Not Set". Every factor is cast to long before
        // multiplying, so the millisecond offset cannot overflow int. Day 18 adds 1,555,200,000
        // ms, while day 25 needs 2,160,000,000 ms, which is above Integer.MAX_VALUE. The sum is
        // formatted as dd/MM/yyyy in the default time zone.
        if(pairModel.getFirstEggDate() != null) {
            Long firstEggDate = pairModel.getFirstEggDate();
            Intrinsics.checkNotNull(firstEggDate);
            // first egg date shifted forward by the adapter's number of days
            hatchDate = DialogUtils.INSTANCE.formatDate(firstEggDate.longValue() + (long)day * (long)24 * (long)60 * (long)60 * (long)1000, "dd/MM/yyyy", java.util.TimeZone.getDefault());
        } else {
            hatchDate = "Not Set";
        }

        textView.setText(hatchDate);
        textView = (TextView)viewHolder.binding.itemPairNestNo;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemPairNestNo");
        // Pair number and nest number are separate fields, shown in two labels.
        textView.setText(String.valueOf(item.getPairModel().getPairNo()));
        textView = (TextView)viewHolder.binding.itemPairNestNoOri;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemPairNestNoOri");
        textView.setText(String.valueOf(item.getPairModel().getNestNo()));
        // When enabled, every bind hands the pair and its card to the listener. This lets the
        // listener reset the card's highlight for the pair now shown; when disabled, the card
        // keeps whatever the listener last set.
        if(showCheckbox) {
            clickListener.clearPairHighlight(item.getPairModel(), (MaterialCardView)viewHolder.binding.itemPairCardView);
        }

    }

    @Override
    public PairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = UiHelper.getViewText(parent, "parent", parent, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return (PairViewHolder)(new PairViewHolder((BasePairItemBinding)DataBindingUtil.inflate(layoutInflater, R.layout.item_pair_list, parent, false)));
    }

    /**
     * Holds the binding. PairClickListener also reads the card view from it.
     */
    public static final class PairViewHolder extends RecyclerView.ViewHolder {
        public final BasePairItemBinding binding;

        public PairViewHolder(BasePairItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
