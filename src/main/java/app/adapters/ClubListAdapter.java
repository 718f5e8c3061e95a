package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.races.ClubInfoModel;

import java.util.List;

import app.databinding.ItemClubListBinding;

/**
 * Shows one card per club from a list held by reference, not copied.
 */
public final class ClubListAdapter extends RecyclerView.e {
   public final ClubItemCallback clickListener;
   public final List<ClubInfoModel> clubs;

   public ClubListAdapter(List<ClubInfoModel> dataSet, ClubItemCallback clickListener) {
      p.x.d.j.e(dataSet, "dataSet");
      p.x.d.j.e(clickListener, "clickListener");
      this.clubs = dataSet;
      this.clickListener = clickListener;
   }

   @Override
   public int e() {
      // The count always equals the current size of clubs.
      return this.clubs.size();
   }

   @Override
   public void l(RecyclerView.a0 holder, int position) {
      ClubListAdapter.ClubViewHolder clubHolder = (ClubListAdapter.ClubViewHolder)holder;
      p.x.d.j.e(clubHolder, "viewHolder");
      // position must be a valid index into clubs, or get throws.
      ClubInfoModel club = this.clubs.get(position);
      ItemClubListBinding binding = clubHolder.binding;
      // The click and long-click listeners are built on every call with this position's club, so
      // the card always reports the club bound last.
      binding.clubCard.setOnClickListener(new ClubClickListener(this, club));
      TextView nameView = binding.clubLongName;
      p.x.d.j.d(nameView, "binding.clubLongName");
      // The full name goes to the long text and the short name to the short one. Swapping them
      // changes what each label shows.
      nameView.setText(club.getFullname());
      nameView = binding.clubShortName;
      p.x.d.j.d(nameView, "binding.clubShortName");
      nameView.setText(club.getName());
      k.d.a.b.e(binding.clubImage).m(club.getIcon()).u(binding.clubImage);
      binding.clubCard.setOnLongClickListener(new ClubLongClickListener(this, club));
   }

   @Override
   public RecyclerView.a0 n(ViewGroup viewGroup, int viewType) {
      p.x.d.j.e(viewGroup, "viewGroup");
      LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
      int variant = ItemClubListBinding.VARIANT_DEFAULT;
      t.l.b component = t.l.d.a;
      ItemClubListBinding binding = (ItemClubListBinding)ViewDataBinding.f(inflater, R.layout.item_club_list, viewGroup, false, null);
      p.x.d.j.d(binding, "ItemClubListBinding.infl…          false\n        )");
      return new ClubListAdapter.ClubViewHolder(binding);
   }

   /**
    * Keeps the binding so each call can reach the item's views directly.
    */
   public static final class ClubViewHolder extends RecyclerView.a0 {
      public final ItemClubListBinding binding;

      public ClubViewHolder(ItemClubListBinding itemBinding) {
         super(itemBinding.c);
         this.binding = itemBinding;
      }
   }
}
