/*
 * Applies the profile change request held by its parent's owner to the signed-in user. On success
 * it runs LoginCompleteListener on the main thread.
 */
package app.login;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

public final class UserRefreshListener implements OnSuccessListener {

    public final EndTimeListener parent;

    public UserRefreshListener(EndTimeListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object o) {
        // The activity and the change request are read through parent.owner; with no signed-in
        // user, the check throws before any update starts.
        FirebaseUser currentUser = parent.owner.activity.getUser();
        Intrinsics.checkNotNull(currentUser);
        Task<Void> task = currentUser.updateProfile(parent.owner.auth);
        LoginCompleteListener listener = new LoginCompleteListener<>(UserRefreshListener.this);
        task
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
