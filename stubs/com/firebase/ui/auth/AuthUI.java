// Stands in for FirebaseUI Auth's AuthUI (com.firebaseui:firebase-ui-auth cannot be used here: it needs firebase-auth,
// which is not served).
package com.firebase.ui.auth;

import android.content.Intent;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;

/** Builds the Intent of the sign-in screen stand-in, SignInActivity (e-mail only). */
public class AuthUI {
    private static AuthUI instance;

    private AuthUI() {
    }

    public static synchronized AuthUI getInstance() {
        if (instance == null) {
            instance = new AuthUI();
        }
        return instance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public final class SignInIntentBuilder {
        private final List<IdpConfig> providers = new ArrayList<>();
        private int theme;

        SignInIntentBuilder() {
        }

        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            providers.clear();
            providers.addAll(idpConfigs);
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        /**
         * FirebaseUI's AuthUI builds an Intent into its own sign-in flow. This builder's Intent
         * opens SignInActivity instead and carries only the provider ids and the theme.
         */
        public Intent build() {
            Intent intent = new Intent(FirebaseApp.getInstance().getApplicationContext(), SignInActivity.class);
            ArrayList<String> providerIds = new ArrayList<>();
            for (IdpConfig config : providers) {
                providerIds.add(config.getProviderId());
            }
            intent.putStringArrayListExtra(SignInActivity.EXTRA_PROVIDERS, providerIds);
            intent.putExtra(SignInActivity.EXTRA_THEME, theme);
            return intent;
        }
    }

    /** A sign-in method offered on the screen; only e-mail exists in the stand-in. */
    public static final class IdpConfig {
        private final String providerId;

        private IdpConfig(String providerId) {
            this.providerId = providerId;
        }

        public String getProviderId() {
            return providerId;
        }

        public static class Builder {
            private final String providerId;

            protected Builder(String providerId) {
                this.providerId = providerId;
            }

            public IdpConfig build() {
                return new IdpConfig(providerId);
            }
        }

        public static final class EmailBuilder extends Builder {
            public EmailBuilder() {
                super("password");
            }
        }
    }
}
