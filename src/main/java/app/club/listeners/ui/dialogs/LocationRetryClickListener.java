/*
 * Retry handler for the GPS wait. It asks the location view model to start location updates using
 * the host activity. If a location is already known, it resets the fragment's retry counter and
 * shows the GPS wait dialog; otherwise it shows a GPS error message. The dialog is dismissed in
 * either case.
 */
package app.club.listeners.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo.ClubInfoFragment;

import app.viewmodel.LocationViewModel;
import app.util.OkDialogListener;
import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener that requests location updates and waits for a GPS signal, or reports an error.
 * */
public final class LocationRetryClickListener implements DialogInterface.OnClickListener {
    public final ClubInfoFragment fragment;

    public LocationRetryClickListener(ClubInfoFragment clubInfoFragment) {
        this.fragment = clubInfoFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LocationViewModel locationViewModel = ClubInfoFragment.getLocationViewModel(this.fragment);
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        locationViewModel.requestLocationUpdates(requireActivity);
        // The live data is read right after the request call, without waiting for a new fix.
        if (ClubInfoFragment.getLocationViewModel(this.fragment).location.getValue() != null) {
            // Resetting to 1 gives GpsCountdownTimer three more accuracy retries before it accepts
            // whatever fix it has.
            this.fragment.retryCount = 1;
            ClubInfoFragment.showGpsWaitDialog(this.fragment);
        } else {
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext, "cc");
            Intrinsics.checkNotNullParameter("Error receiving GPS signal Try Again", "msg");
            UiHelper.createMessageDialog(requireContext, "Error receiving GPS signal Try Again").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
        }
        dialogInterface.dismiss();
    }
}
