package app.loft.image.listeners;

import android.content.Context;
import android.view.View;

import com.dranolix.loftmanager.ui.clubActivity.ui.loft.LoftImageFragmentListener;

import app.util.OkDialogListener;
import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows a fixed "No Location Available" message with a single Ok button; it holds only the parent,
 * so the click does nothing else.
 */
public final class NoLocationClickListener implements View.OnClickListener {
    public final LoftImageFragmentListener parent;

    public NoLocationClickListener(LoftImageFragmentListener loftImageFragmentListener) {
        this.parent = loftImageFragmentListener;
    }

    @Override
    public final void onClick(View view) {
        LoftImageFragmentListener loftImageFragmentListener = this.parent;
        // requireContext throws if the fragment is not attached, so a click after detach crashes
        // instead of showing the dialog.
        Context context = loftImageFragmentListener.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Intrinsics.checkNotNullParameter(context, "cc");
        Intrinsics.checkNotNullParameter("No Location Available", "msg");
        UiHelper.getAlertDialog(context, "No Location Available").setNegativeButton("Ok", OkDialogListener.INSTANCE).show();
    }
}
