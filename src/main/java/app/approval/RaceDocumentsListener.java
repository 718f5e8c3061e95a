/*
 * Feeds the race detail view model's loadingLive a boolean derived from a Firestore query: true
 * when the snapshot holds at least one document, false when it is empty or null.
 */
package app.approval;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import t.r.q;

public final class RaceDocumentsListener<T> implements EventListener {
    public final RaceDetailViewModel resultsHolder;

    public RaceDocumentsListener(RaceDetailViewModel resultsHolder) {
        this.resultsHolder = resultsHolder;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        QuerySnapshot it = (QuerySnapshot) value;
        if (it != null) {
            q<Boolean> view = resultsHolder.loadingLive;
            List<DocumentSnapshot> destination = it.getDocuments();

            Intrinsics.d(destination, "value.documents");
            // XOR with true negates isEmpty, so a snapshot with three documents passes true and an
            // empty one passes false.
            view.k(destination.isEmpty() ^ true);
        } else {
            resultsHolder.loadingLive.k(Boolean.FALSE);
        }

    }
}
