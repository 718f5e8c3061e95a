package app.race.gallery;

import android.content.DialogInterface;

import com.dranolix.loftmanager.model.races.FinalResultModel;

import k.h.d.y.DocumentReference;

import k.j.a.MapBuilder;
import p.Pair;

/**
 * Sets accepted to 1 on the result's document in Results, found by its idRef. The dialog text
 * describes this as returning the result to pending.
 */
public final class ReapproveClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DocumentReference resultDoc = this.parent.fragment.getViewModel().firestore.c("Results").document(this.result.getIdRef());
        Integer accepted = 1;
        resultDoc.j(MapBuilder.mapOf(new Pair<>("accepted", accepted)));
    }

    public ReapproveClickListener(TagGalleryDialogFragment.ResultsScreen parent, FinalResultModel result) {
        this.parent = parent;
        this.result = result;
    }

    public final TagGalleryDialogFragment.ResultsScreen parent;
    public final FinalResultModel result;
}
