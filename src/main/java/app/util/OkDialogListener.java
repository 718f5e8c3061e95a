/*
 * Stateless shared click listener that dismisses the dialog; ReportHelper uses it for Ok on its
 * coordinates fallback message.
 */
package app.util;

import android.content.DialogInterface;

public final class OkDialogListener implements DialogInterface.OnClickListener {
    public static final OkDialogListener INSTANCE = new OkDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
