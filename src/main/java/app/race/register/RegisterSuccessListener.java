/*
 * Closes the registration screen once the task it listens to succeeds. It sets result code -1 for
 * the caller before finishing, so the caller gets the code. The success value is ignored, so any
 * result type works.
 */
package app.race.register;

import com.dranolix.loftmanager.ui.dorvoFen.registerDevice.RaceRegisterActivity;

import com.google.android.gms.tasks.OnSuccessListener;

public final class RegisterSuccessListener<TResult> implements OnSuccessListener<TResult> {
    public final RaceRegisterActivity activity;

    @Override
    public void onSuccess(TResult value) {
        int i = RaceRegisterActivity.DEFAULT_INDEX;
        RaceRegisterActivity raceRegisterActivity = this.activity;
        raceRegisterActivity.setResult(-1);
        raceRegisterActivity.finish();
    }

    public RegisterSuccessListener(RaceRegisterActivity raceRegisterActivity) {
        this.activity = raceRegisterActivity;
    }
}
