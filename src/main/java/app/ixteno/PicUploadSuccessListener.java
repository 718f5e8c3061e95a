package app.ixteno;

import android.net.Uri;

import com.dranolix.loftmanager.model.BirdInfo;

import java.util.Objects;

import k.h.a.c.o.OnSuccessListener;
import k.h.a.c.o.Task;
import k.h.a.c.o.j0;
import k.h.a.c.o.l;
import k.h.d.j0.StorageReference;
import k.h.d.j0.k0;

/**
 * PicUploadSuccessListener class
 * What needs to be done when the picture from the gallery has been successfully uploaded
 * @param <TResult> required parameter
 */
public final class PicUploadSuccessListener<TResult> implements OnSuccessListener<k0.b> {
    public final IxteNoViewModel viewModel;
    public final StorageReference storageRef;
    public final BirdInfo birdInfo;

    public PicUploadSuccessListener(IxteNoViewModel viewModel, StorageReference storageRef, BirdInfo birdInfo) {
        this.viewModel = viewModel;
        this.storageRef = storageRef;
        this.birdInfo = birdInfo;
    }

    @Override
    public void onSuccess(k0.b taskSnapshot) {
        // The snapshot is unused. The Uri task from storageRef.m() is cast to j0, which throws if
        // it is another type, and passed to PicUrlSuccessListener to save the bird.
        Task<Uri> t = storageRef.m();
        j0 task = (j0) t;
        Objects.requireNonNull(task);
        task.h(l.a, new PicUrlSuccessListener<>(this));
    }
}
