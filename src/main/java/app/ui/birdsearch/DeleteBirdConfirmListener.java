/*
 * Runs after the delete confirmation. It removes the selected bird's document from the RaceBirds
 * subcollection of the current race in Firestore, then navigates up from the fragment. The race
 * id, selected bird and Firestore instance all come from the fragment's BirdSearchViewModel, so
 * that view model must be assigned and hold both values before the button is pressed.
 */
package app.ui.birdsearch;

import android.content.DialogInterface;

import com.dranolix.loftmanager.model.races.BirdInfoRace;
import com.dranolix.loftmanager.ui.dorvoFen.birdsAddNewRace.BirdsAddNewFragment;

import com.google.firebase.firestore.CollectionReference;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.fragment.NavHostFragment;

public final class DeleteBirdConfirmListener implements DialogInterface.OnClickListener {

    public final BirdsAddNewFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BirdSearchViewModel viewModel = this.fragment.viewModel;
        // The fragment's viewModel is a late-initialised property; reading it before assignment
        // throws the Kotlin uninitialized-property exception.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        CollectionReference races = viewModel.getFirestore().collection("Races");
        String raceId = viewModel.raceId;
        if (raceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("raceId");
            throw null;
        }
        CollectionReference raceBirds = races.document(raceId).collection("RaceBirds");
        BirdInfoRace selectedBird = viewModel.getSelectedBird();
        Intrinsics.checkNotNull(selectedBird);
        // The delete task is not awaited, so navigation happens at once whatever the outcome of
        // the delete.
        raceBirds.document(selectedBird.getIdRef()).delete();
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }

    public DeleteBirdConfirmListener(BirdsAddNewFragment fragment) {
        this.fragment = fragment;
    }
}
