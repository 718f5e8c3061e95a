/*
 * Success callback that, once an earlier task completes, fetches the given Firestore document and
 * passes the snapshot to a TimestampSuccessListener on the main thread. The earlier task's result
 * is only cast to Void.
 */
package app.util;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;

import java.util.Objects;

public final class UserDocumentLoader implements OnSuccessListener {

    public final DocumentReference docRef;
    public final Context context;

    public UserDocumentLoader(DocumentReference docRef, Context context) {
        this.docRef = docRef;
        this.context = context;
    }

    @Override // k.h.a.c.o.g
    public void onSuccess(Object obj) {
        Void v = (Void) obj;
        // Each time this callback fires, get() starts a fresh read of the document.
        Task<DocumentSnapshot> task = this.docRef.get();
        TimestampSuccessListener listener = new TimestampSuccessListener<>(this);
        Objects.requireNonNull(task);
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }
}
