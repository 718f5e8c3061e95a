/*
 * A button handler that only closes its dialog. It holds no fields, so the shared instance can
 * serve any dialog button.
 */
package app.ixteno;

import android.content.DialogInterface;

/**
 * DismissOnClickListener class
 * Dismisses the alert box when clicked
 */
public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener instance = new DismissOnClickListener();

    public DismissOnClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
