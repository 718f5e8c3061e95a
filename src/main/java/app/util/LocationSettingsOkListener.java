/*
 * Success callback for the location settings check, used as a single shared instance; it only logs
 * that the settings are adequate.
 */
package app.util;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSettingsOkListener<TResult> implements OnSuccessListener<TResult> {
    public static final LocationSettingsOkListener INSTANCE = new LocationSettingsOkListener<>();

    @Override
    public void onSuccess(TResult obj) {
        Log.i("joinr", "Location settings ok");
    }
}
