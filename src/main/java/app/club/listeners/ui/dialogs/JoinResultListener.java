package app.club.listeners.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;

import com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo.ClubInfoFragment;

import app.util.OkDialogListener;

/**
 * Listen if request of joining club is successful or not.
 * */
public final class JoinResultListener<T> implements t.r.r_2 {
    public final ClubInfoFragment fragment;
    public final AlertDialog dialog;

    public JoinResultListener(ClubInfoFragment clubInfoFragment, AlertDialog alertDialog) {
        this.fragment = clubInfoFragment;
        this.dialog = alertDialog;
    }

    /**
     * A null value is ignored and the progress dialog stays open.
     */
    @Override
    public void a(Object value) {
        String str = (String) value;
        if (str != null) {
            this.dialog.dismiss();
            CharSequence charSequence = "Error Joining Club";
            // Only the exact string "Success" counts as a successful join. "Failed" or any other
            // value shows "Error Joining Club".
            if (p.x.d.j.a(str, "Success")) {
                Context requireContext = this.fragment.B0();
                p.x.d.j.d(requireContext, "requireContext()");
                p.x.d.j.e(requireContext, "cc");
                charSequence = "Request Send to Admin";
                p.x.d.j.e(charSequence, "msg");
                new AlertDialog.Builder(requireContext).setMessage(charSequence).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
                return;
            }
            Context requireContext2 = this.fragment.B0();
            p.x.d.j.d(requireContext2, "requireContext()");
            p.x.d.j.e(requireContext2, "cc");
            p.x.d.j.e(charSequence, "msg");
            new AlertDialog.Builder(requireContext2).setMessage(charSequence).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
        }
    }
}
