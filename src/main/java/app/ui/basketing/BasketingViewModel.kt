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
            birdData.value = birdData.value?.filter { it.ringNo.startsWith(term, ignoreCase = true) }
        }
    }
}
