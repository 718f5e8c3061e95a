package app.settings.listeners;

import android.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.dranolix.loftmanager.ui.settings.SettingsFragment;

import k.h.a.c.o.g;

/**
 * Ends the session, closes the dialog and finishes the host.
 */
public final class SignOutListener<TResult> implements g {
   public final AlertDialog dialog;
   public final SettingsFragment fragment;

   public SignOutListener(SettingsFragment fragment, AlertDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public void d(Object result) {
      // The result argument is ignored.
      FirebaseAuth.getInstance().h();
      // The dialog is dismissed before the host finishes.
      this.dialog.dismiss();
      this.fragment.A0().finish();
   }
}
