/*
 * Observes an upload status string. When a non-null value arrives, it dismisses the given dialog
 * and shows a short toast with the result.
 */
package app.ui.imageupload;

import android.app.AlertDialog;
import android.widget.Toast;

import com.dranolix.loftmanager.ui.dorvoFen.liberation.LiberationFragment;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class ResultObserver<T> implements Observer {

    @Override
    public void onChanged(Object o) {
        String message = (String) o;
        if (message != null) {
            // Any value other than exactly "Success" is shown as Failed, while null is skipped by
            // the check above, so the dialog stays open until a real status arrives.
            String text = !Intrinsics.areEqual(message, "Success") ? "Failed" : "Success";
            this.dialog.dismiss();
            Toast.makeText(this.fragment.requireContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public final LiberationFragment fragment;
    public final AlertDialog dialog;

    public ResultObserver(LiberationFragment fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
