// Stands in for Firebase Authentication's FirebaseUser (firebase-auth is not served by any registry here).
package com.google.firebase.auth;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** An account as FirebaseAuth keeps it: its profile is read from, and changed in, the stored fields of its uid. */
public class FirebaseUser {
    private final SharedPreferences prefs;
    private final String uid;

    FirebaseUser(SharedPreferences prefs, String uid) {
        this.prefs = prefs;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return field(FirebaseAuth.KEY_EMAIL);
    }

    public String getDisplayName() {
        return field(FirebaseAuth.KEY_DISPLAY_NAME);
    }

    public String getPhoneNumber() {
        return field(FirebaseAuth.KEY_PHONE_NUMBER);
    }

    public Uri getPhotoUrl() {
        String url = field(FirebaseAuth.KEY_PHOTO_URL);
        return url == null ? null : Uri.parse(url);
    }

    /** Stores the requested changes in this account's profile; the Task completes on the main thread. */
    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        SharedPreferences.Editor editor = prefs.edit();
        if (request.displayNameSet) {
            editor.putString(uid + "." + FirebaseAuth.KEY_DISPLAY_NAME, request.getDisplayName());
        }
        if (request.photoUriSet) {
            Uri photoUri = request.getPhotoUri();
            editor.putString(uid + "." + FirebaseAuth.KEY_PHOTO_URL, photoUri == null ? null : photoUri.toString());
        }
        editor.commit();
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(() -> source.setResult(null));
        return source.getTask();
    }

    private String field(String key) {
        return prefs.getString(uid + "." + key, null);
    }
}
