/*
 * Handles the two buttons of the dialog shown after a race is created. Both read the fragment held
 * by a CreateRaceResultListener. Type 0 packs the view model's race into a Bundle and navigates to
 * participant selection. Type 1 pops the back stack. Each path dismisses the dialog only after
 * navigating.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.ui.clubs.createRace.CreateRaceFragment;

import java.io.Serializable;

import app.race.dialogs.CreateRaceResultListener;

import kotlin.jvm.internal.Intrinsics;

public final class RaceCreatedDialogListener implements DialogInterface.OnClickListener {
    // 0 opens participant selection for the created race, 1 navigates back.
    public final int type;
    public final Object target;

    public RaceCreatedDialogListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        if (i2 == 0) {
            // The nav controller is found from the CreateRaceResultListener's fragment, so target
            // must be a CreateRaceResultListener.
            NavController navController = NavHostFragment.findNavController(((CreateRaceResultListener) this.target).fragment);
            RaceModel raceModel = CreateRaceFragment.getViewModel(((CreateRaceResultListener) this.target).fragment).race;
            // The race must already be set on the view model. A null race throws through
            // Intrinsics, naming "createdModel".
            if (raceModel != null) {
                Intrinsics.checkNotNullParameter(raceModel, "raceModel");
                Bundle bundle = new Bundle();
                // The check runs at runtime. RaceModel must implement Parcelable or Serializable,
                // otherwise an UnsupportedOperationException is thrown.
                if (Parcelable.class.isAssignableFrom(RaceModel.class)) {
                    bundle.putParcelable("raceModel", raceModel);
                } else if (Serializable.class.isAssignableFrom(RaceModel.class)) {
                    bundle.putSerializable("raceModel", (Serializable) (Object) raceModel);
                } else {
                    throw new UnsupportedOperationException(RaceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                // The bundle carries the race under "raceModel" and a true "fromClub" flag.
                bundle.putBoolean("fromClub", true);
                navController.navigate(R.id.action_createRaceFragment_to_selectPartiForRaceFragment, bundle, null);
                // Dismissal comes after navigate, so the dialog stays up if navigate throws.
                dialogInterface.dismiss();
                return;
            }
            // This Intrinsics call always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("createdModel");
            throw null;
        } else if (i2 == 1) {
            // popBackStack returns to the previous destination without passing any arguments.
            NavHostFragment.findNavController(((CreateRaceResultListener) this.target).fragment).popBackStack();
            dialogInterface.dismiss();
        } else {
            // Unknown types throw a NullPointerException.
            throw null;
        }
    }
}
