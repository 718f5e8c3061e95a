package app.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

/**
 * On a failed location settings check, shows the system resolution screen for the owner's activity
 * when one exists.
 */
public final class LocationSettingsFailureListener implements k.h.a.c.o.f {
    public final LocationPermissionChecker owner;

    public LocationSettingsFailureListener(LocationPermissionChecker locationPermissionChecker, int variant) {
        this.owner = locationPermissionChecker;
    }

    @Override // k.h.a.c.o.f
    public final void b(Exception exc) {

        p.x.d.j.e(exc, "exception");
        // Exceptions of any other type are ignored.
        if (exc instanceof k.h.a.c.e.m.h) {
            try {
                k.h.a.c.e.m.b apiException = (k.h.a.c.e.m.h) exc;
                Activity activity = this.owner.activity;
                Status status = apiException.k;
                // ask the user to fix the location settings when a resolution exists
                if (status.j1()) {
                    PendingIntent pendingIntent = status.n;
                    Objects.requireNonNull(pendingIntent, "null reference");
                    // Request code 1 is fixed here and does not follow a changed requestCode on
                    // the owner.
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException unused) {
            }
        }
    }
}
