/*
 * Shared stateless button handler that only closes the dialog; INSTANCE serves as the No button of
 * the race delete prompt.
 */
package app.races;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
   public static final DismissDialogListener INSTANCE = new DismissDialogListener();

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
