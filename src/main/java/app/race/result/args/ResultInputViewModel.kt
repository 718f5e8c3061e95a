/*
 * Holds result-entry state: a Firestore instance, the picked bird (null at first), and the result
 * being entered. The result must be set before it is read.
 */
package app.race.result.args

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.races.BirdInfoRace
import com.dranolix.loftmanager.model.races.ResultModel

class ResultInputViewModel(
) : ViewModel() {
    private val firestore = FirebaseFirestore.getInstance()
    val selectedBird = MutableLiveData<BirdInfoRace?>(null)
    lateinit var inputResult: ResultModel

}
