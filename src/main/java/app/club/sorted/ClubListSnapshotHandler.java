package app.club.sorted;

import com.dranolix.loftmanager.model.races.ClubInfoModel;

import java.util.ArrayList;

import k.h.d.y.a0;
import k.h.d.y.j;
import k.h.d.y.n;
import k.h.d.y.z_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClubListSnapshotHandler<T> implements j {
    public final ClubSortedViewModel viewModel;

    public ClubListSnapshotHandler(ClubSortedViewModel clubSortedViewModel) {
        this.viewModel = clubSortedViewModel;
    }

    /**
     * Replaces the club list on every callback, sorted by name through ClubNameSortComparator.
     */
    @Override
    public void a(Object obj, n error) {
        a0 snapshot = (a0) obj;
        ArrayList arrayList = new ArrayList();
        // A null snapshot yields an empty list, so the shown clubs are cleared.
        if (snapshot != null) {
            a0.a iterator = (a0.a) snapshot.iterator();
            while (iterator.hasNext()) {
                // A conversion returning null makes the following check throw.
                Object club = ((z_2) iterator.next()).d(ClubInfoModel.class);
                Intrinsics.checkNotNullExpressionValue(club, "it.toObject(ClubInfoModel::class.java)");
                arrayList.add((ClubInfoModel) club);
            }
        }
        this.viewModel.clubs.k(CollectionsKt.sortedWith(arrayList, new ClubNameSortComparator()));
    }
}
