package app.ixteno;

import android.net.Uri;

import com.dranolix.loftmanager.model.BirdInfo;

import java.util.Objects;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

/**
 * PicUploadSuccessListener class
 * What needs to be done when the picture from the gallery has been successfully uploaded
 * @param <TResult> required parameter
 */
public final class PicUploadSuccessListener implements OnSuccessListener<UploadTask.TaskSnapshot> {
    public final IxteNoViewModel viewModel;
    public final StorageReference storageRef;
    public final BirdInfo birdInfo;

    public PicUploadSuccessListener(IxteNoViewModel viewModel, StorageReference storageRef, BirdInfo birdInfo) {
        this.viewModel = viewModel;
        this.storageRef = storageRef;
        this.birdInfo = birdInfo;
    }

    @Override
    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
        // The snapshot is unused. The download URL of storageRef goes to PicUrlSuccessListener,
        // which saves the bird.
        Task<Uri> task = storageRef.getDownloadUrl();
        Objects.requireNonNull(task);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new PicUrlSuccessListener<>(this));
    }
}
