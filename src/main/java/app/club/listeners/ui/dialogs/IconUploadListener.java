package app.club.listeners.ui.dialogs;

import android.net.Uri;

import k.h.a.c.o.j0;

/**
 * Club icon upload listener.
 * */
public final class IconUploadListener<TResult> implements k.h.a.c.o.g {
    public final ClubInfoViewModel viewModel;
    public final k.h.d.j0.k_2 storage;

    public IconUploadListener(ClubInfoViewModel clubInfoViewModel, k.h.d.j0.k_2 storage) {
        this.viewModel = clubInfoViewModel;
        this.storage = storage;
    }

    /**
     * The upload result is unused. The URL step follows only on success.
     */
    @Override
    public void d(Object result) {
        k.h.a.c.o.j<Uri> task = this.storage.m();
        ((j0) task).h(k.h.a.c.o.l.a, new IconUrlListener<>(this));
    }
}
