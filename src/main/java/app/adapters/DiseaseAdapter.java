package app.adapters;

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

/**
 * One card per BirdAndDisease, showing the day, the month and year, the ring number and the
 * disease name. A tap on the card layout goes to clickListener.
 */
public final class DiseaseAdapter extends t.y.b.w_2<BirdAndDisease, DiseaseAdapter.DiseaseViewHolder> {

    public DiseaseAdapter(DiseaseListener clickListener) {
        super(new BirdDiseaseDiffCallback());
        p.x.d.j.e(clickListener, "clickListener");
        this.clickListener = clickListener;
    }

    public final DiseaseListener clickListener;

    @Override
    public void onBindViewHolder(DiseaseViewHolder viewHolder, int position) {
        p.x.d.j.e(viewHolder, "holder");
        BirdAndDisease item = this.n.f.get(position);
        p.x.d.j.d(item, "item");
        DiseaseListener clickListener = this.clickListener;
        p.x.d.j.e(item, "item");
        p.x.d.j.e(clickListener, "clickListener");
        TextView dateView = (TextView)viewHolder.binding.itemDiseaseMainDate;
        p.x.d.j.d(dateView, "binding.itemDiseaseMainDate");
        // The date is split over two views: the day number here, then "MMM-yyyy" in the month view
        // below.
        dateView.setText(DialogUtils.formatDate(DialogUtils.INSTANCE, item.getDiseaseModel().getDate(), "dd", (String)null, 4));
        TextView textView = (TextView)viewHolder.binding.itemDiseaseMainMonth;
        p.x.d.j.d(textView, "binding.itemDiseaseMainMonth");
        textView.setText(DialogUtils.formatDate(DialogUtils.INSTANCE, item.getDiseaseModel().getDate(), "MMM-yyyy", (String)null, 4));
        textView = (TextView)viewHolder.binding.itemDiseaseMainName;
        p.x.d.j.d(textView, "binding.itemDiseaseMainName");
        BirdInfo birdInfo = item.getBirdInfo();
        String ringNo = birdInfo != null?birdInfo.getRingNo():null;
        String nameText;
        // If there is no BirdInfo or no ring number, the row shows "Not Found" instead of an empty
        // name.
        if(ringNo != null) {
            nameText = ringNo;
        } else {
            nameText = "Not Found";
        }

        textView.setText(nameText);
        TextView diseaseNameView = (TextView)viewHolder.binding.itemDiseaseMainDiseaseName;
        p.x.d.j.d(diseaseNameView, "binding.itemDiseaseMainDiseaseName");
        diseaseNameView.setText(item.getDiseaseModel().getDiseaseName());
        // A new listener is set on every bind, so a recycled card reports the item it now shows.
        viewHolder.binding.itemDiseaseMainLayout.setOnClickListener(new DiseaseClickListener(clickListener, item));
        if(item.getBirdInfo() != null) {
            boolean noPic;
            // An empty pic path uses the bundled pigeon drawable. Any other path is loaded into
            // the image view.
            if(item.getBirdInfo().getPic().length() == 0) {
                noPic = true;
            } else {
                noPic = false;
            }

            if(noPic) {
                viewHolder.binding.itemDiseaseMainImage.setImageResource(R.drawable.pigeon_a);
            } else {
                p.x.d.j.d(k.d.a.b.e(viewHolder.binding.itemDiseaseMainImage).m(item.getBirdInfo().getPic()).u(viewHolder.binding.itemDiseaseMainImage), "Glide.with(binding.itemD…ing.itemDiseaseMainImage)");
            }
        }

    }

    @Override
    public DiseaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item is inflated with attachToParent set to false because RecyclerView adds the view
        // to parent itself.
        LayoutInflater layoutInflater = UiHelper.inflaterFromParent(parent, "parent", parent, "parent");
        int bindingFlags = CardItemBaseBinding.EMPTY_FLAGS;
        t.l.b component = t.l.d.a;
        return (DiseaseViewHolder)(new DiseaseViewHolder((CardItemBaseBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_disease_details_main, parent, false, (Object)null)));
    }

    public static final class DiseaseViewHolder extends RecyclerView.ViewHolder {
        public final CardItemBaseBinding binding;

        public DiseaseViewHolder(CardItemBaseBinding binding) {
            super(binding.c);
            p.x.d.j.e(binding, "binding");
            this.binding = binding;
        }
    }
}
