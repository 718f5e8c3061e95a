/*
 * Third step of a club join request, given the loft picture's download URL. It stores the URL on
 * the racer model and writes that racer into the club's ClubParti subcollection, then chains
 * ClubJoinSuccessListener on success.
 */
package app.club.listeners.ui.dialogs;

import android.net.Uri;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener for the download URL of the Racer loft picture.
 * */
public final class LoftImageUploadListener<TResult> implements OnSuccessListener<TResult> {
    public final ImageUrlListener listener;

    public LoftImageUploadListener(ImageUrlListener imageUrlListener) {
        this.listener = imageUrlListener;
    }

    @Override
    public void onSuccess(TResult result) {
        Uri uri = (Uri) result;
        ImageUrlListener imageUrlListener = this.listener;
        RacerModelSmall racerModelSmall = imageUrlListener.racer;
        String uriString = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriString, "it.toString()");
        // The racer object is changed in place before set(), so the written document carries the
        // URL and the object held by ImageUrlListener keeps it afterwards.
        racerModelSmall.setLoftImage(uriString);
        // The participant document id is the current user's uid, and set() replaces that whole
        // document.
        Task<Void> task = imageUrlListener.viewModel.getDb().collection("Clubs").document(imageUrlListener.viewModel.getClubInfo().getIdRef()).collection("ClubParti").document(imageUrlListener.viewModel.getUser().getUid()).set(imageUrlListener.racer);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ClubJoinSuccessListener<>(this));
    }
}
