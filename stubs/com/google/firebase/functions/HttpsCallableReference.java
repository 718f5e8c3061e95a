// Stands in for the Cloud Functions client's HttpsCallableReference and the app's server functions (not served here).
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A named callable. The task ends on the main thread; it fails with a FirebaseFunctionsException only: NOT_FOUND for
 * a name the server does not have, INTERNAL (message "INTERNAL") when the function itself breaks, as the real
 * server answers an uncaught error.
 */
public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call() {
        return call(null);
    }

    public Task<HttpsCallableResult> call(Object data) {
        TaskCompletionSource<HttpsCallableResult> source = new TaskCompletionSource<>();
        ServerFunctions.call(name, data).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                source.setResult(new HttpsCallableResult(task.getResult()));
            } else if (task.getException() instanceof FirebaseFunctionsException) {
                source.setException(task.getException());
            } else {
                source.setException(new FirebaseFunctionsException("INTERNAL", FirebaseFunctionsException.Code.INTERNAL,
                        null, task.getException()));
            }
        });
        return source.getTask();
    }
}
