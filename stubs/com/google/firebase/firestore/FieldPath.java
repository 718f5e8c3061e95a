// Stands in for the Cloud Firestore client's FieldPath (the client is not served by any registry here).
package com.google.firebase.firestore;

/** A path to a field of a document, given by its segments (a map's key below its field, and so on). */
public final class FieldPath {
    private final String dotted;

    private FieldPath(String dotted) {
        this.dotted = dotted;
    }

    public static FieldPath of(String... fieldNames) {
        if (fieldNames.length == 0) {
            throw new IllegalArgumentException("Invalid field path. Provided path must not be empty.");
        }
        return new FieldPath(String.join(".", fieldNames));
    }

    @Override
    public String toString() {
        return dotted;
    }
}
