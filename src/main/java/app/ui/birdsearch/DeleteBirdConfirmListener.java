package app.ui.birdsearch;

import android.content.DialogInterface;

import com.dranolix.loftmanager.model.races.BirdInfoRace;
import com.dranolix.loftmanager.ui.dorvoFen.birdsAddNewRace.BirdsAddNewFragment;

import k.h.d.y.CollectionReference;

import p.x.d.Intrinsics;

import t.i.b.e;

public final class DeleteBirdConfirmListener implements DialogInterface.OnClickListener {

    public final BirdsAddNewFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A missing view model or race id ends the click with an exception before any bird is
        // touched.
        BirdSearchViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.k("viewModel");
            throw null;
        }
        CollectionReference races = viewModel.firestore.a("Races");
        String raceId = viewModel.raceId;
        if (raceId == null) {
            Intrinsics.k("raceId");
            throw null;
        }
        // Path order matters: "Races", then the race id, then "RaceBirds", then the selected
        // bird's idRef.
        CollectionReference raceBirds = races.p(raceId).c("RaceBirds");
        BirdInfoRace selectedBird = viewModel.selectedBird;
        Intrinsics.c(selectedBird);
        raceBirds.p(selectedBird.getIdRef()).d();
        e.v(this.fragment).j();
    }

    public DeleteBirdConfirmListener(BirdsAddNewFragment fragment) {
        this.fragment = fragment;
    }
}
