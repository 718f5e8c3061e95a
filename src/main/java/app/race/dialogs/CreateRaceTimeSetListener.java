/*
 * Time picker callback that stores the chosen time, as minutes since midnight, in either fromTime
 * or toTime of the create-race view model.
 */
package app.race.dialogs;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.dranolix.loftmanager.ui.clubs.createRace.CreateRaceFragment;

public final class CreateRaceTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final CreateRaceFragment fragment;
    public final int pickerType;

    public CreateRaceTimeSetListener(CreateRaceFragment createRaceFragment, int i) {
        this.fragment = createRaceFragment;
        this.pickerType = i;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
        CreateRaceFragment createRaceFragment = this.fragment;
        // minutes since midnight
        int minutes = (hourOfDay * 60) + minute;
        // pickerType 1 selects fromTime and any other value selects toTime. For example, 14:30
        // gives 14*60+30 = 870, within the range 0 to 1439.
        if (this.pickerType == 1) {
            CreateRaceFragment.getViewModel(createRaceFragment).fromTime.setValue(Integer.valueOf(minutes));
        } else {
            CreateRaceFragment.getViewModel(createRaceFragment).toTime.setValue(Integer.valueOf(minutes));
        }
    }
}
