/*
 * Sets the view model's status to Failed when the Firestore update of the race document fails,
 * reaching the view model through owner.parent.config.
 */
package app.ui.imageupload;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.owner.parent.config.status.setValue("Failed");
    }

    public final PhotoUploadSuccessListener owner;

    public UploadFailureListener(PhotoUploadSuccessListener owner) {
        this.owner = owner;
    }
}
