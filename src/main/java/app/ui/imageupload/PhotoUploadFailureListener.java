/*
 * Marks the photo upload as Failed in the view model's status LiveData when the download URL
 * request fails, reaching the view model through the parent listener's config.
 */
package app.ui.imageupload;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoUploadFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.parent.config.status.setValue("Failed");
    }

    public final DownloadUrlSuccessListener parent;

    public PhotoUploadFailureListener(DownloadUrlSuccessListener parent) {
        this.parent = parent;
    }
}
