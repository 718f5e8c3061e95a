/*
 * Holds bird search state as mutable fields: the selected bird, its reference and id, the race id,
 * and a Firestore instance. Every field except Firestore starts as null.
 */
package app.ui.birdsearch

import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.races.BirdInfoRace

class BirdSearchViewModel : ViewModel() {
    var selectedBird: BirdInfoRace? = null
    val firestore = FirebaseFirestore.getInstance()
    var birdRef: String? = null
    var birdId: String? = null
    /** The race whose basket holds the bird. */
    @JvmField var raceId: String? = null
}
