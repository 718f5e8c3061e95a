/*
 * Click handler for a racer row's image. It keeps the adapter, the racer and that row's binding,
 * and on a tap hands the racer and the row's checkedImage view to onRacerImageClicked on the
 * adapter's callback.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

import de.hdodenhof.circleimageview.CircleImageView;

import app.databinding.UserListItemBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RacerImageClickListener implements View.OnClickListener {
   public final RacerListAdapter2 adapter;
   public final UserListItemBaseBinding binding;
   public final RacerModelSmall racer;

   public RacerImageClickListener(RacerListAdapter2 adapter, RacerModelSmall racer, UserListItemBaseBinding binding) {
      this.adapter = adapter;
      this.racer = racer;
      this.binding = binding;
   }

   @Override
   public final void onClick(View view) {
      RacerItemCallback clickListener = this.adapter.clickListener;
      RacerModelSmall racer = this.racer;
      // The view is taken from the stored binding at click time; a CircleImageView is an
      // ImageView, matching the callback's parameter type.
      CircleImageView checkedView = this.binding.checkedImage;
      Intrinsics.checkNotNullExpressionValue(checkedView, "binding.userListIsChecked");
      clickListener.onRacerImageClicked(racer, checkedView);
   }
}
