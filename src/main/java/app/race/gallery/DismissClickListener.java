/*
 * Dialog button listener that closes its dialog whichever button was pressed.
 */
package app.race.gallery;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    /**
     * One shared instance, since the listener keeps no state.
     */
    public static final DismissClickListener DISMISS = new DismissClickListener();
}
