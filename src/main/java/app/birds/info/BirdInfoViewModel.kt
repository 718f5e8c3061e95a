package app.birds.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.races.BirdInfoRace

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

    // The select-birds screen (SelectBirdForRaceFragment): whose loft, which category, the basket's
    // birds when it opened (birdIds) and the birds now chosen (keys)
    lateinit var uid: String
    lateinit var cat: String
    var oldSelection: Array<String>
        get() = birdIds!!
        set(value) { birdIds = value }
    val db: FirebaseFirestore get() = firestore
    val data: MutableLiveData<Map<String, BirdInfo>> get() = birdMap

    /** Shows the loft's birds of one status (0 alive, 1 dead, 2 sold, 3 missing); 1000 shows all. */
    fun filter(status: Int) {
        val all = birdMap.value?.values?.toList() ?: return
        birdList.value = if (status == 1000) all else all.filter { it.status == status }
    }

    /**
     * Makes the basket of uid in category cat match the choice: each newly chosen loft bird is
     * entered in Races/{raceId}/RaceBirds (a loft bird: new = false), and each bird of the old
     * selection no longer chosen is taken out.
     */
    fun addRemoveRace(raceId: String) {
        val raceBirds = firestore.collection("Races").document(raceId).collection("RaceBirds")
        for (key in keys) {
            if (oldSelection.contains(key)) continue
            val bird = birdMap.value?.get(key) ?: continue
            raceBirds.document(bird.idRef).set(
                BirdInfoRace(
                    idRef = bird.idRef, ringNo = bird.ringNo, year = bird.year, sex = bird.sex,
                    color = bird.color, pic = bird.pic, cat = cat, uid = uid, new = false
                )
            )
        }
        for (old in oldSelection) {
            if (!keys.contains(old)) raceBirds.document(old).delete()
        }
    }
}
