/*
 * First step of replacing the club icon. Once the upload to the given storage reference succeeds,
 * it asks that reference for its download URL and hands the URL, on the main thread, to
 * IconUrlListener.
 */
package app.club.listeners.ui.dialogs;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;

/**
 * Club icon upload listener.
 * */
public final class IconUploadListener<TResult> implements OnSuccessListener<TResult> {
    public final ClubInfoViewModel viewModel;
    public final StorageReference storage;

    public IconUploadListener(ClubInfoViewModel clubInfoViewModel, StorageReference storage) {
        this.viewModel = clubInfoViewModel;
        this.storage = storage;
    }

    @Override
    public void onSuccess(TResult result) {
        Task<Uri> task = this.storage.getDownloadUrl();
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new IconUrlListener<>(this));
    }
}
