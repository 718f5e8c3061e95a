package app.login;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import k.h.a.c.o.j0;
import k.h.a.c.o.l;
import k.h.d.q.s_2;

import kotlin.jvm.internal.Intrinsics;

public final class UserRefreshListener<TResult> implements OnSuccessListener {

    public final EndTimeListener parent;

    public UserRefreshListener(EndTimeListener parent) {
        this.parent = parent;
    }

    /**
     * Runs only after the previous step succeeds, and on failure the chain stops before
     * navigation.
     */
    @Override
    public void onSuccess(Object o) {
        s_2 currentUser = parent.owner.activity.user;
        // The activity must still hold a signed-in user here, or this throws.
        Intrinsics.checkNotNull(currentUser);
        Task<Void> task = currentUser.t1(parent.owner.auth);
        LoginCompleteListener listener = new LoginCompleteListener<>(UserRefreshListener.this);
        ((j0) task)
                .h(l.a, listener);
    }
}
