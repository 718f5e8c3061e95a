/*
 * Stores a fetched messaging token as a field of the User/{uid}/Extra/DeviceID document, keyed by
 * the token itself with a server timestamp as its value. It first tries an update, which adds the
 * field while keeping the other tokens, for example one per device. If the update fails because
 * the document does not exist yet, NotFoundFallbackListener creates it with set.
 */
package com.dranolix.loftmanager.services

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException

class TokenUploadListener(private val uid: String) : OnCompleteListener<String> {
    override fun onComplete(task: Task<String>) {
        // A failed token fetch is silently dropped.
        if (!task.isSuccessful) {
            return
        }

        val token = task.result
        val map = mapOf(
            token to FieldValue.serverTimestamp()
        )

        // Null or blank tokens are skipped, so the map built above is used only with a real key.
        if (!token.isNullOrBlank()) {
            val docRef =
                FirebaseFirestore.getInstance()
                    .collection("User")
                    .document(uid)
                    .collection("Extra")
                    .document("DeviceID")
            // An update fails with NOT_FOUND when the document is missing. The failure listener
            // runs on the main thread.
            docRef.update(map)
                .addOnFailureListener(
                    TaskExecutors.MAIN_THREAD,
                    NotFoundFallbackListener(
                        docRef,
                        map
                    )
                )
        }
    }

    // Creates the document when updating failed because it does not exist yet
    class NotFoundFallbackListener(
        private val docRef: DocumentReference,
        private val map: Map<String, Any?>
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            // The cast assumes every failure is a FirebaseFirestoreException. Any other code, such
            // as a permission error, is ignored.
            if ((exception as FirebaseFirestoreException).code == FirebaseFirestoreException.Code.NOT_FOUND) {
                // The document did not exist, so set creates it with only this token's field.
                docRef.set(map)
            }
        }
    }
}
