/*
 * Reacts to the save status string posted for the bird screen. On "Success" it also writes
 * birdInfo to the local database through the main view model. Any other non-null value is shown as
 * "Failed". In both cases it closes the progress dialog, shows a short toast and navigates up. A
 * null value is ignored, which leaves the dialog open.
 */
package app.ixteno;

import android.app.AlertDialog;
import android.widget.Toast;

import com.dranolix.loftmanager.model.BirdInfo;
import com.dranolix.loftmanager.ui.ixteNo.IxteNoFragment;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * BirdSaveObserver class observes the actions that needs to be taken after saving a bird eg dismissing dialogs
 *
 * @param <T> required parameter
 */
public final class BirdSaveObserver implements Observer<String> {
    public final IxteNoFragment fragment;
    public final BirdInfo birdInfo;
    public final AlertDialog dialog;

    public BirdSaveObserver(IxteNoFragment fragment, BirdInfo birdInfo, AlertDialog dialog) {
        this.fragment = fragment;
        this.birdInfo = birdInfo;
        this.dialog = dialog;
    }

    @Override
    public void onChanged(String s) {
        if (s != null) {
            String str;
            if (Intrinsics.areEqual(s, "Success")) {
                // The local write happens only on "Success", so a failed save leaves the local
                // database unchanged.
                fragment.getViewModelMain().putBirdDataToLocalDb(birdInfo);
                str = s;
            } else {
                str = "Failed";
            }
            dialog.dismiss();
            Toast.makeText(fragment.requireContext(), str, Toast.LENGTH_SHORT).show();
            // Navigation happens after every non-null status, so a failed save also leaves the
            // screen.
            NavHostFragment.findNavController(fragment).navigateUp();
        }
    }

}
