/*
 * Shared, stateless dialog button handler that cancels the dialog, which also triggers any cancel
 * listener set on it.
 */
package app.race.dialogs;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener INSTANCE = new CancelClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
