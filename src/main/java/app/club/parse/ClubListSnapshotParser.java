package app.club.parse;

import com.dranolix.loftmanager.model.races.ClubInfoModel;

import java.util.ArrayList;

import k.h.d.y.a0;
import k.h.d.y.j;
import k.h.d.y.n;
import k.h.d.y.z_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClubListSnapshotParser<T> implements j {
    public final ClubListViewModel viewModel;

    public ClubListSnapshotParser(ClubListViewModel clubListViewModel) {
        this.viewModel = clubListViewModel;
    }

    /**
     * Rebuilds the whole club list from each callback and publishes it sorted by name.
     */
    @Override
    public void a(Object obj, n error) {
        a0 snapshot = (a0) obj;
        ArrayList arrayList = new ArrayList();
        // A null snapshot publishes an empty list, which clears the previously shown clubs.
        if (snapshot != null) {
            a0.a iterator = (a0.a) snapshot.iterator();
            while (iterator.hasNext()) {
                // Each element must convert to ClubInfoModel; a null result fails the check below.
                Object club = ((z_2) iterator.next()).d(ClubInfoModel.class);
                Intrinsics.checkNotNullExpressionValue(club, "it.toObject(ClubInfoModel::class.java)");
                arrayList.add((ClubInfoModel) club);
            }
        }
        this.viewModel.clubs.k(CollectionsKt.sortedWith(arrayList, new ClubNameComparator()));
    }
}
