/*
 * When the task it is attached to succeeds, signs the current user out of Firebase Auth, closes
 * the dialog and finishes the host activity.
 */
package app.settings.listeners;

import android.app.AlertDialog;

import com.google.firebase.auth.FirebaseAuth;
import com.dranolix.loftmanager.ui.settings.SettingsFragment;

import com.google.android.gms.tasks.OnSuccessListener;

public final class SignOutListener implements OnSuccessListener {
   public final AlertDialog dialog;
   public final SettingsFragment fragment;

   public SignOutListener(SettingsFragment fragment, AlertDialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public void onSuccess(Object result) {
      FirebaseAuth.getInstance().signOut();
      this.dialog.dismiss();
      // requireActivity throws IllegalStateException if the fragment is no longer attached at this
      // point.
      this.fragment.requireActivity().finish();
   }
}
