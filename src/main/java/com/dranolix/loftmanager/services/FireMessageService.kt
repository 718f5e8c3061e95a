/*
 * Keeps the signed-in user's Firebase Cloud Messaging device token stored in Firestore. When a new
 * token is issued, it looks up the current user and, if one is signed in, fetches the token and
 * passes it to TokenUploadListener together with the uid.
 */
package com.dranolix.loftmanager.services

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FireMessageService  : FirebaseMessagingService(){


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        //CALLED WHEN MESSAGE IS RECEIVED
    }


    //CALLED WHEN NEW DEVICE TOKEN IS GENERATED
    public override fun onNewToken(token: String) {
        // The token argument is ignored, and uploadDeviceToken fetches the current token again.
        uploadDeviceToken()
    }

    fun uploadDeviceToken() {
        // Any exception while getting the Firebase instances is caught and dropped, so callers
        // never see a failure.
        try {
            val fireauth = FirebaseAuth.getInstance()
            val uid = fireauth.uid
            // With no signed-in user nothing is uploaded, and the token is not stored until this
            // is called again.
            if (uid != null) {
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener(TokenUploadListener(uid))
            }
        } catch (e: java.lang.Exception) {

        }
    }
}
