/*
 * Reacts to a failed report download. It dismisses the waiting dialog it was given, then shows a
 * message dialog with the fixed text "Report Failed to download" and an Ok button. The exception's
 * own message is not shown, unlike in ReportGenerateFailureListener.
 */
package app.race.report;

import android.app.AlertDialog;
import android.content.Context;

import com.dranolix.loftmanager.ui.dorvoFen.resultReportGeneration.ResultReportFragment;

import app.ui.helpers.UiHelper;
import app.util.OkDialogListener;

import k.h.a.c.o.f;

import p.x.d.j;

public final class ReportDownloadFailureListener implements f {
    public final ResultReportFragment fragment;
    public final AlertDialog dialog;

    @Override
    public final void b(Exception exception) {
        j.e(exception, "it");
        // The waiting dialog is dismissed first so it does not stay on screen behind the error
        // message.
        this.dialog.dismiss();
        Context context = this.fragment.B0();
        j.d(context, "requireContext()");
        String message = "Report Failed to download";
        j.e(context, "cc");
        j.e(message, "msg");
        UiHelper.createMessageDialog(context, message).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
    }

    public ReportDownloadFailureListener(ResultReportFragment resultReportFragment, AlertDialog alertDialog) {
        this.fragment = resultReportFragment;
        this.dialog = alertDialog;
    }
}
