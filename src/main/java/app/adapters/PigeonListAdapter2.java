package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.BirdInfo;

import app.databinding.BaseTagItemBinding;
import app.ui.helpers.UiHelper;

/**
 * Items live in the superclass list and are compared with BirdInfoDiffCallback, not held in a
 * field here.
 */
public final class PigeonListAdapter2 extends t.y.b.w_2 {
    public final BirdInfoItemCallback clickListener;
    public final boolean selectable;
    public final Context context;

    public PigeonListAdapter2(BirdInfoItemCallback clickListener, boolean selectable,  Context context) {
        super(new BirdInfoDiffCallback());
        p.x.d.j.e(clickListener, "clickListener");
        p.x.d.j.e(context, "context");

        this.clickListener = clickListener;
        this.selectable = selectable;
        this.context = context;
    }

    @Override
    public RecyclerView.a0 n(ViewGroup parent, int viewType) {
        LayoutInflater inflater = UiHelper.inflaterFromParent(parent, "parent", parent, "parent");
        BaseTagItemBinding binding = (BaseTagItemBinding) ViewDataBinding.f(inflater, R.layout.item_pigeon_list, parent, false, null);
        p.x.d.j.d(binding, "ItemPigeonListBinding.in\u2026tInflater, parent, false)");
        return new PigeonViewHolder(binding);
    }

    @Override
    public void l(RecyclerView.a0 holder, int position) {
        PigeonViewHolder holder2 = (PigeonViewHolder) holder;
        p.x.d.j.e(holder2, "holder");
        BirdInfo item = (BirdInfo) this.n.f.get(position);
        p.x.d.j.d(item, "item");
        BirdInfoItemCallback listener = this.clickListener;
        boolean selectable = this.selectable;
        Context context = this.context;
        // An empty picture string shows the default pigeon drawable; anything else is loaded with
        // Glide.
        if (item.getPic().length() == 0) {
            holder2.binding.pigeonImage.setImageResource(R.drawable.pigeon_a);
        } else {
            Glide.with(holder2.binding.pigeonImage).load(item.getPic()).into(holder2.binding.pigeonImage);
        }
        ViewGroup pigeonLayout = holder2.binding.pigeonLayout;
        int sex = item.getSex();
        // Only sex 1 gets the female colour; every other value uses the male colour.
        pigeonLayout.setBackgroundColor(sex != 0
                ? sex != 1 ? sex != 2 ? t.i.c.a.b(context, R.color.color_male) : t.i.c.a.b(context, R.color.color_male)
                : t.i.c.a.b(context, R.color.color_female) : t.i.c.a.b(context, R.color.color_male));
        TextView pigeonName = holder2.binding.pigeonName;
        pigeonName.setText(item.getRingNo());
        // A tap calls onBirdCardLongClicked with the card, and a long press calls onBirdSelected.
        holder2.binding.cardView.setOnClickListener(new PigeonCardClickListener2(holder2, listener, item));
        holder2.binding.cardView.setOnLongClickListener(new PigeonCardLongClickListener2(listener, item));
        // The selection state is pushed to the callback on each bind only in selectable mode;
        // otherwise the card keeps whatever state the reused holder had.
        if (selectable) {
            MaterialCardView cardView = holder2.binding.cardView;
            listener.updateBirdSelection(item, cardView);
        }
    }

    public static final class PigeonViewHolder extends RecyclerView.a0 {
        public final BaseTagItemBinding binding;

        public PigeonViewHolder(BaseTagItemBinding binding) {
            super(binding.c);
            p.x.d.j.e(binding, "binding");
            this.binding = binding;
        }
    }

}
