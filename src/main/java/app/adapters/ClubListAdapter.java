/*
 * Shows a list of clubs in a RecyclerView, one card per club with long name, short name and icon.
 * onCreateViewHolder inflates the item_club_list layout into a ClubViewHolder that keeps its
 * binding. onBindViewHolder fills that binding from the club at the position and attaches click
 * and long-click listeners that report the club to the ClubItemCallback. The list is read straight
 * from the one passed in, so the caller must call a notify method after changing it.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.races.ClubInfoModel;

import java.util.List;

import app.databinding.ItemClubListBinding;

import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class ClubListAdapter extends RecyclerView.Adapter {
   public final ClubItemCallback clickListener;
   /**
    * Held by reference, not copied; getItemCount and binding read it live, so its size must match
    * what RecyclerView was last notified of.
    */
   public final List<ClubInfoModel> clubs;

   public ClubListAdapter(List<ClubInfoModel> dataSet, ClubItemCallback clickListener) {
      Intrinsics.checkNotNullParameter(dataSet, "dataSet");
      Intrinsics.checkNotNullParameter(clickListener, "clickListener");
      this.clubs = dataSet;
      this.clickListener = clickListener;
   }

   @Override
   public int getItemCount() {
      return this.clubs.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ClubListAdapter.ClubViewHolder clubHolder = (ClubListAdapter.ClubViewHolder)holder;
      Intrinsics.checkNotNullParameter(clubHolder, "viewHolder");
      ClubInfoModel club = this.clubs.get(position);
      ItemClubListBinding binding = clubHolder.binding;
      // Listeners are replaced on every bind because recycled holders move between positions; a
      // listener left from an earlier bind would report the wrong club.
      binding.clubCard.setOnClickListener(new ClubClickListener(this, club));
      TextView nameView = binding.clubLongName;
      Intrinsics.checkNotNullExpressionValue(nameView, "binding.clubLongName");
      nameView.setText(club.getFullname());
      nameView = binding.clubShortName;
      Intrinsics.checkNotNullExpressionValue(nameView, "binding.clubShortName");
      nameView.setText(club.getName());
      // Glide.into on a reused view replaces the request from its earlier bind, so a slow old icon
      // does not land on the new club.
      Glide.with(binding.clubImage).load(club.getIcon()).into(binding.clubImage);
      binding.clubCard.setOnLongClickListener(new ClubLongClickListener(this, club));
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
      LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
      int variant = ItemClubListBinding.DEFAULT_VALUE;
      // attachToParent is false because RecyclerView adds the item view itself; the parent is
      // still passed so layout params are built for it.
      ItemClubListBinding binding = (ItemClubListBinding)DataBindingUtil.inflate(inflater, R.layout.item_club_list, viewGroup, false);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemClubListBinding.infl…          false\n        )");
      return new ClubListAdapter.ClubViewHolder(binding);
   }

   public static final class ClubViewHolder extends RecyclerView.ViewHolder {
      public final ItemClubListBinding binding;

      public ClubViewHolder(ItemClubListBinding itemBinding) {
         super(itemBinding.getRoot());
         this.binding = itemBinding;
      }
   }
}
