/*
 * Failure callback for the location settings check started by LocationPermissionChecker. When the
 * failure is resolvable and carries a resolution, it launches the system dialog that lets the user
 * turn location on. The result goes to the owner's activity under request code 1, and other
 * failures are ignored.
 */
package app.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsFailureListener implements OnFailureListener {
    /**
     * Supplies the activity that starts the resolution and later receives its result.
     */
    public final LocationPermissionChecker owner;

    public LocationSettingsFailureListener(LocationPermissionChecker locationPermissionChecker, int variant) {
        this.owner = locationPermissionChecker;
    }

    @Override // k.h.a.c.o.f
    public final void onFailure(Exception exc) {

        Intrinsics.checkNotNullParameter(exc, "exception");
        // Only a ResolvableApiException can carry a resolution intent; any other exception falls
        // through with no action.
        if (exc instanceof ResolvableApiException) {
            try {
                ApiException apiException = (ResolvableApiException) exc;
                Activity activity = this.owner.activity;
                Status status = apiException.getStatus();
                // ask the user to fix the location settings when a resolution exists
                if (status.hasResolution()) {
                    PendingIntent pendingIntent = status.getResolution();
                    Objects.requireNonNull(pendingIntent, "null reference");
                    // Request code 1 comes back in the activity's onActivityResult. The zero
                    // fill-in intent, flag masks and values leave the resolution intent unchanged.
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }
}
