/*
 * Converts the fetched document snapshot to a RaceModel and treats the race as available only when
 * that succeeds and its idRef is non-empty.
 */
package app.tormenix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import app.util.OkDialogListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.ui.tormeNix.TormeNixMainFragment;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens DorvoFen for a fetched race, or reports that it is unavailable. The progress dialog is
 * dismissed on both paths.
 */
public final class RaceOpenSuccessListener implements OnSuccessListener {
    public final TormeNixMainFragment fragment;
    public final AlertDialog dialog;

    @Override
    public void onSuccess(Object obj) {
        // toObject returns null when the document does not exist, which falls through to the
        // not-available dialog.
        RaceModel raceModel = ((DocumentSnapshot) obj).toObject(RaceModel.class);
        if (raceModel != null && raceModel.getIdRef().length() > 0) {
            this.dialog.dismiss();
            TormeNixMainFragment tormeNixMainFragment = this.fragment;
            Objects.requireNonNull(tormeNixMainFragment);
            // The target activity is named by a string, so a renamed class fails only when
            // startActivity runs, with ActivityNotFoundException.
            Intent intent = new Intent().setClassName(tormeNixMainFragment.requireContext(), "com.dranolix.loftmanager.ui.dorvoFen.DorvoFen");
            // The whole model is passed under the raceModel key for the started activity to read.
            intent.putExtra("raceModel", raceModel);
            tormeNixMainFragment.requireContext().startActivity(intent);
            // Returning here keeps the not-available dialog from also showing.
            return;
        }
        this.dialog.dismiss();
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "cc");
        Intrinsics.checkNotNullParameter("Race not available", "msg");
        new AlertDialog.Builder(context).setMessage("Race not available").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
    }

    public RaceOpenSuccessListener(TormeNixMainFragment tormeNixMainFragment, AlertDialog alertDialog) {
        this.fragment = tormeNixMainFragment;
        this.dialog = alertDialog;
    }
}
