/*
 * Handles a read of a document holding a server timestamp. It stores the offset between that time
 * and device uptime through TPreference, then deletes the document through the loader's docRef.
 */
package app.util

import android.os.SystemClock
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.dranolix.loftmanager.model.TPreference

class TimestampSuccessListener<TResult>(
    val viewModel: UserDocumentLoader
): OnSuccessListener<TResult> {
        override fun onSuccess(result: TResult) {
            // TResult must be a DocumentSnapshot at runtime, otherwise this throws
            // ClassCastException.
            val snapshot = result as DocumentSnapshot
            if (snapshot.data != null){
                val map = snapshot.data
                val date = (map!!["timestamp"] as Timestamp).toDate()
                // Offset between the stored timestamp and the device uptime
                val timeDiff = date.time -  SystemClock.elapsedRealtime()
                TPreference(viewModel.context).putTD(timeDiff)
                viewModel.docRef.delete()
            }
        }
}
