/*
 * Closes the dialog on any button; it keeps no state, so the single shared DISMISS_LISTENER can be
 * reused by any dialog.
 */
package app.tormenix.ui.delete;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener DISMISS_LISTENER = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
