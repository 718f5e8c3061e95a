package app.ui.imageupload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage

class ImageUploadViewModel : ViewModel() {
    /**
     * Both coordinates stay null until a caller sets them; this class never fills them.
     */
    @JvmField var latitude: Double? = null
    @JvmField var longitude: Double? = null
    val firestore = FirebaseFirestore.getInstance()
    private val storage = FirebaseStorage.getInstance()

    val uploading = MutableLiveData<String?>(null)
    /** How the liberation photo's upload ended: "Success" or "Failed" (the same LiveData as uploading). */
    @JvmField val status: MutableLiveData<String?> = uploading
}
