/*
 * Observer that turns a race-creation result string into user feedback. A null value is ignored;
 * any other value closes the pending dialog and shows either a success dialog or an error dialog.
 */
package app.race.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.dranolix.loftmanager.ui.clubs.createRace.CreateRaceFragment;

import app.util.OkDialogListener;

import kotlin.jvm.internal.Intrinsics;

import unnamed.RaceCreatedDialogListener;

public final class CreateRaceResultListener implements Observer {
    public final AlertDialog dialog;
    public final CreateRaceFragment fragment;

    public CreateRaceResultListener(CreateRaceFragment createRaceFragment, AlertDialog alertDialog) {
        this.fragment = createRaceFragment;
        this.dialog = alertDialog;
    }

    @Override
    public void onChanged(Object obj) {
        String str = (String) obj;
        // Null is skipped, so the waiting dialog stays open until a real result arrives.
        if (str != null) {
            this.dialog.dismiss();
            // The match is exact and case-sensitive, so only "Success" counts as success. Any
            // other string, such as "Failed", shows the error message.
            if (Intrinsics.areEqual(str, "Success")) {
                // The dialog cannot be dismissed by tapping outside it; both buttons use
                // RaceCreatedDialogListener with this observer, code 0 for Add Participants and 1
                // for Go Back.
                new AlertDialog.Builder(this.fragment.requireContext()).setTitle("Success").setMessage("Race Created Successfully").setCancelable(false).setPositiveButton("Add Participants", new RaceCreatedDialogListener(0, this)).setNegativeButton("Go Back", new RaceCreatedDialogListener(1, this)).create().show();
                return;
            }
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Intrinsics.checkNotNullParameter(context, "cc");
            Intrinsics.checkNotNullParameter("Error creating Race", "msg");
            new AlertDialog.Builder(context).setMessage("Error creating Race").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
        }
    }
}
