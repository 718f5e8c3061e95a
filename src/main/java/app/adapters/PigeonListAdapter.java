/*
 * Lists BirdInfoRace entries as pigeon cards, using ListAdapter so updates go through submitList
 * and are diffed by BirdRaceDiffCallback. Each bind sets the photo or a default drawable, a
 * background colour by sex, the ring number, click and long-click listeners, and an OR/IR tag line
 * that is hidden when both are empty. When the adapter is built as selectable, every bind also
 * reports the bound race to onRaceSelected with its card, so the callback hears from each row
 * whenever it is bound, including rebinds after scrolling.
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

import com.google.android.material.card.MaterialCardView;
import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.races.BirdInfoRace;

import app.databinding.BaseTagItemBinding;
import app.ui.helpers.UiHelper;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

public final class PigeonListAdapter extends ListAdapter<BirdInfoRace, RecyclerView.ViewHolder> {
   public final Context context;
   public final RaceItemCallback clickListener;
   /**
    * When true, each bind calls onRaceSelected for the row just bound.
    */
   public final boolean selectable;

   public PigeonListAdapter(RaceItemCallback clickListener, boolean selectable, Context context) {
      super(new BirdRaceDiffCallback());
      Intrinsics.checkNotNullParameter(clickListener, "clickListener");
      Intrinsics.checkNotNullParameter(context, "context");
      this.clickListener = clickListener;
      this.selectable = selectable;
      this.context = context;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      PigeonListAdapter.PigeonViewHolder pigeonHolder = (PigeonListAdapter.PigeonViewHolder)holder;
      Intrinsics.checkNotNullParameter(pigeonHolder, "holder");
      BirdInfoRace race = (BirdInfoRace)getItem(position);
      Intrinsics.checkNotNullExpressionValue(race, "item");
      RaceItemCallback clickListener = this.clickListener;
      boolean selectable = this.selectable;
      Context context = this.context;
      Intrinsics.checkNotNullParameter(race, "item");
      Intrinsics.checkNotNullParameter(clickListener, "clickListener");
      Intrinsics.checkNotNullParameter(context, "context");
      int flag;
      // getPic must not be null, since its length is read directly; an empty string picks the
      // default drawable path.
      if (race.getPic().length() == 0) {
         flag = 1;
      } else {
         flag = 0;
      }

      if (flag != 0) {
         // Clearing first cancels any Glide load still pending for this recycled view, which would
         // otherwise overwrite the default drawable when it finishes.
         Glide.with(pigeonHolder.binding.itemPigeonImage).clear(pigeonHolder.binding.itemPigeonImage);
         pigeonHolder.binding.itemPigeonImage.setImageResource(R.drawable.pigeon_a);
      } else {
         Intrinsics.checkNotNullExpressionValue(Glide.with(pigeonHolder.binding.itemPigeonImage).load(race.getPic()).into(pigeonHolder.binding.itemPigeonImage), "Glide.with(binding.itemP…(binding.itemPigeonImage)");
      }

      ViewGroup itemLayout = pigeonHolder.binding.itemLayout;
      int sex = race.getSex();
      int color;
      // Only sex 1 gets the female colour; every other value uses the male one
      if (sex != 0) {
         if (sex != 1) {
            if (sex != 2) {
               color = ContextCompat.getColor(context, R.color.color_male);
            } else {
               color = ContextCompat.getColor(context, R.color.color_male);
            }
         } else {
            color = ContextCompat.getColor(context, R.color.color_female);
         }
      } else {
         color = ContextCompat.getColor(context, R.color.color_male);
      }

      itemLayout.setBackgroundColor(color);
      TextView textView = pigeonHolder.binding.itemPigeonName;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.itemPigeonName");
      textView.setText(race.getRingNo());
      pigeonHolder.binding.itemPigeonCardView.setOnClickListener(new PigeonCardClickListener(pigeonHolder, clickListener, race));
      pigeonHolder.binding.itemPigeonCardView.setOnLongClickListener(new PigeonCardLongClickListener(clickListener, race));
      // With OR and IR both empty the tag line is hidden and the method returns early; if either
      // is non-empty, control falls through to the shared code that shows it. Example: OR "" and
      // IR "X" sets flag to 1, skips the early return and shows the line.
      if (!(race.getOr().length() > 0)) {
         if (race.getIr().length() <= 0) {
            flag = 0;
         } else {
            flag = 1;
         }

         if (flag == 0) {
            textView = pigeonHolder.binding.tagDetails;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tagDetails");
            // 8 is View.GONE, so the hidden tag takes no space in the card.
            textView.setVisibility(8);
            if (selectable) {
               MaterialCardView cardView = pigeonHolder.binding.itemPigeonCardView;
               Intrinsics.checkNotNullExpressionValue(cardView, "binding.itemPigeonCardView");
               clickListener.onRaceSelected(race, cardView);
            }

            // Returning here skips the tag text below; the selectable callback has already run on
            // this path, so each bind reports a selectable row exactly once.
            return;
         }
      }

      textView = pigeonHolder.binding.tagDetails;
      Intrinsics.checkNotNullExpressionValue(textView, "binding.tagDetails");
      // 0 is View.VISIBLE; setting it here undoes a GONE left by an earlier bind of this recycled
      // holder.
      textView.setVisibility(0);
      StringBuilder details = UiHelper.newBuilder(textView, "binding.tagDetails", "OR - ");
      // An empty OR or IR is still appended, as an empty string, when the other field is
      // non-empty, so one side of the line can be blank.
      details.append(race.getOr());
      details.append("; IR - ");
      details.append(race.getIr());
      textView.setText(details.toString());
      if (selectable) {
         MaterialCardView cardView = pigeonHolder.binding.itemPigeonCardView;
         Intrinsics.checkNotNullExpressionValue(cardView, "binding.itemPigeonCardView");
         clickListener.onRaceSelected(race, cardView);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      // Inflates item_pigeon_list with attachToParent false, since RecyclerView attaches item
      // views itself.
      BaseTagItemBinding binding = (BaseTagItemBinding)DataBindingUtil.inflate(inflater, R.layout.item_pigeon_list, parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "ItemPigeonListBinding.in…tInflater, parent, false)");
      return new PigeonListAdapter.PigeonViewHolder(binding);
   }

   public static final class PigeonViewHolder extends RecyclerView.ViewHolder {
      public final BaseTagItemBinding binding;

      public PigeonViewHolder(BaseTagItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
