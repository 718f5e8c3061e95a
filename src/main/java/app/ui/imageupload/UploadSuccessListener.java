package app.ui.imageupload;

import k.h.a.c.o.OnSuccessListener;

/**
 * Last step of the upload chain: passes "Success" to the view model's status.
 */
public final class UploadSuccessListener<TResult> implements OnSuccessListener {
    @Override
    public void onSuccess(Object o) {
        this.owner.parent.config.status.k("Success");
    }

    public final PhotoUploadSuccessListener owner;

    public UploadSuccessListener(PhotoUploadSuccessListener owner) {
        this.owner = owner;
    }
}
