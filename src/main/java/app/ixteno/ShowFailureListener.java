package app.ixteno;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * ShowFailureListener class
 * Sets the view model's status message to "Failed" when the task fails
 */
public final class ShowFailureListener implements OnFailureListener {
    public final IxteNoViewModel viewModel;

    public ShowFailureListener(IxteNoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Exception it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Every exception is reduced to the same text, Failed, and no detail is kept.
        viewModel.getStatusMessage().setValue("Failed");
    }
}
