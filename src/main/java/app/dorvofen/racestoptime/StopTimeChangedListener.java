/*
 * Copies each time-picker change into the fragment's actualCalender as hour of day and minute. It
 * does not call updateStopTime, so the new time is only stored in that calendar.
 */
package app.dorvofen.racestoptime;

import android.widget.TimePicker;

import com.dranolix.loftmanager.ui.dorvoFen.raceStopTime.RaceStopTimeFragment;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class StopTimeChangedListener implements TimePicker.OnTimeChangedListener {
    public final RaceStopTimeFragment fragment;

    public StopTimeChangedListener(RaceStopTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeChanged(TimePicker timePicker, int i, int i2) {
        // If actualCalender is null on the first read, UninitializedPropertyAccessException is
        // thrown and neither field is set.
        Calendar calendar = this.fragment.actualCalender;
        Calendar calendar2 = null;
        if (calendar != null) {
            // HOUR_OF_DAY, then MINUTE below
            calendar.set(11, i);
            Calendar calendar3 = this.fragment.actualCalender;
            if (calendar3 != null) {
                calendar2 = calendar3;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("actualCalender");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("actualCalender");
            throw null;
        }
        // Seconds and milliseconds are not touched, so they keep whatever the calendar already
        // held.
        calendar2.set(12, i2);
    }
}
