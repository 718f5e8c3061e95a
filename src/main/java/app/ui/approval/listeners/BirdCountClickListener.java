/*
 * Turns the bird-count dialog's choices into the approval screen's summary. It reads the picked
 * count and the typed delay, writes them as birdDetail's text, stores them as hints for later
 * reading, and then closes the dialog.
 */
package app.ui.approval.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.databinding.DelayPickerBinding;
import app.databinding.ProfileBaseBinding2;

import kotlin.text.StringsKt;

import app.ui.helpers.UiHelper;

public final class BirdCountClickListener implements View.OnClickListener {
   public final DelayPickerBinding dialogBinding;
   public final ProfileBaseBinding2 approvalBinding;
   public final AlertDialog dialog;

   public BirdCountClickListener(DelayPickerBinding dialogBinding, ProfileBaseBinding2 approvalBinding, AlertDialog dialog) {
      this.dialogBinding = dialogBinding;
      this.approvalBinding = approvalBinding;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int nos = dialogBinding.numPicker.getValue();
      Integer delayValue = StringsKt.toIntOrNull(dialogBinding.delayTime.getText().toString());
      // A blank or non-numeric delay, such as "" or "abc", becomes 0 instead of failing.
      int delay = delayValue != null ? delayValue : 0;
      // With exactly one bird the delay is left out of the text; 3 birds with "15" typed give "Nos
      // Bird- 3; Delay-15 Sec".
      String summary =nos == 1 ? UiHelper.concat("Nos Bird- ",nos) : "Nos Bird- "+nos+"; Delay-"+delay+" Sec";
      approvalBinding.birdDetail.setText(summary);
      // The hints carry the raw picked values for later reading
      approvalBinding.phno.setHint(String.valueOf(nos));
      approvalBinding.birdDetail.setHint(String.valueOf(delay));
      dialog.dismiss();
   }
}
