// Stands in for the Cloud Firestore client's FieldValue (the client is not served by any registry here).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Sentinels written in set() or update() that the database turns into a value when it applies the write. */
public final class FieldValue {
    private static final FieldValue SERVER_TIMESTAMP = new FieldValue(null, null);

    /** "union" or "remove" for the array transforms, null for the server timestamp. */
    private final String kind;
    private final List<Object> elements;

    private FieldValue(String kind, List<Object> elements) {
        this.kind = kind;
        this.elements = elements;
    }

    /** The time the write is applied, stored as a Timestamp. */
    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }

    /** Appends each element not already in the array; a field that is no array becomes one. */
    public static FieldValue arrayUnion(Object... elements) {
        return new FieldValue("union", Arrays.asList(elements));
    }

    /** Removes every occurrence of each element; a field that is no array becomes an empty one. */
    public static FieldValue arrayRemove(Object... elements) {
        return new FieldValue("remove", Arrays.asList(elements));
    }

    /** The new value of a field that held {@code current} (null when absent). */
    Object apply(Object current, Timestamp now) {
        if (kind == null) {
            return now;
        }
        List<Object> array = current instanceof List ? new ArrayList<>((List<?>) current) : new ArrayList<>();
        for (Object element : elements) {
            Object value = BeanMapper.serialize(element);
            if (kind.equals("remove")) {
                array.removeIf(item -> Values.equal(item, value));
            } else if (array.stream().noneMatch(item -> Values.equal(item, value))) {
                array.add(value);
            }
        }
        return array;
    }
}
