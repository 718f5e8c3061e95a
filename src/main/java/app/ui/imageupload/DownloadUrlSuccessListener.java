/*
 * First step of a chain that records an uploaded liberation photo. Once the preceding task
 * succeeds, it requests the download URL of storageRef and passes it to a
 * PhotoUploadSuccessListener, which writes it to the race document. It carries the view model, cat
 * and race that the later listeners reach through their parent field. If the URL request fails,
 * the view model status becomes Failed.
 */
package app.ui.imageupload;

import android.net.Uri;

import com.dranolix.loftmanager.model.races.CatModel;
import com.dranolix.loftmanager.model.races.RaceModel;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;

public final class DownloadUrlSuccessListener<TResult> implements OnSuccessListener {
    @Override
    public void onSuccess(Object o) {
        Task<Uri> downloadUrl = this.storageRef.getDownloadUrl();
        PhotoUploadSuccessListener successListener = new PhotoUploadSuccessListener<>(this);
        Task<Uri> taskImpl = downloadUrl;
        // Both callbacks run on the main thread, which the later status updates rely on because
        // they use LiveData.setValue.
        Executor executor = TaskExecutors.MAIN_THREAD;
        taskImpl.addOnSuccessListener(executor, successListener);
        taskImpl.addOnFailureListener(executor, new PhotoUploadFailureListener(this));
    }

    public final CatModel cat;
    public final RaceModel race;
    public final ImageUploadViewModel config;
    public final StorageReference storageRef;

    public DownloadUrlSuccessListener(ImageUploadViewModel config, StorageReference storageRef, CatModel cat, RaceModel race) {
        this.config = config;
        this.storageRef = storageRef;
        this.cat = cat;
        this.race = race;
    }
}
