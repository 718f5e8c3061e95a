package app.ui.basketing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranolix.loftmanager.model.races.BirdInfoRace

/**
 * Holds shared state only; nothing here loads or writes birds itself.
 */
class BasketingViewModel : ViewModel() {
    val birdData = MutableLiveData<List<BirdInfoRace>>()
    @JvmField var stage = 1
    @JvmField var imageData: ByteArray? =
        null

    var errorMessage = MutableLiveData<String?>(null)
    var extras: MutableMap<String, String> = mutableMapOf()
    private var allBirds: List<BirdInfoRace>? = null
    private var shownBirds: List<BirdInfoRace>? = null

    /**
     * The basket search field (admins): a participant's label ("username, phno") picks that
     * participant's birds; other text of three or more characters narrows the birds shown to ring
     * numbers starting with it.
     */
    fun searchBirdByRingNo(term: String) {
        val uid = extras[term]
        if (uid != null) {
            errorMessage.value = uid
        } else {
            val current = birdData.value
            if (current !== shownBirds) allBirds = current
            shownBirds = allBirds?.filter { it.ringNo.startsWith(term, ignoreCase = true) }
            birdData.value = shownBirds
        }
    }
}
