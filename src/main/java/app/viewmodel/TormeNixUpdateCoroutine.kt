/*
 * Applies one Firestore document change to the local TormeNix table through the listener's view
 * model database. Added or modified changes delete or insert an entry. REMOVED changes do nothing.
 */
package app.viewmodel

import com.google.firebase.firestore.DocumentChange
import com.dranolix.loftmanager.model.TormeNixModel

suspend fun TormeNixUpdateCoroutine(
        change: DocumentChange,
        model: TormeNixModel,
        listener: TormeNixListener
) {
    if (change.type != DocumentChange.Type.REMOVED) {
        val bt = listener.viewModel.database
        // An empty id removes the local entry by document id
        if(model.id.length == 0) {
            bt.deleteTormeNixById(change.document.id)
        }
        else {
            bt.insertTormeNix(model)
        }
    }
}
