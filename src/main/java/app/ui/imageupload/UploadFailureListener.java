package app.ui.imageupload;

import k.h.a.c.o.OnFailureListener;

import p.x.d.Intrinsics;

/**
 * A failure of the race update task is reported only as "Failed"; the exception's details are
 * dropped.
 */
public final class UploadFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.e(it, "it");
        this.owner.parent.config.status.k("Failed");
    }

    public final PhotoUploadSuccessListener owner;

    public UploadFailureListener(PhotoUploadSuccessListener owner) {
        this.owner = owner;
    }
}
