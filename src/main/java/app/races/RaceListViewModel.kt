package app.races

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.dranolix.loftmanager.model.races.RaceModel
import k.h.d.y.j0.t_2

/**
 * Publishes races from a live Firestore query; the listener stays registered until onCleared.
 */
class RaceListViewModel : ViewModel() {

    val races = MutableLiveData<List<RaceModel>>()
    val filteredRaces = MutableLiveData<List<RaceModel>>()
    lateinit var listener: ListenerRegistration
    lateinit var listenerAll: ListenerRegistration
    val firestore = FirebaseFirestore.getInstance()
    /**
     * Creating this view model requires a signed-in user; the !! throws otherwise.
     */
    val currentUser: FirebaseUser = FirebaseAuth.getInstance().currentUser!!

    init {
        // admins see every race, other users only the races they are involved in
        val firstQuery : Query = if ("user" == "admin") {
            firestore.collection("Races")
                .orderBy("status")
                .n(FieldPath.a("status"), t_2.a.LESS_THAN, 4)
                .orderBy("raceDate", Query.Direction.DESCENDING)

        } else {
            firestore.collection("Races")
                .k("involved", currentUser.q1())
                .orderBy("status")
                .n(FieldPath.a("status"), t_2.a.LESS_THAN, 4)
                .orderBy("raceDate", Query.Direction.DESCENDING)
        }
        listener = firstQuery
            .addSnapshotListener { snapshot, _ ->
                val list = mutableListOf<RaceModel>()
                // A null snapshot still publishes an empty list, clearing any earlier races.
                if (snapshot != null) {
                    for (document in snapshot.documents) {
                        val race = RaceModel()
                        race.raceId = document.id
                        // A missing or non-string name becomes "".
                        race.name = (document.data?.get("name") as? String) ?: ""
                        val arr = document.data?.get("involved")
                        if (arr is ArrayList<*>) {
                            for (str in arr) {
                                // Each entry is appended after a space, so entries a and b add " a
                                // b"; non-list values add nothing.
                                race.involved = race.involved + " " + str.toString()
                            }
                        }
                        list.add(race)
                    }
                }
                races.value = list
            }
    }

    override fun onCleared() {
        listener.remove()
        // listenerAll may never be assigned, and removing an unassigned lateinit would throw.
        if (::listenerAll.isInitialized) {
            listenerAll.remove()
        }
    }

}
