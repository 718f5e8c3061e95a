/*
 * Asks the user to confirm deleting the fragment's race or training entry; on Yes it hands that
 * entry to the fragment's listener and closes the fragment, and on No it only closes the dialog.
 */
package app.tormenix.ui.delete;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.dranolix.loftmanager.model.TormeNixModel;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteHistoryClickListener implements View.OnClickListener {
    public final TormeNixFragment fragment;

    public DeleteHistoryClickListener(TormeNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());

        builder.setTitle("Warning");
        builder.setMessage("Do you want to delete this race/training history?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The listener is read when Yes is tapped, not when the dialog opens, so a
                        // listener set or cleared in between takes effect.
                        TormeNixListener listener = fragment.listener;

                        if (listener != null) {
                            TormeNixModel tormeNix = fragment.tormeNix;
                            // With a listener set, a null tormeNix throws here instead of
                            // reaching onTormeNixDelete.
                            Intrinsics.checkNotNull(tormeNix);
                            listener.onTormeNixDelete(tormeNix);
                        }

                        // Runs whether or not a listener is set, so Yes always closes the fragment
                        // even when no delete is reported.
                        fragment.dismiss();
                    }
                })
                .setNegativeButton("No", DismissListener.DISMISS_LISTENER)
                .create().show();
    }
}
