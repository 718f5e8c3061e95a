/*
 * Once a snapshot of the timestamp document arrives, stores the clock offset and the login time,
 * deletes that document, opens MainActivity and closes the login screen. A snapshot without data
 * does nothing.
 */
package app.login

import android.content.Intent
import android.os.SystemClock
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.dranolix.loftmanager.MainActivity
import com.dranolix.loftmanager.model.TPreference

class LoginTimeListener(private val owner: DocumentFetchListener):
    OnSuccessListener<DocumentSnapshot?> {
    override fun onSuccess(p0: DocumentSnapshot?) {
        if (p0!!.data != null) {
            val map = p0.data!!
            val timestamp = map["timestamp"] as Timestamp
            val serverTime = timestamp.toDate().time
            val deviceTime = SystemClock.elapsedRealtime()
            // Server wall time minus milliseconds since boot. Adding a later elapsedRealtime
            // reading therefore gives a server-based time that ignores changes to the device
            // clock; e.g. 5,000,000 minus 3,000 stores 4,997,000.
            val tDiff = serverTime - deviceTime
            TPreference(owner.activity)
                .putTD(tDiff)
            TPreference(owner.activity)
                .putLoggedInTime(timestamp.toDate().time)
            TPreference(owner.activity).putBooted(false)
            owner.documentRef.delete()
            val intent = Intent(owner.activity, MainActivity::class.java)
            owner.activity.startActivity(intent)
            owner.activity.finish()
        }
    }
}
