package app.ui.imageupload;

import k.h.a.c.o.OnFailureListener;

import p.x.d.Intrinsics;

/**
 * Passes "Failed" to the handler's status; the exception is neither kept nor shown.
 */
public final class StatusFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.e(it, "it");
        this.handler.status.k("Failed");
    }

    public final ImageUploadViewModel handler;

    public StatusFailureListener(ImageUploadViewModel handler) {
        this.handler = handler;
    }
}
