package app.ui.imageupload;

import android.net.Uri;

import java.util.Map;
import java.util.concurrent.Executor;

import app.ui.helpers.UiHelper;

import k.h.a.c.o.OnSuccessListener;
import k.h.a.c.o.Task;
import k.h.a.c.o.j0;
import k.h.a.c.o.l;

import p.Pair;

/**
 * Gets the Uri and builds a three-entry map, libLat, libLon and the cat's libPhoto key, for the
 * race with the race's idRef.
 */
public final class PhotoUploadSuccessListener<TResult> implements OnSuccessListener {
    @Override
    public void onSuccess(Object o) {
        Uri it = (Uri) o;
        Pair[] pairs = new Pair[3];
        ImageUploadViewModel config = this.parent.config;
        // Latitude and longitude are boxed Doubles and may be null; they go into the map as they
        // are.
        Double latitude = config.latitude;
        pairs[0] = new Pair<>("libLat", latitude);
        Double longitude = config.longitude;
        pairs[1] = new Pair<>("libLon", longitude);
        // The key is a dotted path, "cat." + cat id + ".libPhoto", naming a field under that cat.
        StringBuilder builder = UiHelper.newBuilderFromString("cat.");
        String photoKey = UiHelper.appendCatId(this.parent.cat, builder, ".libPhoto");
        pairs[2] = new Pair<>(photoKey, it.toString());
        Map map = p.t.g.D(pairs);
        Task<Void> task = this.parent.config.firestore.a("Races").p(this.parent.race.getIdRef()).j(map);
        UploadSuccessListener successListener = new UploadSuccessListener<>(this);
        j0 taskImpl = (j0) task;
        Executor executor = l.a;
        taskImpl.h(executor, successListener);
        taskImpl.f(executor, new UploadFailureListener(this));
    }

    public final DownloadUrlSuccessListener parent;

    public PhotoUploadSuccessListener(DownloadUrlSuccessListener parent) {
        this.parent = parent;
    }
}
