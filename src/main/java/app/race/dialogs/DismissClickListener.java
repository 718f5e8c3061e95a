/*
 * Shared, stateless dialog button handler that dismisses the dialog without cancelling it, so no
 * cancel listener runs.
 */
package app.race.dialogs;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
