package app.settings.listeners;

import android.app.AlertDialog;

import androidx.preference.Preference;

import com.dranolix.loftmanager.ui.settings.SettingsFragment;

import k.h.a.c.o.g;

import p.x.d.j;

/**
 * Puts the new name in the name preference's summary, then closes the dialog.
 */
public final class NameSavedListener<TResult> implements g {
   public final AlertDialog dialog;
   public final SettingsFragment fragment;
   public final String name;

   public NameSavedListener(SettingsFragment fragment, String name, AlertDialog dialog) {
      this.fragment = fragment;
      this.name = name;
      this.dialog = dialog;
   }

   @Override
   public void d(Object result) {
      Preference namePref = this.fragment.namePref;
      // If namePref is unset this throws before dismiss, so the dialog stays open.
      if (namePref == null) {
         j.k("namePref");
         throw null;
      }
      namePref.O(this.name);
      this.dialog.dismiss();
   }
}
