/*
 * Holds the result report state: the Firestore instance, error messages, and labels mapped to the
 * time-format codes "mins" and "hrs". It also holds a format index, optional image bytes and the
 * chosen time format, which starts as "hrs".
 */
package app.race.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore

class ResultReportViewModel : ViewModel()  {

    private val firestore = FirebaseFirestore.getInstance()
    val errorMessage = MutableLiveData<String>()
    val timeFormats = mapOf(
        "Minutes with 2 decimal points" to "mins",
        "Hours:Minutes:Seconds" to "hrs"
    )
    @JvmField var format: Int = 1
    @JvmField
    var imageData: ByteArray? = null
    var timeFormat = MutableLiveData<String>("hrs")

    // The names the result report screen and its listeners read the state above by
    val _firestore: FirebaseFirestore get() = firestore
    /**
     * Reads and writes format itself, so both names always share one value.
     */
    var selectedFormat: Int
        get() = format
        set(value) { format = value }
}
