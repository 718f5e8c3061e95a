/*
 * Runs when a callable function call succeeds. It closes the dialog and takes the storage path the
 * reply returns under "fileName". It then requests that file's download URL from Firebase Storage
 * and passes it to ReportUrlSuccessListener on the main thread.
 */
package app.ui.basketing

import android.app.AlertDialog
import android.net.Uri
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.functions.HttpsCallableResult
import com.dranolix.loftmanager.ui.dorvoFen.basketing.BasketingFragment

class BasketingUploadListener<TResult>(
    @JvmField val fragment: BasketingFragment,
    private val dialog: AlertDialog
) :
    OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        result as HttpsCallableResult
        dialog.dismiss()
        // The reply must be a map holding "fileName"; otherwise the cast or the non-null assertion
        // throws and no URL is requested.
        val urlPath = (result.data as Map<String, String>)["fileName"]!!
        val storageRef = fragment.storage.reference.child(urlPath)
        storageRef.downloadUrl.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            ReportUrlSuccessListener<Uri>(this@BasketingUploadListener)
        )
    }
}
