/*
 * Finishes a report download. The downloaded bytes are kept on the fragment's view model, the
 * waiting dialog is dismissed, and a system create-document picker opens so the user can choose
 * where to save the file. The file type and suggested name come from the format chosen in the
 * export dialog and from the current race and category.
 */
package app.race.report;

import android.app.AlertDialog;
import android.content.Intent;

import com.dranolix.loftmanager.model.races.CatModel;
import com.dranolix.loftmanager.model.races.RaceModel;
import com.dranolix.loftmanager.ui.dorvoFen.resultReportGeneration.ResultReportFragment;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class ReportDownloadSuccessListener<TResult> implements OnSuccessListener<TResult> {
    public final ResultReportFragment fragment;
    public final AlertDialog dialog;

    @Override
    public void onSuccess(TResult value) {
        d(value);
    }

    public void d(Object value) {
        byte[] bytes = (byte[]) value;
        // The bytes are stored before the picker opens because the picker's result reaches the
        // fragment later, after this listener has returned.
        ResultReportFragment.getViewModel(this.fragment).imageData = bytes;
        this.dialog.dismiss();
        ResultReportFragment resultReportFragment = this.fragment;
        ResultReportViewModel resultReportViewModel = resultReportFragment.viewModel;
        if (resultReportViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        int format = resultReportViewModel.format;
        // Format 2 selects .xlsx with MIME type "application/xlsx"; every other value, including
        // 1, gives .pdf and "application/pdf".
        String extension = format == 2 ? ".xlsx" : ".pdf";
        String mimeType = format == 2 ? "application/xlsx" : "application/pdf";
        Object race = resultReportFragment.getViewModelMain().getRaceLive().getValue();
        Intrinsics.checkNotNull(race);
        String name = ((RaceModel) race).getName();
        Object category = resultReportFragment.getViewModelMain().catLive.getValue();
        Intrinsics.checkNotNull(category);
        // For race "Spring", category "Open" and a clock reading of 1234 ms, the suggested name is
        // "Spring_Open_1234.pdf" in PDF format. The timestamp keeps repeated exports from
        // proposing the same name.
        String fileName = name + "_" + ((CatModel) category).getName() + "_" + System.currentTimeMillis();
        // Let the user pick where the generated report is saved
        Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType(mimeType);
        intent.putExtra("android.intent.extra.TITLE", fileName + extension);
        intent.addFlags(1);
        intent.addFlags(1073741824);
        intent.addFlags(2);
        // The picker's outcome is delivered back to the fragment with request code 1000.
        resultReportFragment.startActivityForResult(intent, 1000);
    }

    public ReportDownloadSuccessListener(ResultReportFragment resultReportFragment, AlertDialog alertDialog) {
        this.fragment = resultReportFragment;
        this.dialog = alertDialog;
    }
}
