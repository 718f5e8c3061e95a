/*
 * Reports a failed step of the join flow by setting the view model's join result to "Failed", a
 * value other than "Success"; the exception itself is not kept.
 */
package app.club.listeners.ui.dialogs;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure listener that marks the join status as failed.
 * */
public final class UploadFailureListener implements OnFailureListener {
    public final ClubInfoViewModel viewModel;

    public UploadFailureListener(ClubInfoViewModel clubInfoViewModel) {
        this.viewModel = clubInfoViewModel;
    }

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        this.viewModel.getJoinResult().setValue("Failed");
    }
}
