/*
 * Second step of race creation, run once a short dynamic link has been built. It stores the link
 * on the race and writes the race document, then hands off to RaceParticipantsRegisterListener on
 * success or RaceLinkFailureListener on failure. The view model, race and document reference pass
 * unchanged to the next step.
 */
package app.race.dialogs;

import android.net.Uri;

import com.dranolix.loftmanager.model.races.RaceModel;

import java.util.Objects;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.firestore.DocumentReference;

import kotlin.jvm.internal.Intrinsics;

public final class RaceLinkUploadListener<TResult> implements OnSuccessListener<TResult> {
    public final CreateRaceViewModel controller;
    public final DocumentReference database;
    public final RaceModel race;

    public RaceLinkUploadListener(CreateRaceViewModel createRaceViewModel, RaceModel raceModel, DocumentReference documentReference) {
        this.controller = createRaceViewModel;
        this.race = raceModel;
        this.database = documentReference;
    }

    @Override
    public void onSuccess(TResult obj) {
        ShortDynamicLink result = (ShortDynamicLink) obj;
        Intrinsics.checkNotNullExpressionValue(result, "result");
        Uri link = result.getShortLink();
        // The link must be on the race before the write below so that the stored document contains
        // it. String.valueOf turns a null Uri into the text "null".
        this.race.setLink(String.valueOf(link));
        CreateRaceViewModel createRaceViewModel = this.controller;
        RaceModel raceModel = this.race;
        DocumentReference documentReference = this.database;
        Objects.requireNonNull(createRaceViewModel);
        // Both follow-up listeners run on the main thread, which LiveData.setValue in the later
        // steps requires.
        Executor executor = TaskExecutors.MAIN_THREAD;
        // set replaces the whole document at this reference with the race's fields.
        Task<Void> task = documentReference.set(raceModel);
        task.addOnSuccessListener(executor, new RaceParticipantsRegisterListener<>(createRaceViewModel, raceModel, documentReference));
        Task<Void> setTask = task;
        Objects.requireNonNull(setTask);
        setTask.addOnFailureListener(executor, new RaceLinkFailureListener(createRaceViewModel));
    }
}
