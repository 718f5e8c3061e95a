package app.club.parse;

import com.dranolix.loftmanager.model.races.ClubInfoModel;

import java.util.ArrayList;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClubListSnapshotParser<T> implements EventListener<T> {
    public final ClubsViewModel viewModel;

    public ClubListSnapshotParser(ClubsViewModel clubListViewModel) {
        this.viewModel = clubListViewModel;
    }

    /**
     * Rebuilds the whole club list from each callback and publishes it sorted by name.

     */
    @Override
    public void onEvent(T obj, FirebaseFirestoreException error) {
        QuerySnapshot snapshot = (QuerySnapshot) obj;
        if (error != null) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        // A null snapshot publishes an empty list, which clears the previously shown clubs.
        if (snapshot != null) {
            Iterator<QueryDocumentSnapshot> iterator = snapshot.iterator();
            while (iterator.hasNext()) {
                // Each element must convert to ClubInfoModel; a null result fails the check below.
                Object club = iterator.next().toObject(ClubInfoModel.class);
                Intrinsics.checkNotNullExpressionValue(club, "it.toObject(ClubInfoModel::class.java)");
                arrayList.add((ClubInfoModel) club);
            }
        }
        this.viewModel.getClubLists().setValue(CollectionsKt.sortedWith(arrayList, new ClubNameComparator()));
    }
}
