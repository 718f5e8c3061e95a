/*
 * Sets raceCreated to "Failed" when a task fails. RaceLinkUploadListener attaches it to the race
 * document write; the exception is only null-checked and not kept.
 */
package app.race.dialogs;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class RaceLinkFailureListener implements OnFailureListener {
    public final CreateRaceViewModel controller;

    public RaceLinkFailureListener(CreateRaceViewModel createRaceViewModel) {
        this.controller = createRaceViewModel;
    }

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        this.controller.raceCreated.setValue("Failed");
    }
}
