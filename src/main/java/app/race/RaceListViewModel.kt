package app.race

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.dranolix.loftmanager.model.races.ClubInfoModel
import com.dranolix.loftmanager.model.races.RaceModel

class RaceListViewModel: ViewModel() {
    val races = MutableLiveData<List<RaceModel>>()
    var clubInfo: ClubInfoModel? = null
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    lateinit var listener: ListenerRegistration

    /**
     * Reads listener unconditionally, so listener must be assigned before this view model is
     * cleared or onCleared throws.
     */
    override fun onCleared() {
        listener.remove()
    }

    /**
     * Listens to the races of clubInfo's club (their clubID is the club's idRef). Registers once:
     * a view recreated for the same model does not add a second listener.
     */
    fun onCreate() {
        if (::listener.isInitialized) return
        listener = firestore.collection("Races").whereEqualTo("clubID", clubInfo!!.idRef)
            .addSnapshotListener(RaceSnapshotListener(this))
    }
}
