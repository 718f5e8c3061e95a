/*
 * Observer that, on each change, sets the view model's currentTime to the elapsed-realtime clock
 * plus the time difference stored in TPreference, then loads the user data. If the user LiveData
 * has no value yet, loading waits for it through a SingleShotObserver that wraps a
 * UserLoadedObserver. Otherwise MainActivity.loadUserData runs at once.
 */
package app.viewmodel;

import android.os.SystemClock;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.dranolix.loftmanager.MainActivity;
import com.dranolix.loftmanager.model.TPreference;

import app.util.SingleShotObserver;

//called when app server time is downloaded
public final class LoadTimeObserver<T> implements Observer<T> {
    @Override
    public void onChanged( T t ) {
        MainActivityViewModel viewModel = MainActivity.getViewModel(this.activity);
        MainActivity mainActivity = this.activity;
        TPreference preference = new TPreference(mainActivity);

        long timeDifference = preference.getTD();
        // The result is elapsedRealtime plus the stored offset; for example, 5,000 ms since boot
        // plus a stored 1,000,000 gives a currentTime of 1,005,000.
        viewModel.currentTime = SystemClock.elapsedRealtime() + timeDifference;

        // A missing user value defers loadUserData until userModel emits, with the observer bound
        // to this activity's lifecycle.
        if ( MainActivity.getViewModel(this.activity).userModel.getValue() == null)
        {
            final LiveData tempLiveData = MainActivity.getViewModel( this.activity ).userModel;
            MainActivity cc = this.activity;
            Observer<T> observer = new UserLoadedObserver<>( (LoadTimeObserver) this );

            tempLiveData.observe( cc, new SingleShotObserver( tempLiveData, observer ) );
        }
        else
            MainActivity.loadUserData(this.activity);
    }

    public final MainActivity activity;

    public LoadTimeObserver(MainActivity activity) {
        this.activity = activity;
    }
}
