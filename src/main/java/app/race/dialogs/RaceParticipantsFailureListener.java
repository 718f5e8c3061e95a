package app.race.dialogs;

import kotlin.jvm.internal.Intrinsics;

public final class RaceParticipantsFailureListener implements k.h.a.c.o.f {
    public final RaceParticipantsRegisterListener parent;

    public RaceParticipantsFailureListener(RaceParticipantsRegisterListener raceParticipantsRegisterListener) {
        this.parent = raceParticipantsRegisterListener;
    }

    /**
     * Participant step failed; reports "Failed", discarding the exception.
     */
    @Override
    public final void b(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        this.parent.controller.result.k("Failed");
    }
}
