/*
 * Play services success callback that stores the received Location in the view model's location
 * LiveData with setValue, so it has to run on the main thread; a null location is stored as it is.
 */
package app.viewmodel;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

//listener which gets user location
public final class LocationListener<TResult> implements OnSuccessListener<Location>{

    @Override
    public void onSuccess(Location location) {
        viewModel.location.setValue( location );
    }

    public final LocationViewModel viewModel;

    public LocationListener( LocationViewModel viewModel) {
        this.viewModel = viewModel;
    }
}//locationListener
