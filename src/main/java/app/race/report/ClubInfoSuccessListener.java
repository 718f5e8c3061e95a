/*
 * Turns a fetched Firestore document into a ClubInfoModel and publishes the club's full name
 * through the view model's getErrorMessage LiveData. onSuccess simply forwards the value to d,
 * which does the work.
 */
package app.race.report;

import com.dranolix.loftmanager.model.races.ClubInfoModel;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;

public final class ClubInfoSuccessListener<TResult> implements OnSuccessListener<TResult> {
    public final ResultReportViewModel viewModel;

    @Override
    public void onSuccess(TResult value) {
        d(value);
    }

    public void d(Object value) {
        // The value must be a DocumentSnapshot or this cast throws; toObject gives null for a
        // document that does not exist, and then nothing is published.
        ClubInfoModel clubInfoModel = ((DocumentSnapshot) value).toObject(ClubInfoModel.class);
        if (clubInfoModel != null) {
            this.viewModel.getErrorMessage().setValue(clubInfoModel.getFullname());
        }
    }

    public ClubInfoSuccessListener(ResultReportViewModel resultReportViewModel) {
        this.viewModel = resultReportViewModel;
    }
}
