/*
 * Decides, once the time change is confirmed, whether the cat's liberation time may still be
 * edited. It scans the main view model's finalResults for results of this cat whose accepted value
 * is 2. If any exist it shows an explanatory OK dialog and stops; otherwise it opens the
 * fragment's time picker.
 */
package app.ui.imageupload;

import android.content.Context;
import android.content.DialogInterface;

import com.dranolix.loftmanager.model.races.CatModel;
import com.dranolix.loftmanager.model.races.FinalResultModel;
import com.dranolix.loftmanager.ui.dorvoFen.liberation.LiberationFragment;

import java.util.ArrayList;

import app.util.OkDialogListener;
import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class LiberationTimeConfirmListener implements DialogInterface.OnClickListener {

    public final LiberationFragment fragment;
    public final CatModel cat;

    @Override
    public final void onClick(DialogInterface dialog, int it) {
        // The confirmation dialog is closed first, before either outcome below.
        dialog.dismiss();
        LiberationFragment fragment = this.fragment;
        int DEFAULT_VALUE = LiberationFragment.defaultIndex;
        Iterable results = fragment.getMainViewModel().finalResults;
        ArrayList accepted = new ArrayList<>();
        for (Object element : results) {
            FinalResultModel result = (FinalResultModel) element;
            // A result counts only when accepted equals 2 and its cat field matches this cat's
            // idRef; e.g. an accepted result for another cat, or a result of this cat with another
            // accepted value, does not block the change.
            if (result.getAccepted() == 2 && Intrinsics.areEqual(result.getCat(), this.cat.getIdRef())) {
                accepted.add(element);
            }
        }

        // A single matching result is enough to block the change; the collected list is used only
        // for its emptiness.
        if (!accepted.isEmpty()) {
            String message = "Some Results are already accepted.\n Changing time not possible\nDelete all the accepted results and then change time";
            String positiveText = "Ok";
            DialogInterface.OnClickListener onPositive = OkDialogListener.INSTANCE;
            Context cc = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(cc, "requireContext()");
            UiHelper.createMessageDialog(cc, message).setNegativeButton(positiveText, onPositive).show();
            return;
        }
        this.fragment.showTimePicker();
    }

    public LiberationTimeConfirmListener(LiberationFragment fragment, CatModel cat) {
        this.fragment = fragment;
        this.cat = cat;
    }
}
