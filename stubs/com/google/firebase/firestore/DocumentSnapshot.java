// Stands in for the Cloud Firestore client's DocumentSnapshot (the client is not served by any registry here).
package com.google.firebase.firestore;

import java.util.Map;

/** A document's contents at one moment; a missing document has no data. */
public class DocumentSnapshot {
    private final String path;
    /** Stored values, never changed once read; null when the document does not exist. */
    final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** A fresh copy of the fields (numbers as Long/Double, times as Timestamp), or null when missing. */
    public Map<String, Object> getData() {
        return Values.copy(data);
    }

    public boolean exists() {
        return data != null;
    }

    public boolean contains(String field) {
        return data != null && Values.get(data, field) != Values.MISSING;
    }

    public String getString(String field) {
        return typed(field, String.class);
    }

    public Boolean getBoolean(String field) {
        return typed(field, Boolean.class);
    }

    /** The document as an object of {@code valueType}, or null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : BeanMapper.toObject(data, valueType);
    }

    private <T> T typed(String field, Class<T> type) {
        Object value = data == null ? null : Values.get(data, field);
        if (value == null || value == Values.MISSING) {
            return null;
        }
        if (!type.isInstance(value)) {
            throw new RuntimeException("Field '" + field + "' is not a " + type.getName());
        }
        return type.cast(value);
    }
}
