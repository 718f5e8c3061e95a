// Stands in for the Cloud Firestore client's QueryDocumentSnapshot (the client is not served by any registry here).
package com.google.firebase.firestore;

import java.util.Map;

/** A document in a query's results; it always exists. */
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String path, Map<String, Object> data) {
        super(path, data);
    }
}
