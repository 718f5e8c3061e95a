/*
 * Holds the form state for creating a race: the date, the from and to times and the category
 * names, plus the race and racer being worked on. raceDate starts at the moment of construction,
 * and raceCreated stays null until a caller sets it.
 */
package app.race.dialogs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.model.races.RacerModelSmall

class CreateRaceViewModel : ViewModel() {
    val categoryKeys: String = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"

    @JvmField val raceDate = MutableLiveData(System.currentTimeMillis())
    @JvmField val fromTime = MutableLiveData(390)
    @JvmField val toTime = MutableLiveData(1110)
    val categories: MutableList<String> = ArrayList()
    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * The !! makes construction throw when no user is signed in.
     */
    val user: FirebaseUser = FirebaseAuth.getInstance().currentUser!!
    @JvmField val raceCreated = MutableLiveData<String?>(null)

    @JvmField var race: RaceModel? = null
    @JvmField var racerModel: RacerModelSmall? = null
}
