/*
 * First link of a login callback chain. After its triggering task succeeds, it fetches the
 * signed-in user's document from the User collection on the server, then passes control to
 * EndTimeListener on the main thread. It holds the activity, the Firestore instance and the
 * profile change request that later links read back through their parent references.
 */
package app.login;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.dranolix.loftmanager.ui.login.LogInActivity;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

import kotlin.jvm.internal.Intrinsics;

public final class UserDocumentListener implements OnSuccessListener {

    public final LogInActivity activity;

    public final FirebaseFirestore firestore;

    public final UserProfileChangeRequest auth;

    public UserDocumentListener(LogInActivity activity, FirebaseFirestore firestore, UserProfileChangeRequest auth) {
        this.activity = activity;
        this.firestore = firestore;
        this.auth = auth;
    }

    @Override
    public void onSuccess(Object o) {
        CollectionReference users = firestore.collection("User");
        FirebaseUser currentUser = activity.getUser();
        // Requires a signed-in user; with none, the callback fails with an exception before any
        // read starts.
        Intrinsics.checkNotNull(currentUser);
        Task<DocumentSnapshot> task = users
                .document(currentUser.getUid())
                .get(Source.SERVER);
        EndTimeListener listener = new EndTimeListener(UserDocumentListener.this);
        task
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
