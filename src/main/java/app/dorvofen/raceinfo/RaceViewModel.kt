package app.dorvofen.raceinfo

import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.races.RaceModel

class RaceViewModel : ViewModel() {

    private val firestore = FirebaseFirestore.getInstance()

    /**
     * Null until a race is assigned, so readers must handle null.
     */
    var race: RaceModel? = null
}
