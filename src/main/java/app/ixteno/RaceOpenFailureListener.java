/*
 * Handles a failed attempt to load a race opened from the bird screen. It closes the waiting
 * dialog, then shows "Error Opening Race" in a message dialog whose Ok button uses the shared
 * OkDialogListener. The exception is only checked for null and is not shown to the user.
 */
package app.ixteno;

import android.app.AlertDialog;
import android.content.Context;

import com.dranolix.loftmanager.ui.ixteNo.IxteNoFragment;

import app.ui.helpers.UiHelper;
import app.util.OkDialogListener;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * RaceOpenFailureListener class
 * Gets invoked when loading the race,
 * on which the user has clicked, fails
 */
public final class RaceOpenFailureListener implements OnFailureListener {
    public final IxteNoFragment fragment;
    public final AlertDialog dialog;

    public RaceOpenFailureListener(IxteNoFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Dismissed first, so the error dialog does not appear on top of the waiting dialog.
        dialog.dismiss();
        // requireContext throws IllegalStateException if the fragment has been detached before the
        // failure callback runs.
        Context cc = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(cc, "requireContext()");
        UiHelper.createMessageDialog(cc, "Error Opening Race").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
    }
}
