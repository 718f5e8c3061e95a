/*
 * Stateless click listener that only closes the dialog it is attached to, so the single INSTANCE
 * can be shared across dialogs.
 */
package app.club.listeners.ui.dialogs;

import android.content.DialogInterface;

/**
 * Dismiss dialog listener.
 * */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
