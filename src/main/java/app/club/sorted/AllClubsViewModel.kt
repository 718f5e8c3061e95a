/*
 * Listens to every document in the Clubs collection, with no filter on involved, from construction
 * until onCleared. Each snapshot goes to ClubListSnapshotHandler, which gets this ViewModel.
 */
package app.club.sorted

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.dranolix.loftmanager.model.races.ClubInfoModel

class AllClubsViewModel : ViewModel() {

    private lateinit var clubLis: ListenerRegistration

    val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    val clubLists = MutableLiveData<List<ClubInfoModel>>()

    override fun onCleared() {
        clubLis.remove()
    }

    init {
        clubLis = db.collection("Clubs").addSnapshotListener(
            ClubListSnapshotHandler(
                this
            )
        )
    }
}
