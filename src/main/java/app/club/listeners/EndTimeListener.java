package app.club.listeners;

import com.dranolix.loftmanager.model.UserModel;

import k.h.a.c.o.g;
import k.h.d.y.i;

/**
 * Listener to retrieve End Time of Race.
 * */
public final class EndTimeListener<TResult> implements g {
    /**
     * Holds the view model so the end time can be written back when the lookup succeeds.
     */
    public final ClubViewModel viewModel;

    public EndTimeListener(ClubViewModel clubViewModel) {
        this.viewModel = clubViewModel;
    }

    /**
     * If the result maps to no UserModel, endTime keeps its previous value.
     */
    @Override
    public void d(Object result) {
        UserModel userModel = ((i) result).d(UserModel.class);
        if (userModel != null) {
            this.viewModel.endTime = userModel.getEndTimeRace().getTime();
        }
    }
}
