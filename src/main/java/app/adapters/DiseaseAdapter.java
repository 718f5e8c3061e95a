/*
 * Shows bird-and-disease records as cards. Each bind fills the day, month-year, bird ring number,
 * disease name and bird photo from one item, and wires a tap that hands that item to the listener
 * given at construction. Items come from the ListAdapter's current list, compared by
 * BirdDiseaseDiffCallback, so a row is rebound only when that callback reports a change. View
 * holders wrap a binding inflated from one layout and are reused across rows, which is why every
 * bind sets every field it uses.
 */
package app.adapters;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.BirdAndDisease;
import com.dranolix.loftmanager.model.BirdInfo;

import app.adapters.BirdDiseaseDiffCallback;
import app.databinding.CardItemBaseBinding;
import app.ui.helpers.UiHelper;
import app.util.DialogUtils;

public final class DiseaseAdapter extends ListAdapter<BirdAndDisease, DiseaseAdapter.DiseaseViewHolder> {

    /**
     * A null listener throws here, during construction, rather than on the first tap.
     */
    public DiseaseAdapter(DiseaseListener clickListener) {
        super(new BirdDiseaseDiffCallback());
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    public final DiseaseListener clickListener;

    @Override
    public void onBindViewHolder(DiseaseViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        BirdAndDisease item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "item");
        DiseaseListener clickListener = this.clickListener;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        TextView dateView = (TextView)viewHolder.binding.itemDiseaseMainDate;
        Intrinsics.checkNotNullExpressionValue(dateView, "binding.itemDiseaseMainDate");
        // Both date labels render the same timestamp in the device's default time zone, so they
        // always agree on the calendar day. "dd" is zero-padded to two digits.
        dateView.setText(DialogUtils.INSTANCE.formatDate(item.getDiseaseModel().getDate(), "dd", java.util.TimeZone.getDefault()));
        TextView textView = (TextView)viewHolder.binding.itemDiseaseMainMonth;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemDiseaseMainMonth");
        textView.setText(DialogUtils.INSTANCE.formatDate(item.getDiseaseModel().getDate(), "MMM-yyyy", java.util.TimeZone.getDefault()));
        textView = (TextView)viewHolder.binding.itemDiseaseMainName;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.itemDiseaseMainName");
        BirdInfo birdInfo = item.getBirdInfo();
        // The text falls back to "Not Found" when the item has no bird record, or when the record
        // has no ring number.
        String ringNo = birdInfo != null?birdInfo.getRingNo():null;
        String nameText;
        if(ringNo != null) {
            nameText = ringNo;
        } else {
            nameText = "Not Found";
        }

        textView.setText(nameText);
        TextView diseaseNameView = (TextView)viewHolder.binding.itemDiseaseMainDiseaseName;
        Intrinsics.checkNotNullExpressionValue(diseaseNameView, "binding.itemDiseaseMainDiseaseName");
        diseaseNameView.setText(item.getDiseaseModel().getDiseaseName());
        // A new listener is built on every bind, so a tap reports the item shown now rather than
        // one bound earlier to this recycled view.
        viewHolder.binding.itemDiseaseMainLayout.setOnClickListener(new DiseaseClickListener(clickListener, item));
        // A non-empty pic string is loaded with Glide. An empty pic, or a missing bird record,
        // shows the bundled pigeon placeholder instead.
        if(item.getBirdInfo() != null) {
            boolean noPic;
            if(item.getBirdInfo().getPic().length() == 0) {
                noPic = true;
            } else {
                noPic = false;
            }

            if(noPic) {
                // Clearing first cancels any Glide load still pending on this reused view.
                // Otherwise an earlier row's photo could arrive late and replace the placeholder.
                Glide.with(viewHolder.binding.itemDiseaseMainImage).clear(viewHolder.binding.itemDiseaseMainImage);
                viewHolder.binding.itemDiseaseMainImage.setImageResource(R.drawable.pigeon_a);
            } else {
                Intrinsics.checkNotNullExpressionValue(Glide.with(viewHolder.binding.itemDiseaseMainImage).load(item.getBirdInfo().getPic()).into(viewHolder.binding.itemDiseaseMainImage), "Glide.with(binding.itemD…ing.itemDiseaseMainImage)");
            }
        } else {
            Glide.with(viewHolder.binding.itemDiseaseMainImage).clear(viewHolder.binding.itemDiseaseMainImage);
            viewHolder.binding.itemDiseaseMainImage.setImageResource(R.drawable.pigeon_a);
        }

    }

    @Override
    public DiseaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = UiHelper.getViewText(parent, "parent", parent, "parent");
        int bindingFlags = CardItemBaseBinding.EMPTY_FLAGS;
        // attachToRoot is false because RecyclerView attaches item views to the parent itself.
        return (DiseaseViewHolder)(new DiseaseViewHolder((CardItemBaseBinding)DataBindingUtil.inflate(layoutInflater, R.layout.item_disease_details_main, parent, false)));
    }

    /**
     * Keeps the binding so bind can reach the row's views without looking them up again.
     */
    public static final class DiseaseViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBaseBinding binding;

        public DiseaseViewHolder(CardItemBaseBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
