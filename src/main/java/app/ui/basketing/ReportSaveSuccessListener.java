/*
 * Receives the downloaded report bytes and keeps them in the view model's imageData. It then
 * closes the waiting dialog and opens the system save-document picker with a name built from the
 * selected race. The fragment gets the picker's result under request code 1000.
 */
package app.ui.basketing;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.dranolix.loftmanager.ui.dorvoFen.basketing.BasketingFragment;

public final class ReportSaveSuccessListener<TResult> implements OnSuccessListener<byte[]> {
   public final BasketingFragment fragment;
   public final AlertDialog dialog;

   public ReportSaveSuccessListener(BasketingFragment fragment,AlertDialog dialog) {
      this.fragment = fragment;
      this.dialog=dialog;
   }

   @Override
   public void onSuccess(byte[] bytes) {
      BasketingViewModel viewModel = fragment.viewModel;
      // Stored before the picker opens, since the bytes must still be available when the chosen
      // location comes back.
      viewModel.imageData=bytes;
      dialog.dismiss();
      // Stage 2 yields an .xlsx file and every other stage yields .pdf; stage 1 gives "<race
      // name>_basketing_<millis>.pdf".
      String postfix = fragment.viewModel.stage == 2 ? ".xlsx" : ".pdf";
      String mimeType = fragment.viewModel.stage == 2 ? "application/xlsx" : "application/pdf";
      String postfixName = fragment.getRaceViewModel().selectedRace.getValue().getName() + "_basketing_" + System.currentTimeMillis();
      // Let the user pick where to save the downloaded report
      Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
      intent.addCategory("android.intent.category.OPENABLE");
      intent.setType(mimeType);
      intent.putExtra("android.intent.extra.TITLE", postfixName + postfix);
      intent.addFlags(1);
      intent.addFlags(1073741824);
      intent.addFlags(2);
      fragment.startActivityForResult(intent, 1000);
   }
}
