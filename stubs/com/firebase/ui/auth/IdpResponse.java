// Stands in for FirebaseUI Auth's IdpResponse (com.firebaseui:firebase-ui-auth cannot be used here: it needs
// firebase-auth, which is not served).
package com.firebase.ui.auth;

import android.content.Intent;

/** The sign-in screen's answer: the e-mail address signed in with, and its provider. */
public class IdpResponse {
    private final String email;
    private final String providerType;

    private IdpResponse(String email, String providerType) {
        this.email = email;
        this.providerType = providerType;
    }

    /** The response carried by SignInActivity's result Intent, or null (cancelled, or no Intent). */
    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null || !resultIntent.hasExtra(SignInActivity.EXTRA_EMAIL)) {
            return null;
        }
        return new IdpResponse(resultIntent.getStringExtra(SignInActivity.EXTRA_EMAIL),
                resultIntent.getStringExtra(SignInActivity.EXTRA_PROVIDER));
    }
}
