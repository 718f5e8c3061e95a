/*
 * Failure handler for opening a race from the TormeNix screen: it dismisses the progress dialog,
 * then shows a message dialog reading Error Opening Race with an Ok button.
 */
package app.tormenix;

import android.app.AlertDialog;
import android.content.Context;

import app.ui.helpers.UiHelper;
import app.util.OkDialogListener;

import com.google.android.gms.tasks.OnFailureListener;
import com.dranolix.loftmanager.ui.tormeNix.TormeNixMainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class RaceOpenFailureListener implements OnFailureListener {
    public final TormeNixMainFragment fragment;
    public final AlertDialog dialog;

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        // Dismissed before requireContext, which throws IllegalStateException if the fragment is
        // no longer attached.
        this.dialog.dismiss();
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "cc");
        Intrinsics.checkNotNullParameter("Error Opening Race", "msg");
        // Built through UiHelper.createMessageDialog, unlike the plain AlertDialog.Builder used on
        // the not-available path.
        UiHelper.createMessageDialog(context, "Error Opening Race").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
    }

    public RaceOpenFailureListener(TormeNixMainFragment tormeNixMainFragment, AlertDialog alertDialog) {
        this.fragment = tormeNixMainFragment;
        this.dialog = alertDialog;
    }
}
