package app.club.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.dranolix.loftmanager.model.races.ClubInfoModel
import com.dranolix.loftmanager.model.races.RacerModelSmall

class ClubInfoViewModel : ViewModel() {

    lateinit var partiLis : ListenerRegistration
    lateinit var clubInfoLis : ListenerRegistration

    val clubInfo = MutableLiveData<ClubInfoModel>()
    val racers = MutableLiveData<List<RacerModelSmall>>()
    val selectedRacer = MutableLiveData<RacerModelSmall>()
    val racersOrEmpty = MutableLiveData<List<RacerModelSmall>>(emptyList())

    val currentUser: FirebaseUser = FirebaseAuth.getInstance().currentUser!!
    val isInvolved = MutableLiveData(true)
    val isAdmin = MutableLiveData(false)

    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    var clubDoc: DocumentReference? = null

    var lastUpdate: Long? = null

    /**
     * Both registrations must have been assigned before the model is cleared, or the lateinit
     * access throws.
     */
    override fun onCleared() {
        clubInfoLis.remove()
        partiLis.remove()
    }

    /**
     * Recomputes the membership flags from the current club info; clubInfo must already hold a
     * value or this throws.
     */
    fun refreshClubStatus() {
        isInvolved.setValue(!clubInfo.value!!.involved.contains(currentUser.uid))
        isAdmin.setValue(clubInfo.value!!.admins.contains(currentUser.uid) || "user" == "admin")

        // The user document is fetched only while lastUpdate is null, and the result arrives on
        // the main thread so the listener can use setValue.
        if (isInvolved.value!! && lastUpdate == null) {
            db.collection("User").document(currentUser.uid).get()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, EndTimeListener(this))
        }
    }
}
