/*
 * Last step of a club join request, run after the racer's participant document is written. It adds
 * the current user's uid to the club's involved array and posts "Success" as the join result.
 */
package app.club.listeners.ui.dialogs;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FieldValue;

import java.util.Collections;

/**
 * Success listener for joining club.
 * */
public final class ClubJoinSuccessListener<TResult> implements OnSuccessListener<TResult> {
    public final LoftImageUploadListener listener;

    public ClubJoinSuccessListener(LoftImageUploadListener loftImageUploadListener) {
        this.listener = loftImageUploadListener;
    }

    @Override
    public void onSuccess(TResult result) {
        ClubInfoViewModel viewModel = this.listener.listener.viewModel;
        // "Success" is posted without waiting for the involved-array update to finish.
        viewModel.getDb().collection("Clubs").document(viewModel.getClubInfo().getIdRef()).update(Collections.singletonMap("involved", FieldValue.arrayUnion(viewModel.getUser().getUid())));
        viewModel.getJoinResult().setValue("Success");
    }
}
