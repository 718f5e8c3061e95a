/*
 * Handles a failed report generation call by closing the waiting dialog and showing the
 * exception's message in a dialog with an Ok button.
 */
package app.ui.basketing;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnFailureListener;
import com.dranolix.loftmanager.ui.dorvoFen.basketing.BasketingFragment;

import app.ui.helpers.UiHelper;
import app.util.OkDialogListener;

public final class ReportErrorListener implements OnFailureListener {
   public final Fragment fragment;
   public final AlertDialog dialog;

   public ReportErrorListener(Fragment fragment,AlertDialog dialog) {
      this.fragment = fragment;
      this.dialog=dialog;
   }

   @Override
   public final void onFailure(Exception it) {
      dialog.dismiss();
      Context context = fragment.requireContext();
      // String.valueOf turns a missing message into the text "null" rather than passing null to
      // the dialog.
      String msg = String.valueOf(it.getMessage());
      UiHelper.createMessageDialog(context, msg).setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
   }
}
