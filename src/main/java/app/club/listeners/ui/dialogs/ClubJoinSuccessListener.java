package app.club.listeners.ui.dialogs;

/**
 * Success listener for joining club.
 * */
public final class ClubJoinSuccessListener<TResult> implements k.h.a.c.o.g {
    public final LoftImageUploadListener listener;

    public ClubJoinSuccessListener(LoftImageUploadListener loftImageUploadListener) {
        this.listener = loftImageUploadListener;
    }

    /**
     * Last step of the join chain. "Success" is posted only after the participant document has
     * been written.
     */
    @Override
    public void d(Object result) {
        ClubInfoViewModel viewModel = this.listener.listener.viewModel;
        // The club and the user id here must match the ClubParti document written just before.
        viewModel.firestore.a("Clubs").p(viewModel.getClubInfo().getIdRef()).j(k.j.a.a.L2(new p.j<>("involved", k.h.d.y.m.b(viewModel.userSession.q1()))));
        viewModel.joinStatus.k("Success");
    }
}
