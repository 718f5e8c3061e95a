// Stands in for the Cloud Firestore client's EventListener (the client is not served by any registry here).
package com.google.firebase.firestore;

/** Receives snapshot events; exactly one of the two arguments is non-null. */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
