/*
 * Asks the user, through a Yes/No dialog, to confirm a change of a cat's liberation time when the
 * bound view is clicked. The fragment and the cat are passed to a LiberationTimeConfirmListener,
 * which checks for accepted results before any time picker opens.
 */
package app.ui.imageupload;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.dranolix.loftmanager.model.races.CatModel;
import com.dranolix.loftmanager.ui.dorvoFen.liberation.LiberationFragment;

import app.util.DialogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LiberationTimeClickListener implements View.OnClickListener {

    public final LiberationFragment fragment;
    public final CatModel cat;

    @Override
    public final void onClick(View it) {
        LiberationFragment fragment = this.fragment;
        CatModel data = this.cat;
        int DEFAULT_VALUE = LiberationFragment.defaultIndex;
        // A new confirm listener is built on each click, carrying the cat this click listener was
        // created for.
        LiberationTimeConfirmListener listener = new LiberationTimeConfirmListener(fragment, data);
        String message = "Do you want to change the liberation time?";
        String title = "Liberation Time";
        DialogInterface.OnClickListener onClick = listener;
        DialogUtils dialogUtils = DialogUtils.INSTANCE;
        // requireContext throws when the fragment is detached, so the dialog is only shown for an
        // attached fragment.
        Context cc = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(cc, "requireContext()");
        // The last two arguments are the default button names
        dialogUtils.showDialog(cc, message, title, onClick, "Yes", "No");
    }

    public LiberationTimeClickListener(LiberationFragment fragment, CatModel cat) {
        this.fragment = fragment;
        this.cat = cat;
    }
}
