package app.club.sorted;

import com.dranolix.loftmanager.model.races.ClubInfoModel;

import java.util.ArrayList;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClubListSnapshotHandler<T> implements EventListener<T> {
    public final AllClubsViewModel viewModel;

    public ClubListSnapshotHandler(AllClubsViewModel clubSortedViewModel) {
        this.viewModel = clubSortedViewModel;
    }

    /**
     * Replaces the club list on every callback, sorted by name through ClubNameSortComparator.

     */
    @Override
    public void onEvent(T obj, FirebaseFirestoreException error) {
        if (error != null) {
            return;
        }
        QuerySnapshot snapshot = (QuerySnapshot) obj;
        ArrayList arrayList = new ArrayList();
        // A null snapshot yields an empty list, so the shown clubs are cleared.
        if (snapshot != null) {
            Iterator<QueryDocumentSnapshot> iterator = snapshot.iterator();
            while (iterator.hasNext()) {
                // A conversion returning null makes the following check throw.
                Object club = iterator.next().toObject(ClubInfoModel.class);
                Intrinsics.checkNotNullExpressionValue(club, "it.toObject(ClubInfoModel::class.java)");
                arrayList.add((ClubInfoModel) club);
            }
        }
        this.viewModel.getClubLists().setValue(CollectionsKt.sortedWith(arrayList, new ClubNameSortComparator()));
    }
}
