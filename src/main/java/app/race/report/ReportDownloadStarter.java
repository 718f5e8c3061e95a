/*
 * Starts downloading a generated report once the previous step yields the report's storage
 * location as a Uri. onSuccess forwards to d. d takes the fragment from the
 * ResultReportUploadListener this object was built with, shows a non-cancellable waiting dialog,
 * and asks Firebase Storage for the file's bytes by URL. On the main thread, the bytes go to
 * ReportDownloadSuccessListener and a failure goes to ReportDownloadFailListener; both are handed
 * the same waiting dialog.
 */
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

import app.ui.basketing.ReportDownloadFailListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDownloadStarter<TResult> implements OnSuccessListener<TResult> {
    public final ResultReportUploadListener request;

    @Override
    public void onSuccess(TResult value) {
        d(value);
    }

    public void d(Object value) {
        // The success value must be a Uri; any other type throws ClassCastException here.
        Uri uri = (Uri) value;
        // The fragment comes from the listener that created this object, so both steps act on the
        // same screen.
        ResultReportFragment resultReportFragment = this.request.fragment;
        String url = uri.toString();
        Intrinsics.checkNotNullExpressionValue(url, "it.toString()");
        int mode = ResultReportFragment.DEFAULT_MODE;
        Context context = resultReportFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "cc");
        View view = LayoutInflater.from(context).inflate(R.layout.al_waiting_dialog, null);
        View messageView = view.findViewById(R.id.al_waiting_message);
        Intrinsics.checkNotNullExpressionValue(messageView, "textView");
        ((TextView) messageView).setText("Downloading report pls wait");
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        Intrinsics.checkNotNullExpressionValue(dialog, "AlertDialog.Builder(cc)\n…se)\n            .create()");
        dialog.show();
        // getBytes loads the whole file into memory. Passing Long.MAX_VALUE as the size limit
        // means the download is never refused for being too large.
        Task task = resultReportFragment.getStorage().getReferenceFromUrl(url).getBytes(Long.MAX_VALUE);
        ReportDownloadSuccessListener successListener = new ReportDownloadSuccessListener<>(resultReportFragment, dialog);
        Task taskImpl = task;
        Objects.requireNonNull(taskImpl);
        Executor mainExecutor = TaskExecutors.MAIN_THREAD;
        taskImpl.addOnSuccessListener(mainExecutor, successListener);
        taskImpl.addOnFailureListener(mainExecutor, new ReportDownloadFailListener(resultReportFragment, dialog));
    }

    public ReportDownloadStarter(ResultReportUploadListener resultReportUploadListener) {
        this.request = resultReportUploadListener;
    }
}
