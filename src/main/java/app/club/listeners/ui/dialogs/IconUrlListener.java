/*
 * Saves the club icon's download URL, as a string, in the icon field of the current club's
 * document in the Clubs collection.
 */
package app.club.listeners.ui.dialogs;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Collections;

/**
 * Listener for the download URL of the club icon.
 * */
public final class IconUrlListener<TResult> implements OnSuccessListener<TResult> {
    public final IconUploadListener listener;

    public IconUrlListener(IconUploadListener iconUploadListener) {
        this.listener = iconUploadListener;
    }

    @Override
    public void onSuccess(TResult result) {
        Uri uri = (Uri) result;
        // The document is found by the club info's idRef, and update() changes only the icon
        // field.
        this.listener.viewModel.getDb().collection("Clubs").document(this.listener.viewModel.getClubInfo().getIdRef()).update(Collections.singletonMap("icon", uri.toString()));
    }
}
