/*
 * Observes the join-result string and turns it into feedback for the user. Any non-null value
 * closes the given dialog and shows an OK message dialog: a request-sent message for "Success" and
 * an error message for anything else.
 */
package app.club.listeners.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo.ClubInfoFragment;

import app.util.OkDialogListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listen if request of joining club is successful or not.
 * */
public final class JoinResultListener implements Observer<String> {
    public final ClubInfoFragment fragment;
    public final AlertDialog dialog;

    public JoinResultListener(ClubInfoFragment clubInfoFragment, AlertDialog alertDialog) {
        this.fragment = clubInfoFragment;
        this.dialog = alertDialog;
    }

    @Override
    public void onChanged(String value) {
        String str = (String) value;
        // A null value is ignored and the dialog stays open.
        if (str != null) {
            this.dialog.dismiss();
            // The error text is the default, and only an exact "Success" replaces it, so "Failed"
            // or any other string shows the error.
            CharSequence charSequence = "Error Joining Club";
            if (Intrinsics.areEqual(str, "Success")) {
                Context requireContext = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                Intrinsics.checkNotNullParameter(requireContext, "cc");
                charSequence = "Request Send to Admin";
                Intrinsics.checkNotNullParameter(charSequence, "msg");
                new AlertDialog.Builder(requireContext).setMessage(charSequence).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
                return;
            }
            Context requireContext2 = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext2, "cc");
            Intrinsics.checkNotNullParameter(charSequence, "msg");
            new AlertDialog.Builder(requireContext2).setMessage(charSequence).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
        }
    }
}
