/*
 * Turns each Firestore query snapshot into a list of final results ordered by finish time and
 * publishes it on the race detail view model's live data. Every document is mapped to
 * FinalResultModel. The list is sorted with FinalResultTimeComparator, and the whole list then
 * replaces the previous value.
 */
package app.approval;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dranolix.loftmanager.model.races.FinalResultModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class FinalResultSnapshotListener<T> implements EventListener {
    public final RaceDetailViewModel resultsHolder;

    public FinalResultSnapshotListener(RaceDetailViewModel resultsHolder) {
        this.resultsHolder = resultsHolder;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException error) {
        QuerySnapshot iterator = (QuerySnapshot) value;
        // A null snapshot, which Firestore passes when the listen reports an error, leaves the
        // published results unchanged.
        if (iterator != null) {
            ArrayList results = new ArrayList();
            Iterator<QueryDocumentSnapshot> docs = iterator.iterator();

            while (docs.hasNext()) {
                QueryDocumentSnapshot doc = docs.next();
                FinalResultModel model = (FinalResultModel) doc.toObject(FinalResultModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "it.toObject(FinalResultModel::class.java)");
                results.add(model);
            }

            // Lists of zero or one entry are already in order, so sorting is skipped for them.
            if (results.size() > 1) {
                java.util.Collections.sort(results, new FinalResultTimeComparator<>());
            }

            resultsHolder.getFinalResultsLive().setValue(results);
        }

    }
}
