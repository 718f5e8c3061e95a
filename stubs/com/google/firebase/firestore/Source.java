// Stands in for the Cloud Firestore client's Source (the client is not served by any registry here).
package com.google.firebase.firestore;

/** Where a get() reads from; the in-memory database is cache and server at once, so all three read the same. */
public enum Source {
    DEFAULT, SERVER, CACHE
}
