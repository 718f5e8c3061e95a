/*
 * Listens to a Firestore query and publishes its documents as PedigreeNotes, newest year first,
 * into the view model's pedigreeNotes holder.
 */
package app.pedigree.tree;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dranolix.loftmanager.model.PedigreeNotes;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PedigreeListCallback implements EventListener<QuerySnapshot> {
    public final TreeViewModel presenter;

    public PedigreeListCallback(TreeViewModel presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEvent(QuerySnapshot it, FirebaseFirestoreException exception) {
        // A null snapshot, as Firestore delivers alongside an error, leaves the published list
        // unchanged.
        if (it != null) {
            ArrayList pedigreeList = new ArrayList();

            for (final QueryDocumentSnapshot snapshot : it) {
                Object object = snapshot.toObject(PedigreeNotes.class);
                // Throws if a document maps to null, so one such document aborts this whole
                // update.
                Intrinsics.checkNotNullExpressionValue(object, "it.toObject(PedigreeNotes::class.java)");
                pedigreeList.add(object);
            }

            // The list is rebuilt and sorted on every event and replaces the previous value rather
            // than merging with it.
            presenter.getPedigreeNotes().setValue(CollectionsKt.sortedWith(pedigreeList, new PedigreeYearComparator<>()));
        }
    }
}
