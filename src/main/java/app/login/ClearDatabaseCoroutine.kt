/*
 * Wipes the local pairs, races, diseases and notes tables, then on the main thread writes a new
 * auto-ID document in ForTime that holds the server timestamp. DocumentFetchListener receives the
 * activity and that document reference on the main thread once the write succeeds.
 */
package app.login

import app.database.Dao
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.ui.login.LogInActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("BlockingMethodInNonBlockingContext")
suspend fun clearDatabase(activity: LogInActivity,
                          database: Dao) {
    database.clearPairs()
    database.clearRaces()
    database.clearAllDisease()
    database.clearAllNotes()
    withContext(Dispatchers.Main) {
        val data = hashMapOf(
            "timestamp" to FieldValue.serverTimestamp()
        )
        val documentRef = FirebaseFirestore.getInstance().collection("ForTime").document()
        val task = documentRef.set(data)
        task.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            DocumentFetchListener(activity, documentRef)
        )
    }
}
