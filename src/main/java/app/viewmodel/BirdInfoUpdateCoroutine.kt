/*
 * Applies one Firestore document change to local bird data through listener.viewModel. Added or
 * modified changes either delete the bird by document id or store it. REMOVED changes leave local
 * data untouched.
 */
package app.viewmodel

import com.google.firebase.firestore.DocumentChange
import com.dranolix.loftmanager.model.BirdInfo

suspend fun BirdInfoUpdateCoroutine(
        change: DocumentChange,
        birdInfo: BirdInfo,
        listener: BirdInfoListener
) {
    if (change.type != DocumentChange.Type.REMOVED) {
        // An empty idRef removes the local copy by document id
        if(birdInfo.idRef.length == 0) {
            listener.viewModel.deleteBirdFromDatabaseSuspend(change.document.id)
        }else {
            listener.viewModel.putBirdDataToLocalDb(birdInfo)
        }
    }
}
