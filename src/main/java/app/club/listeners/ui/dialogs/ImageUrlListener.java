package app.club.listeners.ui.dialogs;

import android.net.Uri;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

import k.h.a.c.o.j0;

/**
 * Loft picture upload listener.
 * */
public final class ImageUrlListener<TResult> implements k.h.a.c.o.g {
    public final ClubInfoViewModel viewModel;
    public final k.h.d.j0.k_2 storage;
    public final RacerModelSmall racer;

    public ImageUrlListener(ClubInfoViewModel clubInfoViewModel, k.h.d.j0.k_2 storage, RacerModelSmall racerModelSmall) {
        this.viewModel = clubInfoViewModel;
        this.storage = storage;
        this.racer = racerModelSmall;
    }

    /**
     * The upload result is not used. Only storage.m() is requested next.
     */
    @Override
    public void d(Object result) {
        // The next step runs only on success. No failure listener is attached here.
        k.h.a.c.o.j<Uri> task = this.storage.m();
        ((j0) task).h(k.h.a.c.o.l.a, new LoftImageUploadListener<>(this));
    }
}
