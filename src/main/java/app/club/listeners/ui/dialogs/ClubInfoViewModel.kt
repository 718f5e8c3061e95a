/*
 * Holds what the club dialogs share: the club, the device location and a nullable join-result
 * string for observers. clubInfo and locationData are lateinit, so reading either before it is
 * assigned throws.
 */
package app.club.listeners.ui.dialogs

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.dranolix.loftmanager.model.races.ClubInfoModel

class ClubInfoViewModel : ViewModel() {

    val storage: FirebaseStorage = FirebaseStorage.getInstance()
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    val user: FirebaseUser = FirebaseAuth.getInstance().currentUser!!
    lateinit var clubInfo: ClubInfoModel
    val joinResult = MutableLiveData<String?>(null)
    lateinit var locationData: Location

    /**
     * Built anew from clubInfo.idRef on each read, so it follows any replacement of clubInfo.
     */
    val clubDocument: DocumentReference
        get() = db.collection("Clubs").document(clubInfo.idRef)
}
