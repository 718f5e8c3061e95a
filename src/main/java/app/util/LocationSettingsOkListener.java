package app.util;

import android.util.Log;

/**
 * Shared success listener for the settings check, and success is only logged.
 */
public final class LocationSettingsOkListener<TResult> implements k.h.a.c.o.g {
    public static final LocationSettingsOkListener INSTANCE = new LocationSettingsOkListener<>();

    @Override
    public void d(Object obj) {
        Log.i("joinr", "Location settings ok");
    }
}
