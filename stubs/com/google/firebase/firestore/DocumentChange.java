// Stands in for the Cloud Firestore client's DocumentChange (the client is not served by any registry here).
package com.google.firebase.firestore;

/** One document that entered, changed in or left a query's results since the listener's previous event. */
public class DocumentChange {
    public enum Type {
        ADDED, MODIFIED, REMOVED
    }

    private final Type type;
    private final QueryDocumentSnapshot document;

    DocumentChange(Type type, QueryDocumentSnapshot document) {
        this.type = type;
        this.document = document;
    }

    public Type getType() {
        return type;
    }

    /** The document after the change; for REMOVED, as it was before. */
    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
