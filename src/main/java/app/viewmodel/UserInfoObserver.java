/*
 * Observer that copies a downloaded UserModel into the main screen's name, phone and profile
 * picture views. It also shows a logout dialog when the password changed after this device's
 * stored login time. A null value leaves every view unchanged.
 */
package app.viewmodel;

import android.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.dranolix.loftmanager.MainActivity;
import com.dranolix.loftmanager.model.UserModel;

import androidx.lifecycle.Observer;

//on user info download set all user fields with downloaded values
public final class UserInfoObserver<T> implements Observer<T> {

    @Override
    public void onChanged( T t ) {
        UserModel model = (UserModel) t;
        if (model != null) {

            activity.userNameView.setText( model.getName() );

            activity.phoneNumberView.setText( model.getPhno() );

            // if the password was changed after this login, the user has to sign in again
            if( activity.tPreference.getSyncStatus() )
            {
                // A missing passwordTime counts as 0, so the dialog appears only if the stored
                // login time is negative; for example, a password time of 2,000 against a login
                // time of 1,500 gives 2,000 > 1,500 and shows the dialog.
                long passwordTimeMillis = model.getPasswordTime() != null ? model.getPasswordTime().getTime() : 0;

                if( passwordTimeMillis > activity.tPreference.getLoggedInTime() )
                {
                    //logout the user
                    AlertDialog.Builder builder = new AlertDialog.Builder( activity );
                    // The dialog cannot be dismissed except by pressing Ok, and its
                    // LogoutDialogListener signs the user out and opens the login screen.
                    builder.setMessage( "Pls SIGN IN into the app again" )
                            .setPositiveButton( "Ok", new LogoutDialogListener(activity) )
                            .setCancelable( false )
                            .create().show();
                }
            }

            // An empty profilePic skips Glide and keeps whatever image the view already holds;
            // getProfilePic must not return null here, because length() is called on it.
            if (model.getProfilePic().length() > 0) {
                Glide.with(this.activity).load(model.getProfilePic())
                        .into(activity.userImageView);
            }

        }
    }

    public final MainActivity activity;

    public UserInfoObserver( MainActivity activity) {
        this.activity = activity;
    }
}//setUserData
