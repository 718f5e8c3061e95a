/*
 * Second step of a club join request, run after the loft picture upload succeeds. It asks the
 * storage reference for the picture's download URL and passes itself, carrying the racer and view
 * model, to LoftImageUploadListener.
 */
package app.club.listeners.ui.dialogs;

import android.net.Uri;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;

/**
 * Loft picture upload listener.
 * */
public final class ImageUrlListener<TResult> implements OnSuccessListener<TResult> {
    public final ClubInfoViewModel viewModel;
    public final StorageReference storage;
    public final RacerModelSmall racer;

    public ImageUrlListener(ClubInfoViewModel clubInfoViewModel, StorageReference storage, RacerModelSmall racerModelSmall) {
        this.viewModel = clubInfoViewModel;
        this.storage = storage;
        this.racer = racerModelSmall;
    }

    @Override
    public void onSuccess(TResult result) {
        // The next step runs only on success; a failure sets the join result to "Failed".
        Task<Uri> task = this.storage.getDownloadUrl();
        // Both listeners run on the main thread, so they can set live data values directly.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new LoftImageUploadListener<>(this));
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new UploadFailureListener(this.viewModel));
    }
}
