/*
 * Click handler that, on every click, looks up the NavController of the nav_host_fragment view
 * inside the held MainActivity and navigates to the notes destination without arguments or
 * navigation options.
 */
package app.viewmodel;

import android.view.View;

import androidx.navigation.Navigation;

import com.dranolix.loftmanager.MainActivity;
import com.dranolix.loftmanager.R;

//notes button click listener
public final class NotesClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        Navigation.findNavController(this.activity, R.id.nav_host_fragment).navigate(R.id.nav_notes, null,null);
    }

    public final MainActivity activity;

    public NotesClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
