package app.util;

import android.content.Context;

import java.util.Objects;

import k.h.a.c.o.j0;

/**
 * After the earlier task succeeds, it fetches docRef and hands the result to a
 * TimestampSuccessListener.
 */
public final class UserDocumentLoader<TResult> implements k.h.a.c.o.g {

    public final k.h.d.y.h docRef;
    public final Context context;

    public UserDocumentLoader(k.h.d.y.h docRef, Context context) {
        this.docRef = docRef;
        this.context = context;
    }

    @Override // k.h.a.c.o.g
    public void d(Object obj) {
        // The Void result carries nothing and is not used.
        Void v = (Void) obj;
        k.h.a.c.o.j<k.h.d.y.i> task = this.docRef.e();
        TimestampSuccessListener listener = new TimestampSuccessListener<>(this);
        j0 snapshotTask = (j0) task;
        Objects.requireNonNull(snapshotTask);
        // Only a success listener is attached to this fetch.
        snapshotTask.h(k.h.a.c.o.l.a, listener);
    }
}
