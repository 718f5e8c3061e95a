package com.dranolix.loftmanager.services

import android.app.Service
import android.content.Intent
import android.net.Uri
import android.os.IBinder
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.service.BaseTaskService
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.FinalResultModel
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen

class UploadService : BaseTaskService() {

    private lateinit var storageRef: StorageReference

    /** The race of the upload, for the race screen the finished notification opens. */
    private var raceModel: RaceModel? = null

    override fun onCreate() {
        super.onCreate()

        // Initialize storage reference to URL from FirebaseApp
        storageRef = FirebaseStorage.getInstance().reference
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * START_REDELIVER_INTENT resends this intent if the process dies, so the upload starts again.
     * Nothing is uploaded unless both the result model and the race id are present.
     */
    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Log.d(TAG, "onStartCommand:$intent:$startId")
        if (ACTION_UPLOAD == intent.action) {
            val fileUri = intent.getParcelableExtra<FinalResultModel>("FINAL_RESULT_MODEL")
            raceModel = intent.getParcelableExtra("raceModel") ?: raceModel
            val raceId =  intent.getStringExtra("RACE_ID")
            if (raceId != null && fileUri != null)
                uploadFromUri(uri = fileUri,raceId)
        }

        return Service.START_REDELIVER_INTENT
    }

    private fun uploadFromUri(uri: FinalResultModel,raceId:String) {
        val fileUri = Uri.parse(uri.image)
        // Nothing is uploaded when the image uri has no last path segment
        if (fileUri.lastPathSegment == null) return

        taskStarted()
        showProgressNotification(getString(R.string.progress_uploading), 0, 0)

        // Get a reference to store file at RaceImages/<raceId>/<idRef>
        val photoRef = storageRef.child("/RaceImages/"+raceId+"/"+uri.idRef)
        // The same raceId and idRef always map to the same object, so a repeated upload replaces
        // it. The continuation stops when putFile fails, so the listeners below report on both
        // the upload and the download-URL request.
        Log.d(TAG, "uploadFromUri:dst:${photoRef.path}")

        // Upload file to Firebase Storage
        photoRef.putFile(fileUri)
            .addOnSuccessListener { taskSnapshot ->
                Log.d(TAG, "uploadFromUri:upload success")
            }
            .continueWithTask { task ->
                if (!task.isSuccessful) throw task.exception ?: IllegalStateException("Upload did not complete")
                photoRef.downloadUrl
            }
            .addOnSuccessListener { tasl ->
                broadcastUploadFinished(tasl, fileUri)
                showUploadFinishedNotification(tasl, fileUri)
                // On success, the download URL string is recorded for the race.
                uploadFinished(
                    uri,
                    tasl.toString(),
                    raceId
                )

            }.addOnFailureListener { exception ->
                // Upload failed
                Log.w(TAG, "uploadFromUri:onFailure", exception)
                broadcastUploadFinished(null, fileUri)
                showUploadFinishedNotification(null, fileUri)
                // On failure, the local image uri is recorded instead of a download URL.
                uploadFinished(
                    uri,
                    uri.image,
                    raceId
                )

            }
    }

    /**
     * Broadcast finished upload (success or failure).
     * @return true if a running receiver received the broadcast.
     */
    private fun broadcastUploadFinished(downloadUrl: Uri?, fileUri: Uri?): Boolean {
        // Only a non-null download URL counts as success. The broadcast stays within this process.
        val success = downloadUrl != null

        val action = if (success) UploadService.UPLOAD_COMPLETED else UploadService.UPLOAD_ERROR

        val broadcast = Intent(action)
            .putExtra(UploadService.EXTRA_DOWNLOAD_URL, downloadUrl)
            .putExtra(UploadService.EXTRA_FILE_URI, fileUri)
        return LocalBroadcastManager.getInstance(applicationContext)
            .sendBroadcast(broadcast)
    }

    /**
     * Show a notification for a finished upload.
     */
    private fun showUploadFinishedNotification(downloadUrl: Uri?, fileUri: Uri?) {
        // Make Intent to DorvoFen
        val intent = Intent(this, DorvoFen::class.java)
            .putExtra(UploadService.EXTRA_DOWNLOAD_URL, downloadUrl)
            .putExtra(UploadService.EXTRA_FILE_URI, fileUri)
            .putExtra("raceModel", raceModel)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)

        // CLEAR_TOP with SINGLE_TOP reuses a DorvoFen already on top, which receives these
        // extras through onNewIntent instead of a new instance being stacked.
        val success = downloadUrl != null
        val caption = if (success) getString(R.string.upload_success) else getString(R.string.upload_failure)
        showFinishedNotification(caption, intent, success)
    }

    companion object {
        public const val ACTION_UPLOAD = "action_upload"
        const val UPLOAD_COMPLETED = "upload_completed"
        const val UPLOAD_ERROR = "upload_error"
        const val EXTRA_DOWNLOAD_URL = "extra_download_url"
        const val EXTRA_FILE_URI = "extra_file_uri"
        private const val TAG = "MyUploadService"
    }

    /**
     * The upload of result's photo has ended: its Results document gets url (the download URL, or the
     * local image uri when the upload failed), and this task no longer counts.
     */
    private fun uploadFinished(result: FinalResultModel, url: String, raceId: String) {
        FirebaseFirestore.getInstance().collection("Races").document(raceId)
            .collection("Results").document(result.idRef).update(mapOf("image" to url))
        changeTaskCount(-1)
    }
}
