/*
 * Final step of race creation. After the participant write succeeds, it sets raceCreated to
 * "Success" on the view model held by the parent RaceParticipantsRegisterListener.
 */
package app.race.dialogs;

import com.google.android.gms.tasks.OnSuccessListener;

public final class RaceSuccessListener<TResult> implements OnSuccessListener<TResult> {
    public final RaceParticipantsRegisterListener parent;

    public RaceSuccessListener(RaceParticipantsRegisterListener raceParticipantsRegisterListener) {
        this.parent = raceParticipantsRegisterListener;
    }

    @Override
    public void onSuccess(TResult result) {
        this.parent.controller.raceCreated.setValue("Success");
    }
}
