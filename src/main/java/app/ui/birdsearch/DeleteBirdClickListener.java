/*
 * Handles a click on the bird-adding screen's delete control by asking the user to confirm in a
 * Yes/No dialog. The removal itself is left to a DeleteBirdConfirmListener built around the same
 * fragment, which the dialog calls when a button is pressed.
 */
package app.ui.birdsearch;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dranolix.loftmanager.ui.dorvoFen.birdsAddNewRace.BirdsAddNewFragment;

import app.util.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteBirdClickListener implements View.OnClickListener {

    public final BirdsAddNewFragment fragment;

    @Override
    public final void onClick(View view) {
        BirdsAddNewFragment fragment = this.fragment;
        int DEFAULT_VALUE = BirdsAddNewFragment.DEFAULT_VALUE;
        DeleteBirdConfirmListener listener = new DeleteBirdConfirmListener(fragment);
        String message = "Do you want to delete this bird";
        String title = "Confirm";
        DialogInterface.OnClickListener onClick = listener;
        DialogUtils dialogUtils = DialogUtils.INSTANCE;
        // requireContext throws if the fragment is no longer attached, so a click after detachment
        // fails here and no dialog is shown.
        Context cc = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(cc, "requireContext()");
        // The last two arguments are the default button names
        dialogUtils.showDialog(cc, message, title, onClick, "Yes", "No");
    }

    public DeleteBirdClickListener(BirdsAddNewFragment fragment) {
        this.fragment = fragment;
    }
}
