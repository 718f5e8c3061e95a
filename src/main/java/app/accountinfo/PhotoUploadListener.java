package app.accountinfo;

import android.app.AlertDialog;
import android.net.Uri;

import com.dranolix.loftmanager.ui.AccountInfoFragment;

import java.util.Objects;

import k.h.a.c.o.OnSuccessListener;
import k.h.a.c.o.Task;
import k.h.a.c.o.j0;
import k.h.a.c.o.l;
import k.h.d.j0.StorageReference;
import k.h.d.j0.k0;

/**
 * PhotoUploadListener
 * After Successful photo upload from the gallery chosen,this is invoked
 *
 * @param <TResult> required parameter
 */
public final class PhotoUploadListener<TResult> implements OnSuccessListener<k0.b> {
    public final AccountInfoFragment fragment;
    public final StorageReference storageRef;
    public final AlertDialog dialog;

    public PhotoUploadListener(AccountInfoFragment fragment, StorageReference storageRef, AlertDialog dialog) {
        this.fragment = fragment;
        this.storageRef = storageRef;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(k0.b taskSnapshot) {
        // The upload snapshot is unused. The Uri task from storageRef.m() goes to
        // ProfilePicUpdateListener, which finishes the update and closes the dialog.
        Task<Uri> t = storageRef.m();
        // This cast throws ClassCastException if the returned task is not a j0.
        j0 task = (j0) t;
        Objects.requireNonNull(task);
        task.h(l.a, new ProfilePicUpdateListener<>(this));
    }
}
