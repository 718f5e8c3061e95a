/*
 * Keeps the device's current location in one LiveData that other code can observe. When the
 * ViewModel is created it reads the last known fix once, but only if fine or coarse location
 * permission is already granted. requestLocationUpdates first asks the settings client whether the
 * device's settings meet a high-accuracy, one-second request. Only if they do does it subscribe
 * locationCallback, which writes each real fix into location and clears it for a mock one. A
 * failed settings check also clears location, and onCleared unsubscribes the same callback object.
 */
package app.viewmodel

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task

class LocationViewModel internal constructor(application: Application) :
    AndroidViewModel(application) {

    val locationClient: FusedLocationProviderClient = FusedLocationProviderClient(application)

    /**
     * Holds null until a fix arrives. It goes back to null after a mock fix or a failed settings
     * check, and loc returns this same object.
     */
    @JvmField val location = MutableLiveData<Location?>(null)


    init {
        // Either permission is enough for the one-off read. With neither granted, no read is made
        // and location stays null. This block runs before locationCallback below is initialized,
        // so it must not reference it.
        if (ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
            ||
            ContextCompat.checkSelfPermission(
                application,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {

            // we need access to location
            locationClient.lastLocation.addOnSuccessListener(LocationListener<Location>(this))

        }

    }


    /**
     * Fixes arrive on the main looper passed in requestLocationUpdates. That is why the callback
     * can assign value directly, which LiveData allows only on the main thread.
     */
    private var locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            result?.let {
                // Each fix in a batch overwrites the one before it, so the last one decides the
                // result. For example, a real fix followed by a mock fix leaves null.
                for (location in it.locations) {
                    // Update UI with location data
                    if (location.isFromMockProvider) {
                        this@LocationViewModel.location.value = null
                    } else {
                        location.latitude
                        location.longitude
                        this@LocationViewModel.location.value = location
                    }
                }
            }

        }

    }


    /**
     * Nothing here checks permission, so the caller must already hold location permission before
     * calling.
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(cc: Activity) {
        val locationRequest: LocationRequest = LocationRequest()


        locationRequest.isWaitForAccurateLocation = true
        // Both intervals are 1000 ms, so this asks for about one high-accuracy fix per second.
        locationRequest.interval = 1000
        locationRequest.fastestInterval = 1000
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val client: SettingsClient = LocationServices.getSettingsClient(cc)
        // Updates are requested only from the success listener, so nothing is subscribed unless
        // the location settings satisfy this request.
        val task: Task<LocationSettingsResponse> =
            client.checkLocationSettings(builder.build())
        task.addOnSuccessListener(object : OnSuccessListener<LocationSettingsResponse> {
            override fun onSuccess(locationSettingsResponse: LocationSettingsResponse) {
                // can initialize location requests here
                locationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
            }
        })
        task.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(exception: Exception) {
                // On failure, observers see null instead of whatever fix was there before.
                location.value  = null
            }

        })
    }

    /** The latest fix, as the race clock reads it. */
    val loc: MutableLiveData<Location?> get() = location

    /** A fresh fix on demand (the tag photo): the last known location of the device goes to location. */
    @SuppressLint("MissingPermission")
    fun requestLocation(cc: Activity) {
        // Passing the activity scopes the listener to it, and the Tasks API removes an
        // activity-scoped listener when that activity stops.
        locationClient.lastLocation.addOnSuccessListener(cc, LocationListener<Location>(this))
    }

    override fun onCleared() {
        // Removal matches by callback instance, so this stops only the updates started with
        // locationCallback when the ViewModel is discarded.
        locationClient.removeLocationUpdates(locationCallback)
        super.onCleared()
    }
}
