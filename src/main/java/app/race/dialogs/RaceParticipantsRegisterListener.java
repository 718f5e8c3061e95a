package app.race.dialogs;

import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.model.races.RacerModelSmall;

import java.util.Objects;
import java.util.concurrent.Executor;

import k.h.a.c.o.j0;

import kotlin.jvm.internal.Intrinsics;

public final class RaceParticipantsRegisterListener<TResult> implements k.h.a.c.o.g {
    public final CreateRaceViewModel controller;
    public final k.h.d.y.h database;
    public final RaceModel race;

    public RaceParticipantsRegisterListener(CreateRaceViewModel createRaceViewModel, RaceModel raceModel, k.h.d.y.h documentReference) {
        this.controller = createRaceViewModel;
        this.race = raceModel;
        this.database = documentReference;
    }

    /**
     * Records the race on the controller, then adds the racer as a participant under "RaceParti".
     */
    @Override
    public void d(Object result) {
        CreateRaceViewModel createRaceViewModel = this.controller;
        RaceModel raceModel = this.race;
        Objects.requireNonNull(createRaceViewModel);
        Intrinsics.checkNotNullParameter(raceModel, "<set-?>");
        // Set before the participant write starts, so it is in place whichever listener fires.
        createRaceViewModel.race = raceModel;
        k.h.d.y.b participants = this.database.c("RaceParti");
        RacerModelSmall racerModel = this.controller.racerModel;
        // An unset racerModel throws an uninitialized-property exception; no write starts.
        if (racerModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("racerModel");
            throw null;
        }
        // The participant entry is keyed by the racer's uid, so the same racer maps to one entry.
        k.h.d.y.h participant = participants.p(racerModel.getUid());
        RacerModelSmall participantModel = this.controller.racerModel;
        if (participantModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("racerModel");
            throw null;
        }
        k.h.a.c.o.j<Void> task = participant.h(participantModel);
        ((j0) task).h(k.h.a.c.o.l.a, new RaceSuccessListener<>(this));
        j0 setTask = (j0) task;
        Executor executor = k.h.a.c.o.l.a;
        Objects.requireNonNull(setTask);
        // Failure reports "Failed"; success goes through RaceSuccessListener.
        setTask.f(executor, new RaceParticipantsFailureListener(this));
    }
}
