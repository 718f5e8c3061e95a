/*
 * Dialog button handler that closes the dialog and switches off the singleDevice toggle in the
 * create-race screen's binding.
 */
package app.race.dialogs;

import android.content.DialogInterface;

import androidx.appcompat.widget.SwitchCompat;

import com.dranolix.loftmanager.ui.clubs.createRace.CreateRaceFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRaceResetListener implements DialogInterface.OnClickListener {
    public final CreateRaceFragment fragment;

    public CreateRaceResetListener(CreateRaceFragment createRaceFragment) {
        this.fragment = createRaceFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        CreateRaceFragment createRaceFragment = this.fragment;
        dialogInterface.dismiss();
        // getBinding is a static accessor on the fragment. setChecked(false) notifies the switch's
        // change listener only if the switch was on.
        SwitchCompat switchCompat = CreateRaceFragment.getBinding(createRaceFragment).singleDevice;
        Intrinsics.checkNotNullExpressionValue(switchCompat, "binding.singleDevice");
        switchCompat.setChecked(false);
    }
}
