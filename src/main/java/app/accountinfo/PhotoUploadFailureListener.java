/*
 * Reports a failed step of the account photo upload: it closes the dialog it was given, then shows
 * a "Failed" message dialog with an Ok button handled by the shared OkDialogListener. The
 * exception is only checked for null and is not shown to the user.
 */
package app.accountinfo;

import android.app.AlertDialog;
import android.content.Context;

import com.dranolix.loftmanager.ui.AccountInfoFragment;

import app.ui.helpers.UiHelper;
import app.util.OkDialogListener;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * PhotoUploadFailureListener class
 * Gets invoked , when there's a failure while uploading the photo chosen from gallery as per the task
 */
public final class PhotoUploadFailureListener implements OnFailureListener {
    public final AccountInfoFragment fragment;
    public final AlertDialog dialog;

    public PhotoUploadFailureListener(AccountInfoFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The dialog is dismissed first, so the error message does not appear stacked over it.
        dialog.dismiss();
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the failure arrives.
        Context cc = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(cc, "requireContext()");
        UiHelper.createMessageDialog(cc, "Failed").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
    }
}
