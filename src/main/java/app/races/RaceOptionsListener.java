/*
 * Handles a choice in the options dialog for one race in RacesListFragment. Option 0 opens the
 * race through RacesListFragment.openRace. Option 1 shows a confirmation dialog whose Yes deletes
 * the race's document from the Races collection through the fragment's view model, and whose No
 * just closes it. Any other index does nothing.
 */
package app.races;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.ui.races.RacesListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RaceOptionsListener implements DialogInterface.OnClickListener {
   public final RacesListFragment fragment;
   public final RaceModel race;

   public RaceOptionsListener(RacesListFragment fragment, RaceModel race) {
      this.fragment = fragment;
      this.race = race;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      if (which != 0) {
         if (which == 1) {
            // Second option: ask before deleting the race document
            (new AlertDialog.Builder(this.fragment.requireActivity())).setTitle("Really??").setMessage("Would you like to delete this race?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
               @Override
               public final void onClick(DialogInterface dialog, int which) {
                  // viewModel is read when Yes is pressed, not when the listener is built; if the
                  // fragment has not set it yet, Kotlin's UninitializedPropertyAccessException is
                  // thrown.
                  RaceListViewModel viewModel = RaceOptionsListener.this.fragment.viewModel;
                  if (viewModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                     throw null;
                  } else {
                     RaceModel raceModel = RaceOptionsListener.this.race;
                     Intrinsics.checkNotNullParameter(raceModel, "raceModel");
                     // The returned delete task is not observed, so no success or failure reaches
                     // this dialog.
                     viewModel.getFirestore().collection("Races").document(raceModel.getIdRef()).delete();
                  }
               }
            }).setNegativeButton("No", DismissDialogListener.INSTANCE).create().show();
         }
      } else {
         RacesListFragment.openRace(this.fragment, this.race);
      }

   }
}
