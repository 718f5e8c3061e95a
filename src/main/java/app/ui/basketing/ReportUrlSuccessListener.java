/*
 * Takes the storage URL of a generated report, delivered as a Uri, and downloads the file's bytes
 * through the fragment's storage while showing a non-cancelable waiting dialog. Success goes to
 * ReportSaveSuccessListener and failure to ReportDownloadFailListener. Both run on the main thread
 * and both are handed this dialog to close.
 */
package app.ui.basketing;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.ui.dorvoFen.basketing.BasketingFragment;

public final class ReportUrlSuccessListener<TResult> implements OnSuccessListener {
   public final BasketingUploadListener parent;

   public ReportUrlSuccessListener(BasketingUploadListener parent) {
      this.parent = parent;
   }

   @Override
   public void onSuccess(Object result) {
      Uri it = (Uri)result;
      // The fragment comes from the parent upload listener, so the download runs against the same
      // screen that started the export.
      BasketingFragment fragment = parent.fragment;
      String urlString = it.toString();
      Context context = fragment.requireContext();
      String msg = "Downloading report pls wait";
      View view = LayoutInflater.from(context).inflate(R.layout.al_waiting_dialog, null);
      TextView textView = (TextView) view.findViewById(R.id.al_waiting_message);
      textView.setText(msg);
      AlertDialog dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
      dialog.show();
      // Fetch the generated report file from storage
      Task<byte[]> task = fragment.storage.getReferenceFromUrl(urlString).getBytes(Long.MAX_VALUE);
      task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ReportSaveSuccessListener<>(fragment, dialog));
      task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ReportDownloadFailListener(fragment, dialog));
   }
}
