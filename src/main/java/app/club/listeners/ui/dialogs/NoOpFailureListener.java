/*
 * Failure listener that ignores the exception apart from checking it is not null; it holds no
 * state, so the single INSTANCE is shared.
 */
package app.club.listeners.ui.dialogs;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Failure listener that ignores the error.
 * */
public final class NoOpFailureListener implements OnFailureListener {
    public static final NoOpFailureListener INSTANCE = new NoOpFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
    }
}
