// Stands in for the Cloud Firestore client's FirebaseFirestoreException (the client is not served by any registry here).
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /** Error codes; only those this database produces. */
    public enum Code {
        NOT_FOUND
    }

    private final Code code;

    public FirebaseFirestoreException(String message, Code code) {
        super(message);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
