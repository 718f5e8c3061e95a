// Stands in for the Cloud Functions client's HttpsCallableResult and the app's server functions (not served here).
package com.google.firebase.functions;

public class HttpsCallableResult {
    private final Object data;

    HttpsCallableResult(Object data) {
        this.data = data;
    }

    /** What the function answered: a Map, List, String, Number, Boolean or null, as decoded from JSON. */
    public Object getData() {
        return data;
    }
}
