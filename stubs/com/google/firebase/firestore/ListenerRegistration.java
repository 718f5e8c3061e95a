// Stands in for the Cloud Firestore client's ListenerRegistration (the client is not served by any registry here).
package com.google.firebase.firestore;

/** Handle of a snapshot listener; after remove() the listener gets no more events. */
public interface ListenerRegistration {
    void remove();
}
