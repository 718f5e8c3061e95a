/*
 * Self-rescheduling clock tick for the dashboard. Each run computes the current instant and writes
 * the time, the time zone name and the date into the fragment's bound views. It then posts itself
 * back to the fragment's handler one second later, so it keeps running until it is removed from
 * that handler.
 */
package app.dashboard;

import android.os.SystemClock;
import android.widget.TextView;

import com.dranolix.loftmanager.ui.dashboard.DashboardFragment;

import java.util.TimeZone;

import app.util.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardClockTask implements Runnable {

    public final DashboardFragment fragment;

    public final long offsetMillis;

    public DashboardClockTask(DashboardFragment fragment, long offsetMillis) {
        this.fragment = fragment;
        this.offsetMillis = offsetMillis;
    }

    @Override
    public void run() {
        long bootTime = SystemClock.elapsedRealtime();

        // The shown instant is time since boot plus offsetMillis, so the caller's offset decides
        // the wall time; for example, 5,000 ms since boot plus an offset of 1,000,000 gives
        // 1,005,000.
        long millis = bootTime + offsetMillis;
        TimeZone tz = TimeZone.getDefault();

        TextView dashTime = DashboardFragment.getBinding(fragment).dashTime;
        Intrinsics.checkNotNullExpressionValue(dashTime, "binding.dashTime");
        dashTime.setText(DialogUtils.INSTANCE.formatDate(millis, "hh:mm:ss a"));

        TextView dashTimeZone = DashboardFragment.getBinding(fragment).dashTimeZone;
        Intrinsics.checkNotNullExpressionValue(dashTimeZone, "binding.dashTimeZone");
        Intrinsics.checkNotNullExpressionValue(tz, "tz");
        dashTimeZone.setText(tz.getDisplayName());

        TextView dashDate = DashboardFragment.getBinding(fragment).dashDate;
        Intrinsics.checkNotNullExpressionValue(dashDate, "binding.dashDate");
        dashDate.setText(DialogUtils.INSTANCE.formatDate(millis, "dd-MMM-yyyy,EEEE"));

        // Refresh the clock every second
        fragment.handler.postDelayed(this, 1000);
    }
}
