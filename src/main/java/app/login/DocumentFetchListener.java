/*
 * Success callback that ignores its task's result and re-reads a given Firestore document from the
 * server. It hands the snapshot to a LoginTimeListener that runs on the main thread.
 */
package app.login;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Source;
import com.dranolix.loftmanager.ui.login.LogInActivity;

import com.google.android.gms.tasks.TaskExecutors;

public final class DocumentFetchListener implements OnSuccessListener {

    public final LogInActivity activity;

    public final DocumentReference documentRef;

    public DocumentFetchListener(LogInActivity activity, DocumentReference documentRef) {
        this.activity = activity;
        this.documentRef = documentRef;
    }

    @Override
    public void onSuccess(Object o) {
        // Source.SERVER skips the local cache, so the read fails instead of returning cached data
        // when offline.
        Task<DocumentSnapshot> task = documentRef.get(Source.SERVER);
        LoginTimeListener listener = new LoginTimeListener(DocumentFetchListener.this);

        task
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
