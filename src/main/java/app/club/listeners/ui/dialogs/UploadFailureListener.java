package app.club.listeners.ui.dialogs;

/**
 * Failure listener that marks the join status as failed.
 * */
public final class UploadFailureListener implements k.h.a.c.o.f {
    public final ClubInfoViewModel viewModel;

    public UploadFailureListener(ClubInfoViewModel clubInfoViewModel) {
        this.viewModel = clubInfoViewModel;
    }

    /**
     * "Failed" makes JoinResultListener show "Error Joining Club".
     */
    @Override
    public final void b(Exception exc) {
        p.x.d.j.e(exc, "it");
        this.viewModel.joinStatus.k("Failed");
    }
}
