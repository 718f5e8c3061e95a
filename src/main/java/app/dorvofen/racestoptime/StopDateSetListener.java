/*
 * Applies a date picked in the stop-time date picker: both quick chips are unchecked, the
 * fragment's calendar gets the new year, month and day, and the calendar's resulting millis are
 * passed to updateStopTime.
 */
package app.dorvofen.racestoptime;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.google.android.material.chip.Chip;
import com.dranolix.loftmanager.ui.dorvoFen.raceStopTime.RaceStopTimeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class StopDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final RaceStopTimeFragment fragment;

    public StopDateSetListener(RaceStopTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Chip chip = RaceStopTimeFragment.requireBinding(this.fragment).chipToday;
        Intrinsics.checkNotNullExpressionValue(chip, "binding.chipToday");
        // Unchecking Today and Tomorrow stops the chips from showing a preset that no longer
        // matches the picked date.
        chip.setChecked(false);
        Chip chip2 = RaceStopTimeFragment.requireBinding(this.fragment).chipTomorrow;
        Intrinsics.checkNotNullExpressionValue(chip2, "binding.chipTomorrow");
        chip2.setChecked(false);
        // YEAR, MONTH, DAY_OF_MONTH
        this.fragment.getCalendar().set(1, i);
        // The picker's month i2 is zero-based like Calendar's month, so 0 is January and no offset
        // is needed; hour and minute are left as they were.
        this.fragment.getCalendar().set(2, i2);
        this.fragment.getCalendar().set(5, i3);
        RaceStopTimeFragment raceStopTimeFragment = this.fragment;
        raceStopTimeFragment.updateStopTime(raceStopTimeFragment.getCalendar().getTimeInMillis());
    }
}
