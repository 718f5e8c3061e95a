package app.club.listeners.ui.dialogs;

import android.net.Uri;

/**
 * Listener for the download URL of the club icon.
 * */
public final class IconUrlListener<TResult> implements k.h.a.c.o.g {
    public final IconUploadListener listener;

    public IconUrlListener(IconUploadListener iconUploadListener) {
        this.listener = iconUploadListener;
    }

    /**
     * Stores the URI's string form in the club's "icon" field.
     */
    @Override
    public void d(Object result) {
        Uri uri = (Uri) result;
        this.listener.viewModel.firestore.a("Clubs").p(this.listener.viewModel.getClubInfo().getIdRef()).j(k.j.a.a.L2(new p.j<>("icon", uri.toString())));
    }
}
