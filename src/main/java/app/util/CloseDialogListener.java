/*
 * Stateless click listener whose single shared instance dismisses the dialog; the spreadsheet
 * report dialog uses it for Dismiss.
 */
package app.util;

import android.content.DialogInterface;

public final class CloseDialogListener implements DialogInterface.OnClickListener {
    public static final CloseDialogListener INSTANCE = new CloseDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
