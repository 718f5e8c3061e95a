/*
 * Checks, before a location-dependent action, that fine location permission is granted and that
 * device location is on. ensureLocationReady returns true only when both conditions hold.
 * Otherwise it starts the missing step asynchronously and returns false, so the caller has to
 * check again later. The missing step is either a permission request, possibly after a rationale
 * dialog, or a Play services settings check. That check reports success to
 * LocationSettingsOkListener and failure to LocationSettingsFailureListener, which can open the
 * system resolution dialog.
 */
package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class LocationPermissionChecker {

    /**
     * Request code passed to every permission request made here; the activity's permission-result
     * callback receives it back.
     */
    public int requestCode = 1;
    public final Activity activity;

    public LocationPermissionChecker(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final boolean ensureLocationReady() {
        try {
            // The fused provider client is fetched only for this null check, and its value is
            // discarded.
            Intrinsics.checkNotNullExpressionValue(LocationServices.getFusedLocationProviderClient(this.activity), "LocationServices.getFuse\u2026nProviderClient(activity)");
            // 0 is PERMISSION_GRANTED, so this branch runs while fine location has not been
            // granted.
            if (ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_FINE_LOCATION") != 0) {

                Activity activity2 = this.activity;

                // A rationale exists only from API 23 on; on older devices the check yields false
                // and the plain request path is taken.
                if (Build.VERSION.SDK_INT >= 23
                        ? activity2.shouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION") : false) {
                    new AlertDialog.Builder(this.activity).setTitle("Require User Location").setMessage("Location permission is required to start or finish a race").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            LocationPermissionChecker checker = LocationPermissionChecker.this;
                            // The request after the rationale asks only for fine location, using
                            // the same request code as the direct path.
                            ActivityCompat.requestPermissions(checker.activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, checker.requestCode);
                        }
                    }).setNegativeButton("Cancel", CancelLocationDialogListener.INSTANCE).create().show();

                } else {
                    Activity activity3 = this.activity;
                    // Without a rationale, one system request covers both fine location and
                    // camera.
                    String[] strArr = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA"};
                    ActivityCompat.requestPermissions(activity3, strArr, this.requestCode);
                }
                // Permission is still missing on both paths, and the result arrives later through
                // the activity, so the caller must not proceed yet.
                return false;
            } else {
                // A location_mode of 0 means location is off; any other mode counts as enabled. If
                // the setting is missing, getInt throws, and the outer catch rethrows that
                // exception.
                boolean locationEnabled = Settings.Secure.getInt(this.activity.getContentResolver(), "location_mode") != 0;
                Log.i("joinr", "Location enabled is  " + locationEnabled);
                if (locationEnabled) {
                    return true;
                }

                // This request only describes the wanted accuracy to the settings check; no
                // location updates are received with it.
                LocationRequest locationRequest = new LocationRequest();

                locationRequest.setWaitForAccurateLocation(true);

                // Intervals are in milliseconds: updates every 10 s, and never faster than every 5
                // s.
                locationRequest.setInterval(10000L);

                locationRequest.setFastestInterval(5000L);

                // Priority 100 is high accuracy, so the check asks for the most precise location
                // mode.
                locationRequest.setPriority(100);
                ArrayList arrayList = new ArrayList();

                arrayList.add(locationRequest);

                Activity activity4 = this.activity;
                SettingsClient settingsClient = LocationServices.getSettingsClient(activity4);
                Intrinsics.checkNotNullExpressionValue(settingsClient, "LocationServices.getSettingsClient(activity)");
                Task<LocationSettingsResponse> settingsTask = settingsClient.checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build());
                Intrinsics.checkNotNullExpressionValue(settingsTask, "client.checkLocationSettings(builder!!.build())");

                LocationSettingsOkListener okListener = LocationSettingsOkListener.INSTANCE;
                Task<LocationSettingsResponse> task = settingsTask;
                // Both listeners run on the main thread, so the failure path can start the
                // resolution dialog from the activity.
                Executor executor = TaskExecutors.MAIN_THREAD;
                task.addOnSuccessListener(executor, okListener);
                task.addOnFailureListener(executor, new LocationSettingsFailureListener(this, 1));

                // Location is off at this point; the settings check can only prompt the user, so
                // false is returned.
                return false;
            }
        } catch (Throwable thrown) {
            // Rethrows anything caught, checked or not, unchanged and without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original throwable escapes as it is;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
