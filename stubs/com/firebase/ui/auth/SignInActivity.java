// Stands in for FirebaseUI Auth's sign-in screens (com.firebaseui:firebase-ui-auth cannot be used here: it needs
// firebase-auth, which is not served).
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.firebase.auth.FirebaseAuth;

/**
 * An e-mail field and a "Sign in" button. The button signs in as that address through FirebaseAuth (no password: there
 * is no server to check one) and finishes with RESULT_OK; Back finishes with RESULT_CANCELED.
 */
public class SignInActivity extends Activity {
    static final String EXTRA_PROVIDERS = "com.firebase.ui.auth.providers";
    static final String EXTRA_THEME = "com.firebase.ui.auth.theme";
    static final String EXTRA_EMAIL = "com.firebase.ui.auth.email";
    static final String EXTRA_PROVIDER = "com.firebase.ui.auth.provider";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        setTitle("Sign in");
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText email = new EditText(this);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        signIn.setOnClickListener(view -> {
            String address = email.getText().toString().trim();
            if (address.isEmpty()) {
                email.setError("Enter your email");
                return;
            }
            FirebaseAuth.getInstance().signInWithEmail(address);
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_EMAIL, address).putExtra(EXTRA_PROVIDER, "password"));
            finish();
        });
        layout.addView(email);
        layout.addView(signIn);
        setContentView(layout);
    }
}
