package app.login;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.dranolix.loftmanager.ui.login.LogInActivity;

import k.h.a.c.o.l;
import k.h.d.q.j0;
import k.h.d.q.s_2;

import kotlin.jvm.internal.Intrinsics;

public final class UserDocumentListener<TResult> implements OnSuccessListener {

    public final LogInActivity activity;

    public final FirebaseFirestore firestore;

    public final j0 auth;

    public UserDocumentListener(LogInActivity activity, FirebaseFirestore firestore, j0 auth) {
        this.activity = activity;
        this.firestore = firestore;
        this.auth = auth;
    }

    /**
     * First step of the login chain: fetch the user's document, then hand off to EndTimeListener.
     */
    @Override
    public void onSuccess(Object o) {
        CollectionReference users = firestore.collection("User");
        s_2 currentUser = activity.user;
        // Throws if the activity has no user yet, so this must run only after sign-in.
        Intrinsics.checkNotNull(currentUser);
        Task<DocumentSnapshot> task = users
                .document(currentUser.q1())
                .get(Source.SERVER);
        EndTimeListener listener = new EndTimeListener<>(UserDocumentListener.this);
        ((k.h.a.c.o.j0) task)
                .h(l.a, listener);
    }
}
