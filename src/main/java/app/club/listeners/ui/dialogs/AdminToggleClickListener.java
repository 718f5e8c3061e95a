/*
 * Handles the choice made in a per-racer options dialog on the club info screen. Option 0 grants
 * or revokes club admin for the racer by writing to two Firestore documents, the club's admins
 * array and the racer's User document's admin array. It refuses to change the current user's own
 * setting. Option 1 refuses for admins and otherwise opens a confirmation dialog whose answer is
 * handled by LeaveClubClickListener. Any other index does nothing.
 */
package app.club.listeners.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dranolix.loftmanager.model.races.ClubInfoModel;
import com.dranolix.loftmanager.model.races.RacerModelSmall;
import com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo.ClubInfoFragment;

import app.util.DialogUtils;
import app.util.OkDialogListener;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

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

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ClubInfoFragment clubInfoFragment;
        if (i == 0) {
            clubInfoFragment = this.fragment;
            RacerModelSmall racerModelSmall = this.racer;
            // Racers are matched by uid, so the current user gets a message dialog and nothing is
            // written.
            if (Intrinsics.areEqual(racerModelSmall.getUid(), clubInfoFragment.getClubViewModel().getCurrentUser().getUid())) {
                Context requireContext = clubInfoFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Intrinsics.checkNotNullParameter(requireContext, "cc");
                String str = "You can't change your admin setting";
                Intrinsics.checkNotNullParameter(str, "msg");
                new AlertDialog.Builder(requireContext).setMessage(str).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
            } else if (clubInfoFragment.isAdmin(racerModelSmall.getUid())) {
                ClubInfoViewModel viewModel = clubInfoFragment.viewModel;
                if (viewModel != null) {
                    Intrinsics.checkNotNullParameter(racerModelSmall, "racerModelSmall");
                    // The club's admins array stores racer uids, while the racer's User document's
                    // admin array stores club idRef values; both are updated so each side lists
                    // the other.
                    viewModel.getClubDocument().update(Collections.singletonMap("admins", FieldValue.arrayRemove(racerModelSmall.getUid())));
                    DocumentReference userDocument = viewModel.getDb().collection("User").document(racerModelSmall.getUid());
                    ClubInfoModel clubInfo = viewModel.clubInfo;
                    // clubInfo is a late-initialised property on the view model, and reaching this
                    // point while it is unset throws UninitializedPropertyAccessException instead
                    // of writing a null id.
                    if (clubInfo == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clubInfo");
                        throw null;
                    }
                    userDocument.update(Collections.singletonMap("admin", FieldValue.arrayRemove(clubInfo.getIdRef())));
                    return;
                }
                // A fragment whose viewModel was never set throws here rather than skipping the
                // toggle.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else {
                ClubInfoViewModel viewModel2 = clubInfoFragment.viewModel;
                if (viewModel2 != null) {
                    Intrinsics.checkNotNullParameter(racerModelSmall, "racerModelSmall");
                    // arrayUnion does not duplicate a uid that is already present.
                    viewModel2.getClubDocument().update(Collections.singletonMap("admins", FieldValue.arrayUnion(racerModelSmall.getUid())));
                    DocumentReference userDocument2 = viewModel2.getDb().collection("User").document(racerModelSmall.getUid());
                    ClubInfoModel clubInfo2 = viewModel2.clubInfo;
                    if (clubInfo2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("clubInfo");
                        throw null;
                    }
                    userDocument2.update(Collections.singletonMap("admin", FieldValue.arrayUnion(clubInfo2.getIdRef())));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else if (i == 1) {
            clubInfoFragment = this.fragment;
            RacerModelSmall racerModelSmall2 = this.racer;
            // Admins cannot be removed from this option; they must first lose admin through option
            // 0.
            if (clubInfoFragment.isAdmin(racerModelSmall2.getUid())) {
                Context requireContext2 = clubInfoFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                Intrinsics.checkNotNullParameter(requireContext2, "cc");
                String str2 = "You can't remove a admin";
                Intrinsics.checkNotNullParameter(str2, "msg");
                new AlertDialog.Builder(requireContext2).setMessage(str2).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
                return;
            }
            // The delete itself is left to LeaveClubClickListener, which is passed to the
            // confirmation dialog with the Yes and No labels.
            LeaveClubClickListener leaveClubClickListener = new LeaveClubClickListener(clubInfoFragment, racerModelSmall2);
            DialogUtils instance = DialogUtils.INSTANCE;
            Context requireContext3 = clubInfoFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
            instance.showDialog(requireContext3, "Do you want to remove this user?", "Confirm Action", leaveClubClickListener, "Yes", "No");
        }
    }
}
