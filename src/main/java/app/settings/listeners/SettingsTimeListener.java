/*
 * Handles a time picked in the settings time dialog: converts it to minutes, saves it through the
 * fragment's SPreference, shows it formatted as the summary of timeHourPref and restarts the alarm
 * service.
 */
package app.settings.listeners;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import androidx.preference.Preference;

import com.dranolix.loftmanager.model.SPreference;
import com.dranolix.loftmanager.ui.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsTimeListener implements TimePickerDialog.OnTimeSetListener {
   public final SettingsFragment fragment;

   public SettingsTimeListener(SettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onTimeSet(TimePicker picker, int hourOfDay, int minute) {
      // Stored as minutes since midnight
      int minutes = hourOfDay * 60 + minute;
      // For 07:30 the value is 7 * 60 + 30 = 450; a 24-hour picker value gives a range of 0 to
      // 1439.
      SPreference sPreference = this.fragment.sPreference;
      if (sPreference != null) {
         sPreference.putHour(minutes);
         Preference timePref = this.fragment.timeHourPref;
         if (timePref != null) {
            timePref.setSummary(this.fragment.formatTime(minutes));
            // Restart comes after putHour, so anything reading SPreference at that point already
            // holds the new value.
            this.fragment.restartAlarmService();
         } else {
            // Reached after putHour, so a missing timePref leaves the new time saved but the
            // summary and alarm restart skipped.
            Intrinsics.throwUninitializedPropertyAccessException("timePref");
            throw null;
         }
      } else {
         // If sPreference is unset, nothing is saved and Kotlin's
         // UninitializedPropertyAccessException is thrown.
         Intrinsics.throwUninitializedPropertyAccessException("sPreference");
         throw null;
      }
   }
}
