package app.ixteno;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * PicUrlSuccessListener class which once the picture has been successfully converted to a url
 * from the specified link which we get from gallery,then saves the bird
 * @param <TResult>     required parameter
 */
public final class PicUrlSuccessListener<TResult> implements OnSuccessListener<Uri> {
    public final PicUploadSuccessListener owner;

    public PicUrlSuccessListener(PicUploadSuccessListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Uri uri) {
        // The pic must be set before saveBird so the saved bird carries the download URL. A null
        // uri throws NullPointerException here.
        owner.birdInfo.setPic(uri.toString());
        owner.viewModel.saveBird(owner.birdInfo);
    }
}
