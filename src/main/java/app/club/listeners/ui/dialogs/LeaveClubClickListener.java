package app.club.listeners.ui.dialogs;

import android.content.DialogInterface;

import com.dranolix.loftmanager.model.races.RacerModelSmall;
import com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo.ClubInfoFragment;

/**
 * Listener to delete Racer from Club Participants.
 * */
public final class LeaveClubClickListener implements DialogInterface.OnClickListener {
    public final ClubInfoFragment fragment;
    public final RacerModelSmall racer;

    public LeaveClubClickListener(ClubInfoFragment clubInfoFragment, RacerModelSmall racerModelSmall) {
        this.fragment = clubInfoFragment;
        this.racer = racerModelSmall;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog closes before the writes start.
        dialogInterface.dismiss();
        ClubInfoViewModel viewModel = ClubInfoFragment.getViewModel(this.fragment);
        RacerModelSmall racerModelSmall = this.racer;
        p.x.d.j.e(racerModelSmall, "racerModelSmall");
        // The ClubParti document and the "involved" entry are both keyed by the racer's uid, so
        // the two calls must use the same value.
        viewModel.getClubDocument().c("ClubParti").p(racerModelSmall.getUid()).d();
        viewModel.getClubDocument().j(k.j.a.a.L2(new p.j<>("involved", k.h.d.y.m.a(racerModelSmall.getUid()))));
    }
}
