package app.race.dialogs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.model.races.RacerModelSmall

class CreateRaceViewModel : ViewModel() {
    val letters: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    /**
     * Defaults to the moment the model is created.
     */
    val startTime = MutableLiveData(System.currentTimeMillis())
    val windowStart = MutableLiveData(390)
    val windowEnd = MutableLiveData(1110)
    /**
     * Upper-case race names; the name dialog checks it for duplicates and chip removal drops
     * entries.
     */
    val usedNames: MutableList<String> = ArrayList()
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    val currentUser: FirebaseUser = FirebaseAuth.getInstance().currentUser!!
    val raceId = MutableLiveData<String?>(null)

    var race: RaceModel? = null
    var selectedRacer: RacerModelSmall? = null
}
