// Stands in for the Cloud Firestore client's DocumentReference (the client is not served by any registry here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        return get(Source.DEFAULT);
    }

    /**
     * The source argument is ignored and the in-memory store is always read, unlike the real
     * client, where Source.CACHE or Source.SERVER chooses where the read comes from.
     */
    public Task<DocumentSnapshot> get(Source source) {
        return FirebaseFirestore.completed(new DocumentSnapshot(path, firestore.document(path)));
    }

    /** Replaces the whole document with a Map's entries or an object's properties. */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        Object value = BeanMapper.serialize(data);
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: " + data.getClass().getName());
        }
        firestore.write(path, (Map<String, Object>) resolve(value, null, new Timestamp(new Date())));
        // The Task completes on the main thread right after the local write, whereas the real
        // client completes a write's Task only once the backend acknowledges it.
        return FirebaseFirestore.completed(null);
    }

    /** Sets the given fields (keys are dot-separated paths into nested maps); fails with NOT_FOUND when the document is missing. */
    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> data) {
        synchronized (firestore) {
            Map<String, Object> current = firestore.document(path);
            if (current == null) {
                return FirebaseFirestore.failed(new FirebaseFirestoreException("No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            Map<String, Object> updated = Values.copy(current);
            // Server timestamps become this device-clock time, whereas with the real client the
            // backend sets the time when it commits the write.
            Timestamp now = new Timestamp(new Date());
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String[] segments = entry.getKey().split("\\.");
                Map<String, Object> parent = updated;
                for (int i = 0; i < segments.length - 1; i++) {
                    Object child = parent.get(segments[i]);
                    if (!(child instanceof Map)) {
                        child = new HashMap<String, Object>();
                        parent.put(segments[i], child);
                    }
                    parent = (Map<String, Object>) child;
                }
                String last = segments[segments.length - 1];
                parent.put(last, resolve(BeanMapper.serialize(entry.getValue()), parent.get(last), now));
            }
            firestore.write(path, updated);
        }
        return FirebaseFirestore.completed(null);
    }

    /** update() with alternating field paths and values. */
    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        // An unpaired trailing argument is silently dropped here, while the real client throws
        // IllegalArgumentException for an odd number of field-and-value arguments.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            data.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
        }
        return update(data);
    }

    public Task<Void> delete() {
        firestore.write(path, null);
        return FirebaseFirestore.completed(null);
    }

    /** Gets the document now and again after every change to it (a missing document is a snapshot without data). */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.watch(new FirebaseFirestore.Watch(firestore) {
            private boolean delivered;
            private Map<String, Object> last;

            @Override
            void refresh() {
                Map<String, Object> data = firestore.document(path);
                if (delivered && Objects.equals(data, last)) {
                    return;
                }
                delivered = true;
                last = data;
                DocumentSnapshot snapshot = new DocumentSnapshot(path, data);
                deliver(() -> listener.onEvent(snapshot, null));
            }
        });
    }

    /** A serialized value with its FieldValue sentinels applied; {@code current} is what the field held. */
    @SuppressWarnings("unchecked")
    private static Object resolve(Object value, Object current, Timestamp now) {
        if (value instanceof FieldValue) {
            return ((FieldValue) value).apply(current, now);
        }
        if (value instanceof Map) {
            Map<String, Object> result = new HashMap<>();
            ((Map<String, Object>) value).forEach((key, item) -> result.put(key, resolve(item, null, now)));
            return result;
        }
        return value;
    }
}
