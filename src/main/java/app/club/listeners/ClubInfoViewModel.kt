package app.club.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.dranolix.loftmanager.model.races.ClubInfoModel
import com.dranolix.loftmanager.model.races.RacerModelSmall

class ClubInfoViewModel : ViewModel() {

    lateinit var partiLis : ListenerRegistration
    lateinit var clubInfoLis : ListenerRegistration

    val clubInfo = MutableLiveData<ClubInfoModel>()
    val racers = MutableLiveData<List<RacerModelSmall>>()
    val selectedRacer = MutableLiveData<RacerModelSmall?>(null)
    val pendingRacers = MutableLiveData<List<RacerModelSmall>>(emptyList())

    val currentUser: FirebaseUser = FirebaseAuth.getInstance().currentUser!!
    val isInvolved = MutableLiveData(true)
    val adminStatus = MutableLiveData(false)

    val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    var clubDoc: DocumentReference? = null

    @JvmField var endTime: Long? = null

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
        adminStatus.setValue(clubInfo.value!!.admins.contains(currentUser.uid) || "user" == "admin")

        // The user document is fetched only while lastUpdate is null, and the result arrives on
        // the main thread so the listener can use setValue.
        if (isInvolved.value!! && endTime == null) {
            db.collection("User").document(currentUser.uid).get()
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, EndTimeListener(this))
        }
    }

    /**
     * Listens to the club document and to its ClubParti members; clubInfo must already hold the
     * club. Called once per activity; a second call while registered does nothing.
     */
    fun observeClub() {
        if (clubDoc != null) return
        clubDoc = db.collection("Clubs").document(clubInfo.value!!.idRef)
        clubInfoLis = clubDoc!!.addSnapshotListener(ClubInfoListener(this))
        partiLis = clubDoc!!.collection("ClubParti").addSnapshotListener(RacersListener(this))
    }

    /**
     * Accepts a pending member. A racer whose own race licence ends before the club's takes one of
     * the club's licences.
     */
    fun approveRacer(racer: RacerModelSmall) {
        clubDoc!!.collection("ClubParti").document(racer.uid).update("accepted", true)
        if (racer.requirelicense) {
            clubDoc!!.update("licensecount", clubInfo.value!!.licensecount - 1)
        }
    }

    /**
     * Drops a pending request: the member document and the uid in involved, as a removal does.
     */
    fun rejectRacer(racer: RacerModelSmall) {
        clubDoc!!.collection("ClubParti").document(racer.uid).delete()
        clubDoc!!.update("involved", FieldValue.arrayRemove(racer.uid))
    }
}
