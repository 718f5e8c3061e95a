/*
 * Converts a fetched Firestore document into BirdInfoRace and stores it as the view model's
 * selected bird. A document that does not exist yields null, which is stored as well and replaces
 * any earlier selection.
 */
package app.race.result.args;

import com.dranolix.loftmanager.model.races.BirdInfoRace;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

public final class RaceInfoSuccessListener<TResult> implements OnSuccessListener<TResult> {
    public final ResultInputViewModel presenter;

    @Override
    public void onSuccess(Object value) {
        BirdInfoRace birdInfoRace = ((DocumentSnapshot) value).toObject(BirdInfoRace.class);
        this.presenter.getSelectedBird().setValue(birdInfoRace);
    }

    public RaceInfoSuccessListener(ResultInputViewModel resultInputViewModel) {
        this.presenter = resultInputViewModel;
    }
}
