/*
 * Third step of race creation, run after the race document is written. It keeps the race on the
 * view model, then writes the view model's racerModel into the RaceParti subcollection under the
 * racer's uid. Success goes to RaceSuccessListener and failure to RaceParticipantsFailureListener,
 * both on the main thread, and these publish "Success" or "Failed" to raceCreated.
 */
package app.race.dialogs;

import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.model.races.RacerModelSmall;

import java.util.Objects;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import kotlin.jvm.internal.Intrinsics;

public final class RaceParticipantsRegisterListener<TResult> implements OnSuccessListener<TResult> {
    public final CreateRaceViewModel controller;
    public final DocumentReference database;
    public final RaceModel race;

    public RaceParticipantsRegisterListener(CreateRaceViewModel createRaceViewModel, RaceModel raceModel, DocumentReference documentReference) {
        this.controller = createRaceViewModel;
        this.race = raceModel;
        this.database = documentReference;
    }

    @Override
    public void onSuccess(TResult result) {
        CreateRaceViewModel createRaceViewModel = this.controller;
        RaceModel raceModel = this.race;
        Objects.requireNonNull(createRaceViewModel);
        Intrinsics.checkNotNullParameter(raceModel, "<set-?>");
        // The view model keeps the race as written, including its link, before the participant
        // write starts.
        createRaceViewModel.race = raceModel;
        CollectionReference participants = this.database.collection("RaceParti");
        RacerModelSmall racerModel = this.controller.racerModel;
        // An unset racerModel throws UninitializedPropertyAccessException; the throw null after it
        // is never reached.
        if (racerModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("racerModel");
            throw null;
        }
        // The document id is the racer's uid, so running this again for the same racer overwrites
        // that entry rather than adding a second one.
        DocumentReference participant = participants.document(racerModel.getUid());
        RacerModelSmall participantModel = this.controller.racerModel;
        if (participantModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("racerModel");
            throw null;
        }
        // The whole racerModel object is stored as the participant document's fields.
        Task<Void> task = participant.set(participantModel);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new RaceSuccessListener<>(this));
        Task<Void> setTask = task;
        Executor executor = TaskExecutors.MAIN_THREAD;
        Objects.requireNonNull(setTask);
        setTask.addOnFailureListener(executor, new RaceParticipantsFailureListener(this));
    }
}
