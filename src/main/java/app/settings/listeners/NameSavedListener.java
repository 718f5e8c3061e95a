/*
 * When the task it is attached to succeeds, shows the stored name as the summary of the settings
 * fragment's namePref and closes the given dialog.
 */
package app.settings.listeners;

import android.app.AlertDialog;

import androidx.preference.Preference;

import com.dranolix.loftmanager.ui.settings.SettingsFragment;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class NameSavedListener implements OnSuccessListener {
   public final AlertDialog dialog;
   public final SettingsFragment fragment;
   public final String name;

   public NameSavedListener(SettingsFragment fragment, String name, AlertDialog dialog) {
      this.fragment = fragment;
      this.name = name;
      this.dialog = dialog;
   }

   @Override
   public void onSuccess(Object result) {
      Preference namePref = this.fragment.namePref;
      // An unset namePref throws Kotlin's UninitializedPropertyAccessException before the dialog
      // is dismissed, so the dialog stays open.
      if (namePref == null) {
         Intrinsics.throwUninitializedPropertyAccessException("namePref");
         throw null;
      }
      namePref.setSummary(this.name);
      this.dialog.dismiss();
   }
}
