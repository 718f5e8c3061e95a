/*
 * Streams the user's races from the Firestore "Races" collection into LiveData. Building it needs
 * a signed-in user, since currentUser is unwrapped with !!. The init block registers a snapshot
 * listener, and every snapshot rebuilds races from scratch. setListenerForRaceIn adds, at most
 * once, a second listener over all races the user is involved in. onCleared removes whichever
 * registrations exist.
 */
package app.races

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.dranolix.loftmanager.model.races.RaceModel

class RaceListViewModel : ViewModel() {

    val races = MutableLiveData<List<RaceModel>>()
    val filteredRaces = MutableLiveData<List<RaceModel>>()
    lateinit var listener: ListenerRegistration
    lateinit var listenerAll: ListenerRegistration
    val firestore = FirebaseFirestore.getInstance()
    val currentUser: FirebaseUser = FirebaseAuth.getInstance().currentUser!!

    init {
        // admins see every race, other users only the races they are involved in
        val firstQuery : Query = if ("user" == "admin") {
            firestore.collection("Races")
                .orderBy("status")
                .whereLessThan(FieldPath.of("status"), 4)
                .orderBy("raceDate", Query.Direction.DESCENDING)

        } else {
            // Keeps only races whose involved array holds the user's uid and whose status is below
            // 4, newest raceDate first within each status. Firestore needs the first orderBy on
            // the field of an inequality filter, hence orderBy("status") before raceDate.
            firestore.collection("Races")
                .whereArrayContains("involved", currentUser.uid)
                .orderBy("status")
                .whereLessThan(FieldPath.of("status"), 4)
                .orderBy("raceDate", Query.Direction.DESCENDING)
        }
        listener = firstQuery
            .addSnapshotListener { snapshot, _ ->
                val list = mutableListOf<RaceModel>()
                // A null snapshot, as on a listener error, leaves the list empty, so races is set
                // to an empty list rather than kept.
                if (snapshot != null) {
                    for (document in snapshot.documents) {
                        val race = document.toObject(RaceModel::class.java)!!
                        race.idRef = document.id
                        // name is read from the raw data and falls back to an empty string when it
                        // is absent or not a String.
                        race.name = (document.data?.get("name") as? String) ?: ""
                        val arr = document.data?.get("involved")
                        if (arr is ArrayList<*>) {
                            for (str in arr) {
                                // Each entry read back as text; non-list values add nothing.
                                race.involved = race.involved.minus(str.toString()) + str.toString()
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
        // listenerAll exists only once setListenerForRaceIn has run, hence the check; listener is
        // always set by init.
        if (::listenerAll.isInitialized) {
            listenerAll.remove()
        }
    }

    /**
     * The "all" filter: every race this user is involved in, ordered by race date, into filteredRaces.
     * Registers once; later calls (each refresh of the list) keep that registration.
     */
    fun setListenerForRaceIn(direction: Query.Direction) {
        // Because of this early return, a direction passed on a later call is ignored.
        if (::listenerAll.isInitialized) return
        listenerAll = firestore.collection("Races")
            .whereArrayContains("involved", currentUser.uid)
            .orderBy("raceDate", direction)
            .addSnapshotListener(RacesSnapshotListener<QuerySnapshot>(this))
    }

}
