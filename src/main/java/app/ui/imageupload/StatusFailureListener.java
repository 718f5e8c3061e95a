/*
 * Sets the view model's status LiveData to Failed when the task this listener is attached to
 * fails, so observers of status can react to the error.
 */
package app.ui.imageupload;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class StatusFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.handler.status.setValue("Failed");
    }

    public final ImageUploadViewModel handler;

    public StatusFailureListener(ImageUploadViewModel handler) {
        this.handler = handler;
    }
}
