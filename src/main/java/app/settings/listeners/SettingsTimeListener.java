package app.settings.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.preference.Preference;

import com.dranolix.loftmanager.model.SPreference;
import com.dranolix.loftmanager.ui.settings.SettingsFragment;

import p.x.d.j;

public final class SettingsTimeListener implements TimePickerDialog.OnTimeSetListener {
   public final SettingsFragment fragment;

   public SettingsTimeListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      // Stored as minutes since midnight
      int minutes = hourOfDay * 60 + minute;
      SPreference sPreference = this.fragment.sPreference;
      if (sPreference != null) {
         // The value is stored before the null check on timePref. If timePref is missing, the new
         // time is kept but the summary and alarm are not updated.
         sPreference.putHour(minutes);
         Preference timePref = this.fragment.timePref;
         if (timePref != null) {
            timePref.O(this.fragment.formatTime(minutes));
            // Restarts only after the new value is stored.
            this.fragment.restartAlarmService();
         } else {
            j.k("timePref");
            throw null;
         }
      } else {
         j.k("sPreference");
         throw null;
      }
   }
}
