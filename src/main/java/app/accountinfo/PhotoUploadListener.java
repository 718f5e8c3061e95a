/*
 * Runs after a photo upload to Firebase Storage succeeds and asks storageRef for the uploaded
 * file's download URL. Both results of that request come back on the main thread. On success,
 * ProfilePicUpdateListener writes the URL into the user's profile and closes the dialog. On
 * failure, PhotoUploadFailureListener closes it and shows "Failed". The fragment and dialog are
 * shared with both listeners, so the same dialog is closed on either path.
 */
package app.accountinfo;

import android.app.AlertDialog;
import android.net.Uri;

import com.dranolix.loftmanager.ui.AccountInfoFragment;

import java.util.Objects;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

/**
 * PhotoUploadListener
 * After Successful photo upload from the gallery chosen,this is invoked
 *
 * @param <TResult> required parameter
 */
public final class PhotoUploadListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final AccountInfoFragment fragment;
    public final StorageReference storageRef;
    public final AlertDialog dialog;

    public PhotoUploadListener(AccountInfoFragment fragment, StorageReference storageRef, AlertDialog dialog) {
        this.fragment = fragment;
        this.storageRef = storageRef;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        // The snapshot is unused. The URL comes from storageRef, so it must reference the file
        // that was just uploaded.
        Task<Uri> task = storageRef.getDownloadUrl();
        Objects.requireNonNull(task);
        // Passing this listener lets ProfilePicUpdateListener read its fragment and dialog fields.
        // MAIN_THREAD runs both callbacks where they can touch the dialog and fragment.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ProfilePicUpdateListener<>(this));
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new PhotoUploadFailureListener(fragment, dialog));
    }
}
