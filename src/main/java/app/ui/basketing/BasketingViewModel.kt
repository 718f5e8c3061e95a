package app.ui.basketing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranolix.loftmanager.model.races.BirdInfoRace

/**
 * Holds shared state only; nothing here loads or writes birds itself.
 */
class BasketingViewModel : ViewModel() {
    val birds = MutableLiveData<List<BirdInfoRace>>()
    var stage = 1
    var imageData: ByteArray? =
        null

    var errorMessage = MutableLiveData<String?>(null)
    var extras: MutableMap<String, String> = mutableMapOf()
}
