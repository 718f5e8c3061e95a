/*
 * Runs when a callable function call succeeds. It closes the dialog and reads the storage path the
 * reply returns under "fileName". It then asks Firebase Storage for that file's download URL and
 * hands it to ReportDownloadStarter on the main thread.
 */
package app.race.report

import android.app.AlertDialog
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.functions.HttpsCallableResult
import com.dranolix.loftmanager.ui.dorvoFen.resultReportGeneration.ResultReportFragment

class ResultReportUploadListener<TResult>(
    @JvmField
    val fragment: ResultReportFragment,
    val dialog: AlertDialog
) :
    OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        result as HttpsCallableResult
        dialog.dismiss()
        // The reply must be a map holding "fileName", or this line throws.
        val urlPath = (result.data as Map<String, String>)["fileName"]!!
        val storageRef = fragment.storage.reference.child(urlPath)
        storageRef.downloadUrl.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            ReportDownloadStarter(this@ResultReportUploadListener)
        )
    }
}
