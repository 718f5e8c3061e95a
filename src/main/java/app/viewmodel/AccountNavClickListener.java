/*
 * Click handler that closes every drawer of the held DrawerLayout and then moves the held
 * NavController to the account info destination with no arguments. Both references come from the
 * constructor and never change.
 */
package app.viewmodel;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import com.dranolix.loftmanager.R;

//account info button click action
public final class AccountNavClickListener implements View.OnClickListener {
    @Override
    public final void onClick( View it) {
        drawerLayout.closeDrawers();
        navController.navigate(R.id.nav_account_info, null,null);
    }

    public final DrawerLayout drawerLayout;

    public final NavController navController;

    public AccountNavClickListener( DrawerLayout drawerLayout, NavController navController) {
        this.drawerLayout = drawerLayout;
        this.navController = navController;
    }
}
