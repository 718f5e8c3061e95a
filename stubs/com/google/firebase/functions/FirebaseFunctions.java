// Stands in for the Cloud Functions client's FirebaseFunctions and the app's server functions (not served here).
package com.google.firebase.functions;

/** One instance per process; its callables run in this process (see ServerFunctions). */
public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    private FirebaseFunctions() {
    }

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
