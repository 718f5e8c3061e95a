/*
 * Receives the download URL of the uploaded photo and writes it, together with the view model's
 * liberation latitude and longitude, to the race document in the Firestore Races collection. When
 * that update completes, UploadSuccessListener sets the status to Success or UploadFailureListener
 * sets it to Failed, both on the main thread.
 */
package app.ui.imageupload;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.Executor;

import app.ui.helpers.UiHelper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PhotoUploadSuccessListener<TResult> implements OnSuccessListener {
    @Override
    public void onSuccess(Object o) {
        Uri it = (Uri) o;
        Pair[] pairs = new Pair[3];
        ImageUploadViewModel config = this.parent.config;
        // Latitude and longitude are boxed Doubles read from the view model and put into the map
        // unchanged.
        Double latitude = config.latitude;
        pairs[0] = new Pair<>("libLat", latitude);
        Double longitude = config.longitude;
        pairs[1] = new Pair<>("libLon", longitude);
        StringBuilder builder = UiHelper.newBuilder("cat.");
        // Builds a dotted field path that starts with cat. and ends with .libPhoto, so Firestore's
        // update sets one nested field inside the cat map instead of replacing the whole map;
        // UiHelper.getSuperCatRefName supplies the middle part from the cat.
        String photoKey = UiHelper.getSuperCatRefName(this.parent.cat, builder, ".libPhoto");
        pairs[2] = new Pair<>(photoKey, it.toString());
        Map map = MapsKt.mapOf(pairs);
        Task<Void> task = this.parent.config.getFirestore().collection("Races").document(this.parent.race.getIdRef()).update(map);
        UploadSuccessListener successListener = new UploadSuccessListener<>(this);
        Task<Void> taskImpl = task;
        Executor executor = TaskExecutors.MAIN_THREAD;
        taskImpl.addOnSuccessListener(executor, successListener);
        taskImpl.addOnFailureListener(executor, new UploadFailureListener(this));
    }

    public final DownloadUrlSuccessListener parent;

    public PhotoUploadSuccessListener(DownloadUrlSuccessListener parent) {
        this.parent = parent;
    }
}
