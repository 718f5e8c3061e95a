package app.race.dialogs;

import android.net.Uri;

import com.dranolix.loftmanager.model.races.RaceModel;

import java.util.Objects;
import java.util.concurrent.Executor;

import k.h.a.c.o.j0;

import kotlin.jvm.internal.Intrinsics;

public final class RaceLinkUploadListener<TResult> implements k.h.a.c.o.g {
    public final CreateRaceViewModel controller;
    public final k.h.d.y.h database;
    public final RaceModel race;

    public RaceLinkUploadListener(CreateRaceViewModel createRaceViewModel, RaceModel raceModel, k.h.d.y.h documentReference) {
        this.controller = createRaceViewModel;
        this.race = raceModel;
        this.database = documentReference;
    }

    /**
     * Stores the received link on the race, then passes the race to h; success moves to
     * participant registration.
     */
    @Override
    public void d(Object obj) {
        k.h.d.u.c result = (k.h.d.u.c) obj;
        Intrinsics.checkNotNullExpressionValue(result, "result");
        Uri link = result.k0();
        // String.valueOf turns a null Uri into the text "null".
        this.race.setLink(String.valueOf(link));
        CreateRaceViewModel createRaceViewModel = this.controller;
        RaceModel raceModel = this.race;
        k.h.d.y.h documentReference = this.database;
        Objects.requireNonNull(createRaceViewModel);
        Executor executor = k.h.a.c.o.l.a;
        // Must follow setLink so the race passed to h already carries the link.
        k.h.a.c.o.j<Void> task = documentReference.h(raceModel);
        ((j0) task).h(executor, new RaceParticipantsRegisterListener<>(createRaceViewModel, raceModel, documentReference));
        j0 setTask = (j0) task;
        Objects.requireNonNull(setTask);
        // Any failure of this step reports "Failed".
        setTask.f(executor, new RaceLinkFailureListener(createRaceViewModel));
    }
}
