/*
 * Confirmation handler that removes a racer from the current club. It dismisses the dialog,
 * deletes the racer's document in the club's ClubParti subcollection and removes the racer's uid
 * from the club's involved array.
 */
package app.club.listeners.ui.dialogs;

import android.content.DialogInterface;

import com.dranolix.loftmanager.model.races.RacerModelSmall;
import com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo.ClubInfoFragment;
import com.google.firebase.firestore.FieldValue;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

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
        // The button index is ignored, so this listener must be attached only to the confirming
        // button.
        dialogInterface.dismiss();
        ClubInfoViewModel viewModel = ClubInfoFragment.getViewModel(this.fragment);
        RacerModelSmall racerModelSmall = this.racer;
        Intrinsics.checkNotNullParameter(racerModelSmall, "racerModelSmall");
        viewModel.getClubDocument().collection("ClubParti").document(racerModelSmall.getUid()).delete();
        // The racer's User document and the club's admins array are not touched here.
        viewModel.getClubDocument().update(Collections.singletonMap("involved", FieldValue.arrayRemove(racerModelSmall.getUid())));
    }
}
