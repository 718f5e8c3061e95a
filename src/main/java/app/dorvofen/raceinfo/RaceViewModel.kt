/*
 * Holds a Firestore instance and a nullable race model as plain fields that Java callers read
 * without getters.
 */
package app.dorvofen.raceinfo

import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.races.RaceModel

class RaceViewModel : ViewModel() {

    @JvmField val db = FirebaseFirestore.getInstance()

    @JvmField var raceModel: RaceModel? = null
}
