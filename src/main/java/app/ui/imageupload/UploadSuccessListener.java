/*
 * Final step of the photo chain: sets the view model's status to Success once the race document
 * update completes.
 */
package app.ui.imageupload;

import com.google.android.gms.tasks.OnSuccessListener;

public final class UploadSuccessListener<TResult> implements OnSuccessListener {
    @Override
    public void onSuccess(Object o) {
        this.owner.parent.config.status.setValue("Success");
    }

    public final PhotoUploadSuccessListener owner;

    public UploadSuccessListener(PhotoUploadSuccessListener owner) {
        this.owner = owner;
    }
}
