/*
 * Holds the state of a race's racer list. raceModel must be set before it is read, and the racers
 * map and racerIds are filled elsewhere.
 */
package app.race.racers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.model.races.RacerModelSmall

class RacerListViewModel : ViewModel(){
    lateinit var raceModel: RaceModel
    val db = FirebaseFirestore.getInstance()
    val racers = MutableLiveData<Map<String,RacerModelSmall>>()
    var racerIds = mutableListOf<String>()
}
