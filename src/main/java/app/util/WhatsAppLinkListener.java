/*
 * Click listener that reads a contact link from Firebase Remote Config under ContactWhatsAppLink,
 * opens it with a VIEW intent and then closes the dialog.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class WhatsAppLinkListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public WhatsAppLinkListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "cc");
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // getString returns the currently activated config value, so the link follows whatever
        // config was last fetched and activated.
        String link = remoteConfig.getString("ContactWhatsAppLink");
        Intrinsics.checkNotNullExpressionValue(link, "FirebaseRemoteConfig.get…ng(\"ContactWhatsAppLink\")");
        Uri parse = Uri.parse(link);

        try {
            activity2.startActivity(new Intent("android.intent.action.VIEW", parse));
        } catch (ActivityNotFoundException e) {
            // When no app can open the link, the return skips dismiss, so the dialog stays open.
            return;
        }
        dialogInterface.dismiss();
    }
}
