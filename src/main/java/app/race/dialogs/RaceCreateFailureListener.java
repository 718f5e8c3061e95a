/*
 * Handles the failure callback b by passing the string "Failed" to result.k on the view model. The
 * exception is only null-checked and then discarded.
 */
package app.race.dialogs;

import kotlin.jvm.internal.Intrinsics;

public final class RaceCreateFailureListener implements k.h.a.c.o.f {
    public final CreateRaceViewModel controller;

    public RaceCreateFailureListener(CreateRaceViewModel createRaceViewModel) {
        this.controller = createRaceViewModel;
    }

    @Override
    public final void b(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "e");
        this.controller.result.k("Failed");
    }
}
