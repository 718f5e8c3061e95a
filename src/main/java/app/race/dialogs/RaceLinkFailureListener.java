package app.race.dialogs;

import kotlin.jvm.internal.Intrinsics;

public final class RaceLinkFailureListener implements k.h.a.c.o.f {
    public final CreateRaceViewModel controller;

    public RaceLinkFailureListener(CreateRaceViewModel createRaceViewModel) {
        this.controller = createRaceViewModel;
    }

    /**
     * Reports "Failed"; the exception is not passed on.
     */
    @Override
    public final void b(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        this.controller.result.k("Failed");
    }
}
