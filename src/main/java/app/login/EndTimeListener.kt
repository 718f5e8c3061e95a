/*
 * Sets the signed-in user's endTime to 21 days after the createdTime in a fetched snapshot, then
 * hands itself to UserRefreshListener once that update succeeds.
 */
package app.login

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import java.util.Date

class EndTimeListener(@JvmField val owner: UserDocumentListener):
    OnSuccessListener<DocumentSnapshot?> {
    override fun onSuccess(p0: DocumentSnapshot?) {
        // Expects a snapshot whose data holds a createdTime Timestamp; a null snapshot, missing
        // data or another type throws here.
        val map = p0!!.data!!
        val createdTime = map["createdTime"] as Timestamp
        val userEndTime = Date(createdTime.toDate().time + 21L * 24 * 60 * 60 * 1000)
        val endTime = hashMapOf(
            "endTime" to userEndTime
        )
        val userDocument =
            owner.firestore.collection("User").document(owner.activity.user!!.uid)
        val updateTask = userDocument.update(endTime as Map<String, Any>)
        updateTask.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            UserRefreshListener(this)
        )
    }

}
