package app.race.report;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.ui.dorvoFen.resultReportGeneration.ResultReportFragment;

import java.util.Objects;
import java.util.concurrent.Executor;

import k.h.a.c.o.g;
import k.h.a.c.o.j0;
import k.h.a.c.o.l;

import p.x.d.j;

/**
 * Given the Uri of the generated report, starts its download. The waiting dialog cannot be
 * cancelled by the user.
 */
public final class ReportDownloadStarter<TResult> implements g {
    public final ResultReportUploadListener request;

    @Override
    public void d(Object value) {
        Uri uri = (Uri) value;
        ResultReportFragment resultReportFragment = this.request.fragment;
        String url = uri.toString();
        j.d(url, "it.toString()");
        int mode = ResultReportFragment.DEFAULT_MODE;
        Context context = resultReportFragment.B0();
        j.d(context, "requireContext()");
        j.e(context, "cc");
        View view = LayoutInflater.from(context).inflate(R.layout.al_waiting_dialog, null);
        View messageView = view.findViewById(R.id.al_waiting_message);
        j.d(messageView, "textView");
        ((TextView) messageView).setText("Downloading report pls wait");
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        j.d(dialog, "AlertDialog.Builder(cc)\n…se)\n            .create()");
        k.h.a.c.o.j task = resultReportFragment.firebaseStorage.g(url).k(Long.MAX_VALUE);
        // The same dialog goes to both listeners so that whichever one runs can dismiss it.
        ReportDownloadSuccessListener successListener = new ReportDownloadSuccessListener<>(resultReportFragment, dialog);
        j0 taskImpl = (j0) task;
        Objects.requireNonNull(taskImpl);
        Executor mainExecutor = l.a;
        // Both callbacks run on the main executor because they touch the dialog and the fragment.
        taskImpl.h(mainExecutor, successListener);
        taskImpl.f(mainExecutor, new ReportDownloadFailureListener(resultReportFragment, dialog));
    }

    public ReportDownloadStarter(ResultReportUploadListener resultReportUploadListener) {
        this.request = resultReportUploadListener;
    }
}
