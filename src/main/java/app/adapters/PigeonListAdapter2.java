/*
 * RecyclerView adapter for a list of birds, with changes diffed by BirdInfoDiffCallback. Each bind
 * loads the bird's picture with Glide or shows a default drawable, colours the row by sex, shows
 * the ring number, and attaches new click and long-click listeners that forward to the shared
 * BirdInfoItemCallback. In selectable mode each bind also passes the card to onBirdCardClicked, so
 * the caller can restyle it.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.BirdInfo;

import app.databinding.BaseTagItemBinding;

public final class PigeonListAdapter2 extends ListAdapter<BirdInfo, RecyclerView.ViewHolder> {
    public final BirdInfoItemCallback clickListener;
    /**
     * When true, every bind calls onBirdCardClicked for the bound item, so the callback sees each
     * card as it is bound.
     */
    public final boolean selectable;
    public final Context context;

    public PigeonListAdapter2(BirdInfoItemCallback clickListener, boolean selectable,  Context context) {
        super(new BirdInfoDiffCallback());
        this.clickListener = clickListener;
        this.selectable = selectable;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated without attaching it (false), because RecyclerView adds item views
        // to the parent itself.
        BaseTagItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_pigeon_list, parent, false);
        return new PigeonViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PigeonViewHolder holder2 = (PigeonViewHolder) holder;
        BirdInfo item = getItem(position);
        BirdInfoItemCallback listener = this.clickListener;
        boolean selectable = this.selectable;
        Context context = this.context;
        // getPic() must be non-null; an empty string selects the default image.
        if (item.getPic().length() == 0) {
            // Any pending Glide request on this view is cleared first, so an image loaded for the
            // item that used this recycled view before cannot replace the default image later.
            Glide.with(holder2.binding.itemPigeonImage).clear(holder2.binding.itemPigeonImage);
            holder2.binding.itemPigeonImage.setImageResource(R.drawable.pigeon_a);
        } else {
            Glide.with(holder2.binding.itemPigeonImage).load(item.getPic()).into(holder2.binding.itemPigeonImage);
        }
        ViewGroup pigeonLayout = holder2.binding.itemLayout;
        int sex = item.getSex();
        // Only sex 1 gets the female colour; every other value uses the male colour.
        pigeonLayout.setBackgroundColor(sex != 0
                ? sex != 1 ? sex != 2 ? ContextCompat.getColor(context, R.color.color_male) : ContextCompat.getColor(context, R.color.color_male)
                : ContextCompat.getColor(context, R.color.color_female) : ContextCompat.getColor(context, R.color.color_male));
        TextView pigeonName = holder2.binding.itemPigeonName;
        pigeonName.setText(item.getRingNo());
        // New listeners are made on every bind so that they hold the current item, not the one the
        // holder showed before it was recycled.
        holder2.binding.itemPigeonCardView.setOnClickListener(new PigeonCardClickListener2(holder2, listener, item));
        holder2.binding.itemPigeonCardView.setOnLongClickListener(new PigeonCardLongClickListener2(listener, item));
        if (selectable) {
            MaterialCardView cardView = holder2.binding.itemPigeonCardView;
            // This runs during binding, not on a tap, so the callback is called again each time
            // this card is rebound.
            listener.onBirdCardClicked(item, cardView);
        }
    }

    public static final class PigeonViewHolder extends RecyclerView.ViewHolder {
        public final BaseTagItemBinding binding;

        public PigeonViewHolder(BaseTagItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
