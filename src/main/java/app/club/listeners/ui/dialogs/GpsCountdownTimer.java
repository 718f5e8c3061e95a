/*
 * Drives the GPS wait dialog on the club info screen. Each tick shows the current location
 * accuracy and a progress bar. At the end, a missing fix gives an error message, and a fix that is
 * too inaccurate reopens the wait dialog while retries remain. Otherwise the location is stored in
 * the club view model and the camera is opened once permissions are in place. retryCount lives on
 * the fragment and is shared with LocationRetryClickListener.
 */
package app.club.listeners.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranolix.loftmanager.R;
import com.dranolix.loftmanager.ui.clubActivity.ui.clubinfo.ClubInfoFragment;

import androidx.core.content.ContextCompat;

import app.util.OkDialogListener;
import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * GPS signal countdown timer.
 * */
public final class GpsCountdownTimer extends CountDownTimer {
    public final ClubInfoFragment fragment;
    public final View lay;
    public final AlertDialog.Builder builder;
    public final AlertDialog dialog;

    public GpsCountdownTimer(ClubInfoFragment clubInfoFragment, View view, AlertDialog.Builder builder, AlertDialog alertDialog, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = clubInfoFragment;
        this.lay = view;
        this.builder = builder;
        this.dialog = alertDialog;
    }

    @Override
    public void onFinish() {
        // Dismissing first means every outcome below starts from a closed wait dialog.
        this.dialog.dismiss();
        if (ClubInfoFragment.getLocationViewModel(this.fragment).location.getValue() == null) {
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Intrinsics.checkNotNullParameter(requireContext, "cc");
            Intrinsics.checkNotNullParameter("Error receiving GPS signal Try Again", "msg");
            UiHelper.createMessageDialog(requireContext, "Error receiving GPS signal Try Again").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
            return;
        }
        Location location = (Location) UiHelper.getLiveData(ClubInfoFragment.getLocationViewModel(this.fragment).location, "locationViewModel.loc.value!!");
        // Accuracy in metres is compared with waitSeconds as it stands. Starting from retryCount
        // 1, counts 1, 2 and 3 pass and are raised to 2, 3 and 4, so three re-waits happen before
        // a poor fix is accepted.
        if (location.getAccuracy() > this.fragment.waitSeconds && this.fragment.retryCount <= 3) {
            this.fragment.retryCount++;
            ClubInfoFragment.showGpsWaitDialog(this.fragment);
            return;
        }
        ClubInfoViewModel viewModel = this.fragment.viewModel;
        if (viewModel != null) {
            Location currentLocation = (Location) ClubInfoFragment.getLocationViewModel(this.fragment).location.getValue();
            Intrinsics.checkNotNull(currentLocation);
            Intrinsics.checkNotNullParameter(currentLocation, "<set-?>");
            viewModel.locationData = currentLocation;
            // Below API 23, permissions are granted at install, so the camera opens directly.
            if (Build.VERSION.SDK_INT >= 23) {
                // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted. If either
                // permission is missing, both are requested under code 101 and the camera is not
                // opened here.
                if (ContextCompat.checkSelfPermission(this.fragment.requireActivity(), "android.permission.CAMERA") != 0 || ContextCompat.checkSelfPermission(this.fragment.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    this.fragment.requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, 101);
                    return;
                } else {
                    this.fragment.openCamera();
                    return;
                }
            } else {
                this.fragment.openCamera();
                return;
            }
        }
        // Reached only when the fragment's viewModel is null, and it throws instead of dropping
        // the location.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        View view = this.lay;
        Intrinsics.checkNotNullExpressionValue(view, "lay");
        TextView textView = (TextView) view.findViewById(R.id.textView29);
        StringBuilder message = UiHelper.newBuilder(textView, "lay.textView29", "Getting GPS signal Pls Wait...\nAccurate to ");
        Location currentLocation = (Location) ClubInfoFragment.getLocationViewModel(this.fragment).location.getValue();
        if (currentLocation != null) {
            message.append(currentLocation.getAccuracy());
            message.append(" m");
        }
        textView.setText(message.toString());
        View view2 = this.lay;
        Intrinsics.checkNotNullExpressionValue(view2, "lay");
        ProgressBar progressBar = (ProgressBar) view2.findViewById(R.id.progressBar);
        Intrinsics.checkNotNullExpressionValue(progressBar, "lay.progressBar");
        // The progress bar assumes a 20000 ms total whatever millisInFuture was. With 5000 ms
        // left, (20000 - 5000) / 20000 * 100 = 75.
        progressBar.setProgress((int) (((double) (((long) 20000) - millisUntilFinished)) / ((double) ((long) 20000)) * ((double) 100)));
        this.builder.setView(this.lay);
    }
}
