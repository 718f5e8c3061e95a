package app.club.listeners.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo.ClubInfoFragment;

import app.viewmodel.LocationViewModel;
import app.util.OkDialogListener;

/**
 * Listener that requests location updates and waits for a GPS signal, or reports an error.
 * */
public final class LocationRetryClickListener implements DialogInterface.OnClickListener {
    public final ClubInfoFragment fragment;

    public LocationRetryClickListener(ClubInfoFragment clubInfoFragment) {
        this.fragment = clubInfoFragment;
    }

    /**
     * Location updates are requested first, then the current value is checked straight away.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        LocationViewModel locationViewModel = ClubInfoFragment.getLocationViewModel(this.fragment);
        t.o.b.e requireActivity = this.fragment.A0();
        p.x.d.j.d(requireActivity, "requireActivity()");
        locationViewModel.requestLocationUpdates(requireActivity);
        // With a location already present, retryCount starts at 1 before the wait dialog opens.
        // GpsCountdownTimer counts further waits from there.
        if (ClubInfoFragment.getLocationViewModel(this.fragment).location.d() != null) {
            this.fragment.retryCount = 1;
            ClubInfoFragment.showGpsWaitDialog(this.fragment);
        } else {
            Context requireContext = this.fragment.B0();
            p.x.d.j.d(requireContext, "requireContext()");
            p.x.d.j.e(requireContext, "cc");
            p.x.d.j.e("Error receiving GPS signal Try Again", "msg");
            k.c.a.a.a.x(requireContext, "Error receiving GPS signal Try Again").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
        }
        // The dialog closes on both paths.
        dialogInterface.dismiss();
    }
}
