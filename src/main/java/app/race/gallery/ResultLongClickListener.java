/*
 * Long-pressing a result asks for confirmation before reapproving it. Yes hands the screen and the
 * result to ReapproveClickListener, and No closes the dialog through the shared DISMISS listener.
 */
package app.race.gallery;

import android.app.AlertDialog;
import android.view.View;

import com.dranolix.loftmanager.model.races.FinalResultModel;

public final class ResultLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        // The results screen is reached through the adapter's fragment; its own fragment supplies
        // the Context for the dialog.
        TagGalleryDialogFragment.ResultsScreen screen = this.parent.fragment.listener;
        FinalResultModel result = this.result;

        new AlertDialog.Builder(screen.fragment.requireContext()).setTitle("Do you want to re approve this result?")
                .setMessage("Selecting Yes will take this result to pending request.")
                .setPositiveButton("Yes", new ReapproveClickListener(screen, result))
                .setNegativeButton("No", DismissClickListener.DISMISS).create().show();
        // Returning true marks the long press as consumed, so the view does not also treat it as
        // an ordinary click.
        return true;
    }

    public ResultLongClickListener(TagGalleryDialogFragment.SequenceAdapter parent, FinalResultModel result) {
        this.parent = parent;
        this.result = result;
    }

    public final TagGalleryDialogFragment.SequenceAdapter parent;

    public final FinalResultModel result;
}
