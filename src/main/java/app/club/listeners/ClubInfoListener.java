package app.club.listeners;

import com.dranolix.loftmanager.model.races.ClubInfoModel;

import k.h.d.y.i;
import k.h.d.y.j;
import k.h.d.y.n;

/**
 * Listener to Club info.
 * */
public final class ClubInfoListener<T> implements j {
    /**
     * Keeps club info in the view model in step with the stored club data.
     */
    public final ClubViewModel viewModel;

    public ClubInfoListener(ClubViewModel clubViewModel) {
        this.viewModel = clubViewModel;
    }

    /**
     * The error argument is ignored. A null snapshot leaves clubInfo unchanged and skips
     * onClubInfoLoaded.
     */
    @Override
    public void a(Object value, n error) {
        i snapshot = (i) value;
        if (snapshot != null) {
            // clubInfo gets the new value before onClubInfoLoaded runs, so that callback sees it.
            this.viewModel.clubInfo.k(snapshot.d(ClubInfoModel.class));
            this.viewModel.onClubInfoLoaded();
        }
    }
}
