package app.club.listeners.ui.dialogs;

import android.net.Uri;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

import k.h.a.c.o.j0;

/**
 * Listener for the download URL of the Racer loft picture.
 * */
public final class LoftImageUploadListener<TResult> implements k.h.a.c.o.g {
    public final ImageUrlListener listener;

    public LoftImageUploadListener(ImageUrlListener imageUrlListener) {
        this.listener = imageUrlListener;
    }

    /**
     * loftImage is set before the write, so the stored racer carries the download URL.
     */
    @Override
    public void d(Object result) {
        Uri uri = (Uri) result;
        ImageUrlListener imageUrlListener = this.listener;
        RacerModelSmall racerModelSmall = imageUrlListener.racer;
        String uriString = uri.toString();
        p.x.d.j.d(uriString, "it.toString()");
        racerModelSmall.setLoftImage(uriString);
        // The participant document is keyed by userSession.q1(), not by racer.getUid().
        k.h.a.c.o.j<Void> task = imageUrlListener.viewModel.firestore.a("Clubs").p(imageUrlListener.viewModel.getClubInfo().getIdRef()).c("ClubParti").p(imageUrlListener.viewModel.userSession.q1()).h(imageUrlListener.racer);
        ((j0) task).h(k.h.a.c.o.l.a, new ClubJoinSuccessListener<>(this));
    }
}
