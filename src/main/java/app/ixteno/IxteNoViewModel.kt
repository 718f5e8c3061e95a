/*
 * Holds the editing state for one bird and its TormeNix entries, keeping a Firestore copy under
 * the signed-in user's document in step with the local BirdDao. Creating the ViewModel resets its
 * LiveData. When an input bird is given, it also loads that bird's TormeNix entries from the local
 * database on the main-dispatcher scope. Callers fill selectedRaceIds and tormeNixIdsToDelete
 * before calling saveBird. saveBird writes the bird, then in a coroutine uploads and inserts the
 * selected loaded entries, handles the deletions and posts "Success". onCleared cancels the job
 * that all launched work belongs to.
 */
package app.ixteno

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.database.BirdDao
import app.database.Dao
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.DeleteModelTormeNix
import com.dranolix.loftmanager.model.TormeNixModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * database is cast to BirdDao wherever TormeNix data is read or written, so a Dao that is not a
 * BirdDao throws ClassCastException at that point.
 */
class IxteNoViewModel(
        private val database: Dao,
        application: Application,
        private val birdInfoInput: BirdInfo?
) : AndroidViewModel(application) {
    /**
     * Stays null until a saveBird coroutine finishes, then holds "Success".
     */
    var statusMessage: MutableLiveData<String?>
    private var viewModelJob = Job()
    /**
     * Every coroutine here is a child of viewModelJob, so cancelling that job in onCleared cancels
     * them all.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    val mFirestore = FirebaseFirestore.getInstance()
    val mStorageReference: FirebaseStorage
    val idToken: String
    var birdInfoLiveData = MutableLiveData<BirdInfo?>()
    var selectedBirdInfo = MutableLiveData<BirdInfo?>()

    var pigeonName: String = ""
    var ringNumber: String = ""
    /**
     * The pigeonName property already gives the JVM a setPigeonName, so these functions are
     * renamed for Java callers to avoid a clashing signature.
     */
    @JvmName("updatePigeonName") fun setPigeonName(name: String) { pigeonName = name }
    @JvmName("updateRingNumber") fun setRingNumber(ring: String) { ringNumber = ring }

    // Race History related
    var tormeNixLiveData = MutableLiveData<List<TormeNixModel>>()
    var isLoading = MutableLiveData(false)
    /**
     * A fresh random value for each ViewModel instance.
     */
    var operationId = UUID.randomUUID().toString()

    // Race IDs to save together with the bird
    var selectedRaceIds = mutableListOf<String>()
    var tormeNixIdsToDelete = mutableListOf<String>()
    var editMode = MutableLiveData(false)

    init {
        statusMessage = MutableLiveData<String?>()
        statusMessage.value = null


        mStorageReference = FirebaseStorage.getInstance()
        // The !! makes construction throw NullPointerException when no user is signed in.
        idToken = FirebaseAuth.getInstance().uid!!
        birdInfoLiveData.value = null
        selectedBirdInfo.value = null
        pigeonName = ""
        ringNumber = ""

        // Initialize race history with empty list
        this.tormeNixLiveData.value = emptyList<TormeNixModel>()
        this.isLoading.value = false

        // Runs on the main dispatcher. tormeNix stays empty until the query returns, and stays
        // empty if there is no input bird.
        uiScope.launch {
            birdInfoInput?.let { b ->
                tormeNixLiveData.value =
                        (database as BirdDao).getTormeNixForBird(b.idRef)
            }
        }
    }

    /**
     * The bird is written before the coroutine starts. Only entries already loaded into
     * tormeNixLiveData can be saved. For example, with loaded ids a, b, c and selectedRaceIds b,
     * c, x, only b and c are uploaded and inserted, and x is ignored.
     */
    fun saveBird(bI: BirdInfo) {
        mFirestore.collection("User")
            .document(idToken).collection("Birds")
            .document(bI.idRef).set(bI)

        val tormeNixCollection = mFirestore.collection("User")
            .document(idToken).collection("TormeNix")
        // Collected so the local insert happens in one DAO call.
        val tormeNixToBeInserted = mutableListOf<TormeNixModel>()
        uiScope.launch{
            this@IxteNoViewModel.tormeNixLiveData.value?.forEach {
                if (selectedRaceIds.contains(it.id)) {
                    tormeNixToBeInserted.add(it)
                    tormeNixCollection.document(it.id).set(it)
                }
            }
            if(tormeNixToBeInserted.isNotEmpty()) {
                (database as BirdDao).insertTormeNixList(tormeNixToBeInserted)
            }
            // Each entry is removed locally and overwritten remotely with a DeleteModelTormeNix
            // instead of being deleted.
            tormeNixIdsToDelete.forEach {
                (database as BirdDao).deleteTormeNixById(it)
                tormeNixCollection.document(it).set(DeleteModelTormeNix())
            }
            // The Firestore set calls return tasks that are not awaited, so this is posted once
            // they are issued, not once they finish.
            statusMessage.value = "Success"
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
