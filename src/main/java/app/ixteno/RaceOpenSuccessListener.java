package app.ixteno;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.ui.ixteNo.IxteNoFragment;
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen;

import app.util.OkDialogListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

import kotlin.jvm.internal.Intrinsics;

/**
 * RaceOpenSuccessListener class
 * Invoked when the race document has been loaded:
 * opens the race screen if the race exists,
 * otherwise tells the user that the race is not available
 *
 * @param <TResult> required parameter
 */
public final class RaceOpenSuccessListener implements OnSuccessListener<DocumentSnapshot> {
    public final IxteNoFragment fragment;
    public final AlertDialog dialog;

    public RaceOpenSuccessListener(IxteNoFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(DocumentSnapshot documentSnapshot) {
        // Both a null model and an empty idRef count as a race that is not available.
        RaceModel raceModel = documentSnapshot.toObject(RaceModel.class);
        if (raceModel != null && raceModel.getIdRef().length() > 0) {
            // The loading dialog is dismissed in both branches before a new screen or message
            // appears.
            dialog.dismiss();
            Intent intent = new Intent(fragment.requireContext(), DorvoFen.class);
            // DorvoFen gets the model under the key raceModel.
            intent.putExtra("raceModel", raceModel);
            fragment.requireContext().startActivity(intent);
        } else {
            dialog.dismiss();
            Context cc = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(cc, "requireContext()");
            new AlertDialog.Builder(cc).setMessage("Race not available").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
        }
    }
}
