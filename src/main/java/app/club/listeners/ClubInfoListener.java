/*
 * Keeps the view model's club info in step with a Firestore document. Each snapshot that exists is
 * mapped to ClubInfoModel and stored in the view model's club-info live data, and then the view
 * model is asked to refresh the club status.
 */
package app.club.listeners;

import com.dranolix.loftmanager.model.races.ClubInfoModel;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

/**
 * Listener to Club info.
 * */
public final class ClubInfoListener<T> implements EventListener<T> {
    public final ClubInfoViewModel viewModel;

    public ClubInfoListener(ClubInfoViewModel clubViewModel) {
        this.viewModel = clubViewModel;
    }

    @Override
    public void onEvent(T value, FirebaseFirestoreException error) {
        DocumentSnapshot snapshot = (DocumentSnapshot) value;
        if (snapshot != null) {
            // A null snapshot or a document that does not exist leaves the previous club info and
            // status in place.
            if (!snapshot.exists()) return;

            this.viewModel.getClubInfo().setValue(snapshot.toObject(ClubInfoModel.class));
            this.viewModel.refreshClubStatus();
        }
    }
}
