/*
 * Positive-button handler that sends a result back for approval by setting its accepted field to
 * 1. The target document sits in the Results subcollection of the view model's race.
 */
package app.race.gallery;

import android.content.DialogInterface;

import com.dranolix.loftmanager.model.races.FinalResultModel;

import com.google.firebase.firestore.DocumentReference;

import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class ReapproveClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The document id is the result's idRef, found under the race reference held by the
        // fragment's view model.
        DocumentReference resultDoc = this.parent.fragment.getViewModel().getRaceRef().collection("Results").document(this.result.getIdRef());
        Integer accepted = 1;
        // update changes only the accepted field and leaves the rest of the document as it is;
        // nothing watches the returned task.
        resultDoc.update(MapsKt.mapOf(new Pair<>("accepted", accepted)));
    }

    public ReapproveClickListener(TagGalleryDialogFragment.ResultsScreen parent, FinalResultModel result) {
        this.parent = parent;
        this.result = result;
    }

    public final TagGalleryDialogFragment.ResultsScreen parent;
    public final FinalResultModel result;
}
