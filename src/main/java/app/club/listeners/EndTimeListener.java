/*
 * Reads the race end time from a one-shot Firestore fetch. The fetched document is mapped to
 * UserModel, and the getTime() value of its race end time is written straight into the view
 * model's endTime field.
 */
package app.club.listeners;

import com.dranolix.loftmanager.model.UserModel;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

/**
 * Listener to retrieve End Time of Race.
 * */
public final class EndTimeListener<TResult> implements OnSuccessListener<TResult> {
    public final ClubInfoViewModel viewModel;

    public EndTimeListener(ClubInfoViewModel clubViewModel) {
        this.viewModel = clubViewModel;
    }

    @Override
    public void onSuccess(TResult result) {
        UserModel userModel = ((DocumentSnapshot) result).toObject(UserModel.class);
        if (userModel != null) {
            // If the document maps to null, the previous endTime is kept.
            this.viewModel.endTime = userModel.getEndTimeRace().getTime();
        }
    }
}
