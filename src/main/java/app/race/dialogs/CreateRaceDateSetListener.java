/*
 * Date picker callback that writes the chosen date into a shared Calendar and publishes its epoch
 * milliseconds to the create-race view model's raceDate.
 */
package app.race.dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.lifecycle.MutableLiveData;

import com.dranolix.loftmanager.ui.clubs.createRace.CreateRaceFragment;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class CreateRaceDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final CreateRaceFragment fragment;

    public CreateRaceDateSetListener(CreateRaceFragment createRaceFragment, Calendar calendar) {
        this.fragment = createRaceFragment;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The month stays
        // zero-based on both sides, so picking 3 March sets month 2, and the calendar's hour and
        // minute are kept.
        this.calendar.set(1, year);
        this.calendar.set(2, month);
        this.calendar.set(5, dayOfMonth);
        // getViewModel is a static accessor on the fragment; setValue requires the main thread,
        // where picker callbacks run.
        MutableLiveData<Long> mutableLiveData = CreateRaceFragment.getViewModel(this.fragment).raceDate;
        Calendar calendar = this.calendar;
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        mutableLiveData.setValue(Long.valueOf(calendar.getTimeInMillis()));
    }
}
