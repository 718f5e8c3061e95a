/*
 * Dialog button handler that signs the current user out of Firebase Authentication, starts the
 * login activity and then finishes the held MainActivity.
 */
package app.viewmodel;

import android.content.DialogInterface;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.dranolix.loftmanager.MainActivity;
import com.dranolix.loftmanager.ui.login.LogInActivity;

//clicking ok in logout dialog signs the user out and takes user to login screen
public final class LogoutDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The sign-out happens before the login screen starts, so that screen opens with no
        // signed-in user; finish afterwards means Back does not return to the main screen.
        FirebaseAuth.getInstance().signOut();
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, LogInActivity.class));
        this.activity.finish();
    }

    public final MainActivity activity;

    public LogoutDialogListener( MainActivity activity) {
        this.activity = activity;
    }
}
