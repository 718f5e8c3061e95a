/*
 * Maps every document in a Firestore query snapshot to a RaceModel and publishes the resulting
 * list on the race list view model. The new list replaces the previous value each time the query
 * result changes.
 */
package app.race;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.dranolix.loftmanager.model.races.RaceModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class RaceSnapshotListener<T> implements EventListener<T> {
    public final RaceListViewModel repository;

    public RaceSnapshotListener(RaceListViewModel repository) {
        this.repository = repository;
    }

    @Override
    public void onEvent(T value, FirebaseFirestoreException error) {
        QuerySnapshot iterator = (QuerySnapshot) value;
        // A null snapshot, which Firestore passes when the listen fails, leaves the published list
        // untouched.
        if (iterator != null) {
            ArrayList<RaceModel> races = new ArrayList<>();
            Iterator<QueryDocumentSnapshot> docs = iterator.iterator();

            while (docs.hasNext()) {
                QueryDocumentSnapshot doc = docs.next();
                RaceModel model = (RaceModel) doc.toObject(RaceModel.class);
                Intrinsics.checkNotNullExpressionValue(model, "it.toObject(RaceModel::class.java)");
                races.add(model);
            }

            // The list is published in snapshot order; no sorting happens here.
            repository.getRaces().setValue(races);
        }

    }
}
