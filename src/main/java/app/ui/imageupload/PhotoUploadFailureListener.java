package app.ui.imageupload;

import k.h.a.c.o.OnFailureListener;

import p.x.d.Intrinsics;

/**
 * If the Uri step fails, "Failed" goes to status and no race update is started.
 */
public final class PhotoUploadFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception it) {
        Intrinsics.e(it, "it");
        this.parent.config.status.k("Failed");
    }

    public final DownloadUrlSuccessListener parent;

    public PhotoUploadFailureListener(DownloadUrlSuccessListener parent) {
        this.parent = parent;
    }
}
