// Stands in for Google Play services' LocationCallback (play-services-location is served, but it only relays the Google Play services app, which the hosts here lack).
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
