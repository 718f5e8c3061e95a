package app.birds.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.BirdInfo

/**
 * Holds bird lookup state for the screen. birdList and birdMap are LiveData, so observers see each
 * new value posted.
 */
class BirdInfoViewModel : ViewModel() {
    var birdId: String? = null
    var name: String? = null
    val birdList = MutableLiveData<List<BirdInfo>>()
    val firestore = FirebaseFirestore.getInstance()
    var birdIds: Array<String>? = null
    val birdMap = MutableLiveData<Map<String, BirdInfo>>()
    var keys = mutableListOf<String>()
}
