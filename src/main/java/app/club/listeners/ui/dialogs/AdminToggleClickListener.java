package app.club.listeners.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dranolix.loftmanager.model.races.ClubInfoModel;
import com.dranolix.loftmanager.model.races.RacerModelSmall;
import com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo.ClubInfoFragment;

import app.util.DialogUtils;
import app.util.OkDialogListener;

/**
 * Racer option listener: option 0 toggles admin rights, option 1 removes the racer from the club.
 * */
public final class AdminToggleClickListener implements DialogInterface.OnClickListener {
    public final ClubInfoFragment fragment;
    public final RacerModelSmall racer;

    public AdminToggleClickListener(ClubInfoFragment clubInfoFragment, RacerModelSmall racerModelSmall) {
        this.fragment = clubInfoFragment;
        this.racer = racerModelSmall;
    }

    /**
     * Indexes other than 0 and 1 do nothing.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ClubInfoFragment clubInfoFragment;
        if (i == 0) {
            clubInfoFragment = this.fragment;
            RacerModelSmall racerModelSmall = this.racer;
            int defaultIndex = ClubInfoFragment.defaultIndex;
            // Racers cannot change their own admin setting. This is checked against
            // userSession.q1() before the admin lookup.
            if (p.x.d.j.a(racerModelSmall.getUid(), clubInfoFragment.getClubViewModel().userSession.q1())) {
                Context requireContext = clubInfoFragment.B0();
                p.x.d.j.d(requireContext, "requireContext()");
                p.x.d.j.e(requireContext, "cc");
                String str = "You can't change your admin setting";
                p.x.d.j.e(str, "msg");
                new AlertDialog.Builder(requireContext).setMessage(str).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
            } else if (clubInfoFragment.isAdmin(racerModelSmall.getUid())) {
                ClubInfoViewModel viewModel = clubInfoFragment.viewModel;
                if (viewModel != null) {
                    p.x.d.j.e(racerModelSmall, "racerModelSmall");
                    // The club document is written before clubInfo is checked. A null clubInfo
                    // leaves this write done and skips the user write.
                    viewModel.getClubDocument().j(k.j.a.a.L2(new p.j<>("admins", k.h.d.y.m.a(racerModelSmall.getUid()))));
                    k.h.d.y.h userDocument = viewModel.firestore.a("User").p(racerModelSmall.getUid());
                    ClubInfoModel clubInfo = viewModel.clubInfo;
                    if (clubInfo == null) {
                        p.x.d.j.k("clubInfo");
                        throw null;
                    }
                    // The user document is keyed by the racer's uid and stores the club's idRef,
                    // the same ids used in the club write.
                    userDocument.j(k.j.a.a.L2(new p.j<>("admin", k.h.d.y.m.a(clubInfo.getIdRef()))));
                    return;
                }
                p.x.d.j.k("viewModel");
                throw null;
            } else {
                ClubInfoViewModel viewModel2 = clubInfoFragment.viewModel;
                if (viewModel2 != null) {
                    p.x.d.j.e(racerModelSmall, "racerModelSmall");
                    viewModel2.getClubDocument().j(k.j.a.a.L2(new p.j<>("admins", k.h.d.y.m.b(racerModelSmall.getUid()))));
                    k.h.d.y.h userDocument2 = viewModel2.firestore.a("User").p(racerModelSmall.getUid());
                    ClubInfoModel clubInfo2 = viewModel2.clubInfo;
                    if (clubInfo2 == null) {
                        p.x.d.j.k("clubInfo");
                        throw null;
                    }
                    userDocument2.j(k.j.a.a.L2(new p.j<>("admin", k.h.d.y.m.b(clubInfo2.getIdRef()))));
                    return;
                }
                p.x.d.j.k("viewModel");
                throw null;
            }
        } else if (i == 1) {
            clubInfoFragment = this.fragment;
            RacerModelSmall racerModelSmall2 = this.racer;
            int defaultIndex2 = ClubInfoFragment.defaultIndex;
            // Admins are refused before any confirmation is shown. Only non-admins reach the leave
            // dialog.
            if (clubInfoFragment.isAdmin(racerModelSmall2.getUid())) {
                Context requireContext2 = clubInfoFragment.B0();
                p.x.d.j.d(requireContext2, "requireContext()");
                p.x.d.j.e(requireContext2, "cc");
                String str2 = "You can't remove a admin";
                p.x.d.j.e(str2, "msg");
                new AlertDialog.Builder(requireContext2).setMessage(str2).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
                return;
            }
            LeaveClubClickListener leaveClubClickListener = new LeaveClubClickListener(clubInfoFragment, racerModelSmall2);
            DialogUtils instance = DialogUtils.INSTANCE;
            Context requireContext3 = clubInfoFragment.B0();
            p.x.d.j.d(requireContext3, "requireContext()");
            // The removal happens only after the user confirms, through LeaveClubClickListener.
            DialogUtils.showDialog$default(instance, requireContext3, "Do you want to remove this user?", "Confirm Action", leaveClubClickListener, null, null, 48);
        }
    }
}
