/*
 * Keeps a live list of clubs for the signed-in user. The init block registers a Firestore snapshot
 * listener and passes each snapshot to ClubListSnapshotParser, which gets this ViewModel.
 * onCleared removes that listener, which ends the updates.
 */
package app.club.parse

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.dranolix.loftmanager.model.races.ClubInfoModel

class ClubsViewModel : ViewModel() {
    private lateinit var clubLis: ListenerRegistration

    val db: FirebaseFirestore = FirebaseFirestore.getInstance()

    val clubLists: MutableLiveData<List<ClubInfoModel>> = MutableLiveData()
    val currentUser: FirebaseUser = FirebaseAuth.getInstance().currentUser!!

    override fun onCleared() {
        clubLis.remove()
    }

    init {
        val clubsRef: Query = if ("user" == "admin") {
             db.collection("Clubs")
        } else {
            // Matches only clubs whose involved array holds the signed-in user's uid.
            db.collection("Clubs").whereArrayContains("involved", currentUser.uid)
        }
        // Registered in init, so clubLis is always assigned before onCleared can run.
        clubLis = clubsRef.addSnapshotListener(ClubListSnapshotParser(this))
    }
}
