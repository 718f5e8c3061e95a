package app.race.dialogs;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets raceCreated to "Failed" when the participant write fails. It reaches the view model through
 * the RaceParticipantsRegisterListener that registered it.
 */
public final class RaceParticipantsFailureListener implements OnFailureListener {
    public final RaceParticipantsRegisterListener parent;

    public RaceParticipantsFailureListener(RaceParticipantsRegisterListener raceParticipantsRegisterListener) {
        this.parent = raceParticipantsRegisterListener;
    }

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        this.parent.controller.raceCreated.setValue("Failed");
    }
}
