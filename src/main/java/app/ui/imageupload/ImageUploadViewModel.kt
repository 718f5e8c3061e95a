package app.ui.imageupload

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage

class ImageUploadViewModel : ViewModel() {
    /**
     * Both coordinates stay null until a caller sets them; this class never fills them.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    private val firestore = FirebaseFirestore.getInstance()
    private val storage = FirebaseStorage.getInstance()

    val uploading = MutableLiveData<String?>(null)
}
