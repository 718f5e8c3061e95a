/*
 * Handles a failed report file download by closing the waiting dialog and showing a fixed "Report
 * Failed to download" message with an Ok button. The exception itself is not shown to the user.
 */
package app.ui.basketing;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.dranolix.loftmanager.ui.dorvoFen.basketing.BasketingFragment;

import app.ui.helpers.UiHelper;
import app.util.OkDialogListener;

public final class ReportDownloadFailListener implements OnFailureListener {
   public final Fragment fragment;
   public final AlertDialog dialog;

   public ReportDownloadFailListener(Fragment fragment, AlertDialog dialog) {
      this.fragment = fragment;
      this.dialog=dialog;
   }

   @Override
   public final void onFailure(Exception it) {
      // The waiting dialog cannot be cancelled by the user, so it must be closed here or it would
      // stay on screen after the failure.
      dialog.dismiss();
      Context context = fragment.requireContext();
      String msg = "Report Failed to download";
      UiHelper.createMessageDialog(context, msg).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
   }
}
