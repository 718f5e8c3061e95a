// Stands in for the Cloud Firestore client's FirebaseFirestore (the client is not served by any registry here).
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A working in-memory database, one per process. Writes apply at once; snapshot listeners and Tasks are told on the
 * main thread, as with the real client.
 */
public class FirebaseFirestore {
    private static FirebaseFirestore instance;

    /** Document path ("User/u1/Birds/b1") to its fields; each write stores a new map, none is changed in place. */
    private final Map<String, Map<String, Object>> documents = new HashMap<>();
    private final List<Watch> watches = new ArrayList<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized Map<String, Object> document(String path) {
        return documents.get(path);
    }

    /** Every document directly in the collection, unordered. */
    synchronized List<QueryDocumentSnapshot> children(String collectionPath) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        String prefix = collectionPath + "/";
        documents.forEach((path, data) -> {
            if (path.startsWith(prefix) && path.indexOf('/', prefix.length()) < 0) {
                result.add(new QueryDocumentSnapshot(path, data));
            }
        });
        return result;
    }

    /** Stores (or with null deletes) a document, then lets every listener see the change. */
    synchronized void write(String path, Map<String, Object> data) {
        if (data == null) {
            documents.remove(path);
        } else {
            documents.put(path, data);
        }
        for (Watch watch : new ArrayList<>(watches)) {
            watch.refresh();
        }
    }

    synchronized ListenerRegistration watch(Watch watch) {
        watches.add(watch);
        watch.refresh();
        return watch;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static <T> Task<T> completed(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setResult(result));
        return source.getTask();
    }

    static <T> Task<T> failed(Exception exception) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        post(() -> source.setException(exception));
        return source.getTask();
    }

    /** A snapshot listener: refresh() runs after every write and posts an event when the listener's view changed. */
    abstract static class Watch implements ListenerRegistration {
        private final FirebaseFirestore firestore;
        private volatile boolean removed;

        Watch(FirebaseFirestore firestore) {
            this.firestore = firestore;
        }

        abstract void refresh();

        void deliver(Runnable event) {
            post(() -> {
                if (!removed) {
                    event.run();
                }
            });
        }

        @Override
        public void remove() {
            removed = true;
            synchronized (firestore) {
                firestore.watches.remove(this);
            }
        }
    }
}
