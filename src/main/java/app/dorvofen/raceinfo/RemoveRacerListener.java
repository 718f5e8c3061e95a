/*
 * Performs the confirmed removal of one racer from a race: it deletes the racer's document in the
 * race's RaceParti subcollection and removes the uid from the race document's involved array. It
 * is created by the racer actions dialog only after its guards pass, and it reads the race id from
 * the race view model's cached RaceModel.
 */
package app.dorvofen.raceinfo;

import android.content.DialogInterface;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.model.races.RacerModelSmall;
import com.dranolix.loftmanager.ui.dorvoFen.raceInfo.RaceInfoFragment;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RemoveRacerListener implements DialogInterface.OnClickListener {
    public final RaceInfoFragment fragment;
    public final RacerModelSmall racer;

    public RemoveRacerListener(RaceInfoFragment fragment, RacerModelSmall racer) {
        this.fragment = fragment;
        this.racer = racer;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RaceInfoFragment raceInfoFragment = this.fragment;
        RacerModelSmall racerModelSmall = this.racer;
        RaceViewModel raceViewModel = raceInfoFragment.viewModel;
        if (raceViewModel != null) {
            Intrinsics.checkNotNullParameter(racerModelSmall, "racerModelSmall");
            CollectionReference collection = raceViewModel.db.collection("Races");
            RaceModel raceModel = raceViewModel.raceModel;
            if (raceModel != null) {
                DocumentReference document = collection.document(raceModel.getIdRef());
                Intrinsics.checkNotNullExpressionValue(document, "db.collection(\"Races\").document(raceModel.idRef)");
                // drop the participant entry and take the racer out of the involved list
                document.collection("RaceParti").document(racerModelSmall.getUid()).delete();
                // The delete and this arrayRemove update are separate writes with no callbacks, so
                // one can succeed while the other fails; both are sent before the dialog is
                // dismissed.
                FieldValue arrayRemove = FieldValue.arrayRemove(racerModelSmall.getUid());
                document.update(MapsKt.mapOf(new Pair("involved", arrayRemove)));
            } else {
                // A missing view model or race model throws before either write is sent, and the
                // dialog stays open.
                Intrinsics.throwUninitializedPropertyAccessException("raceModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        dialogInterface.dismiss();
    }
}
