/*
 * Turns each Firestore query snapshot of club racers into three view-model values: the full racer
 * list, the racers not yet accepted, and the racer whose uid matches the current user. Every
 * document is mapped to RacerModelSmall once. The full list is published first, and the pending
 * list is then filtered from that same list.
 */
package app.club.listeners;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener to retrieve Racers of Club.
 * */
public final class RacersListener<T> implements EventListener<T> {
    public final ClubInfoViewModel viewModel;

    public RacersListener(ClubInfoViewModel clubViewModel) {
        this.viewModel = clubViewModel;
    }

    @Override
    public void onEvent(T value, FirebaseFirestoreException error) {
        QuerySnapshot snapshot = (QuerySnapshot) value;
        // A null snapshot leaves all three values as they were.
        if (snapshot != null) {
            ArrayList<RacerModelSmall> racers = new ArrayList<>();
            Iterator<QueryDocumentSnapshot> it = snapshot.iterator();
            while (it.hasNext()) {
                Object racerObject = it.next().toObject(RacerModelSmall.class);
                Intrinsics.checkNotNullExpressionValue(racerObject, "it.toObject(RacerModelSmall::class.java)");
                RacerModelSmall racerModelSmall = (RacerModelSmall) racerObject;
                // Only a match updates the selected racer, so when the current user is absent from
                // the snapshot the earlier selection stays.
                if (Intrinsics.areEqual(racerModelSmall.getUid(), this.viewModel.getCurrentUser().getUid())) {
                    this.viewModel.getSelectedRacer().setValue(racerModelSmall);
                }
                racers.add(racerModelSmall);
            }
            this.viewModel.getRacers().setValue(racers);
            // Pending means getAccepted() is false. For example, racers A (accepted) and B (not
            // accepted) give racers [A, B] and pending [B].
            ArrayList<RacerModelSmall> pendingRacers = new ArrayList<>();
            for (RacerModelSmall next : racers) {
                if (!next.getAccepted()) {
                    pendingRacers.add(next);
                }
            }
            this.viewModel.getPendingRacers().setValue(pendingRacers);
        }
    }
}
