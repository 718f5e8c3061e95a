/*
 * Keeps a local Dao in step with the signed-in user's Firestore collections and exposes the
 * results as LiveData. At construction, the init block reads the newest local bird, pair and
 * TormeNix rows and registers snapshot listeners for remote documents with a later uptime; each
 * listener is handed this view model. The delete methods remove local rows on the IO dispatcher
 * and then write the matching remote changes. Every coroutine runs in scope, and onCleared cancels
 * its job and removes the listeners.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.NotesModel
import com.dranolix.loftmanager.model.PairAndParents
import com.dranolix.loftmanager.model.PairModel
import com.dranolix.loftmanager.model.UserModel
import app.database.Dao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class MainActivityViewModel(
    val database: Dao,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Parent of every coroutine launched through scope, so cancelling it in onCleared stops them
     * all.
     */
    private var job = Job()
    /**
     * Main dispatcher, so LiveData value assignments made after withContext blocks happen on the
     * main thread.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Main + job)
    /**
     * Assigned only inside the coroutine launched in init, after a Dao read.
     */
    lateinit var birdDataOnlineQuery: ListenerRegistration
    lateinit var tormenixDataOnlineQuery: ListenerRegistration
    lateinit var pairDataOnlineQuery: ListenerRegistration
    val firestore = FirebaseFirestore.getInstance()
    val followUps = database.loadFollowUpData()
    val birdInfos = database.loadBirdData()

    /**
     * Deletes the bird's remote TormeNix documents, then its local rows, then rewrites parent
     * links in birds that point at it. The Firestore delete and update calls are not awaited.
     */
    fun deleteBirdFromDatabase(birdInfo: BirdInfo) {
        scope.launch {
            val idRef = birdInfo.idRef
            val histories = database.getTormeNixForBird(idRef)
            histories.forEach {
                firestore.collection("User").document(userId).collection("TormeNix")
                    .document(it.id).delete()
            }
            deleteBirdFromDatabaseSuspend(idRef)

            val birdsWithParent = database.loadBirdInfos(idRef)
            // Birds that had the deleted bird as a linked parent keep its ring number instead
            birdsWithParent.forEach {
                // Every update carries a server uptime, so even a child whose link types are
                // unchanged gets a newer uptime and matches the incremental uptime query built in
                // init.
                val data = mutableMapOf<String, Any?>().apply {
                    this["uptime"] = FieldValue.serverTimestamp()
                }
                // Example: a child with f equal to the deleted idRef and fType 1 gets ftype 0 and
                // f set to the ring number. With any other fType, only uptime is written.
                if (it.f == birdInfo.idRef) {
                    if (it.fType == 1) {
                        data["ftype"] = 0
                        data["f"] = birdInfo.ringNo
                    }
                } else if (it.m == birdInfo.idRef) {
                    if (it.mType == 1) {
                        data["mtype"] = 0
                        data["m"] = birdInfo.ringNo
                    }
                }
                firestore.collection("User").document(userId).collection("Birds")
                    .document(it.idRef).update(data)
            }
        }
    }

    /**
     * Runs the three local deletes in order on the IO dispatcher.
     */
    suspend fun deleteBirdFromDatabaseSuspend(idRef: String?) {
        return withContext(Dispatchers.IO) {
            database.apply {
                deleteBirdInfo(idRef)
                deleteFollowUp(idRef)
                deleteDiseasesByBirdId(idRef)
            }
        }
    }

    /**
     * Local follow-ups are deleted before the pair. The passed model then gets an empty idRef and
     * is republished through pairModel for its observers.
     */
    fun deletePairFromDatabase(id: String, pairModel: PairModel?) {
        scope.launch {
            withContext(Dispatchers.IO) {
                database.apply {
                    deleteFollowUpByPair(id)
                    deletePair(id)
                }
            }
            if (pairModel != null) {
                pairModel.idRef = ""
                _pairModel.value = pairModel
            }
        }
    }

    private lateinit var userModelListener: ListenerRegistration

    //User info details
    @JvmField var userModel = MutableLiveData<UserModel>()
    @JvmField var currentTime: Long = 0L

    /**
     * Returns true while no user model has loaded. For example, an endTime of 1000 ms and a
     * current time of 999 gives true, while a current time of 1000 gives false. Both subscription
     * checks also overwrite currentTime.
     */
    fun isSubscriptionValid(): Boolean {
        currentTime = System.currentTimeMillis()
        return userModel.value?.let {
            currentTime < it.endTime.time
        } ?: true
    }

    fun isRaceSubscriptionValid(): Boolean {
        currentTime = System.currentTimeMillis()
        return userModel.value?.let {
            currentTime < it.endTimeRace.time
        } ?: true
    }

    /**
     * Called synchronously from init, so userModelListener is set before onCleared can run.
     */
    private fun fetchUserDetails() {
        userModelListener =
            firestore.collection("User").document(userId)
                .addSnapshotListener(UserListener(this@MainActivityViewModel))
    }

    fun putBirdDataToLocalDb(birdInfo: BirdInfo) {
        scope.launch {
            withContext(Dispatchers.IO) {
                database.insertBirdInfo(birdInfo)
            }
        }
    }

    /**
     * The model is published only after the insert finishes, back on the main thread.
     */
    fun putPairToLocalDb(pairModel: PairModel) {
        scope.launch {
            withContext(Dispatchers.IO) {
                database.insertPair(pairModel)
            }
            _pairModel.value = pairModel
        }
    }


    override fun onCleared() {
        job.cancel()
        // The sync coroutine may not have registered its queries yet
        if (::birdDataOnlineQuery.isInitialized)
            birdDataOnlineQuery.remove()
        // Needs no isInitialized check, unlike the sync queries, because fetchUserDetails assigns
        // this listener during init.
        userModelListener.remove()
        if (::pairDataOnlineQuery.isInitialized)
            pairDataOnlineQuery.remove()
        if (::tormenixDataOnlineQuery.isInitialized)
            tormenixDataOnlineQuery.remove()
    }


    private var _notes = MutableLiveData<List<NotesModel>>()
    val notes: MutableLiveData<List<NotesModel>>
        get() = _notes


    // idRef of the pair a reminder notification opened; FollowUp opens that pair, then clears it
    var userIdCache: String? = null

    /**
     * Written by putPairToLocalDb and deletePairFromDatabase; exposed read-only as pairModel.
     */
    private val _pairModel = MutableLiveData<PairModel>()
    val pairModel: LiveData<PairModel>
        get() = _pairModel

    /**
     * The non-null assertion throws if no user is signed in. It is declared above init, so it is
     * set before the init block and its coroutine use it.
     */
    val userId = FirebaseAuth.getInstance().currentUser!!.uid

    init {
        //Sync online with local db
        scope.launch {
            val latestBird = withContext(Dispatchers.IO) {
                database.getLatestBirdFromDB()
            }

            // With no local bird the query starts at epoch 0 and fetches everything. A bird
            // without uptime gives 1 ms. A latest uptime of 5000 ms asks for birds with uptime
            // after Date(5000).
            val birdTime = if (latestBird == null) {
                0L
            } else {
                latestBird.uptime?.time ?: 1L
            }
            birdDataOnlineQuery = firestore.collection("User")
                .document(userId)
                .collection("Birds").orderBy("uptime", Query.Direction.DESCENDING)
                .whereGreaterThan("uptime", Date(birdTime)).addSnapshotListener(BirdInfoListener(this@MainActivityViewModel))

            // The pair query is registered only after the bird query, using the same cut-off rule.
            val latestPair = withContext(Dispatchers.IO) {
                database.getLatestPairFromDB()
            }
            val pairTime = if (latestPair == null) {
                0L
            } else {
                latestPair.uptime?.time ?: 1L
            }
            pairDataOnlineQuery = firestore.collection("User").document(userId)
                .collection("Pairs").orderBy("uptime", Query.Direction.DESCENDING)
                .whereGreaterThan("uptime", Date(pairTime)).addSnapshotListener(PairListener(this@MainActivityViewModel))


            // Unlike the bird and pair reads, this Dao call is not wrapped in withContext, so it
            // runs on the main dispatcher.
            val latestTormeNix = database.getTormeNixFromDB()

            val tormeNixTime = if (latestTormeNix == null) {
                0L
            } else {
                latestTormeNix.uptime?.time ?: 1L
            }
            tormenixDataOnlineQuery = firestore.collection("User").document(userId)
                .collection("TormeNix").orderBy("uptime", Query.Direction.DESCENDING)
                .whereGreaterThan("uptime", Date(tormeNixTime)).addSnapshotListener(TormeNixListener(this@MainActivityViewModel))

        }
        fetchUserDetails()
        // Empty forever-observers keep both Dao LiveData sources active even when no screen
        // observes them.
        birdInfos.observeForever(Observer<List<BirdInfo>> { })
        followUps.observeForever(Observer<List<PairAndParents>> { })
    }
}
