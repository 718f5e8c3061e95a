/*
 * Shows the signed-in user's race history rows from the local database and deletes selected ones.
 * The Dao's history LiveData is observed from init until onCleared. Each emission is sorted with
 * BirdTormeNixComparator, thinned and then published in historyList. Deletions run on scope, whose
 * Job is cancelled in onCleared.
 */
package app.tormenix

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.BirdAndTormeNix
import app.database.Dao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.dranolix.loftmanager.model.DeleteModelTormeNix

class TormeNixMainViewModel(val database: Dao, application: Application) : AndroidViewModel(application) {
    var loading=false
    var history: LiveData<List<BirdAndTormeNix>> = database.getBirdAndTormeNix()
    var historyList = MutableLiveData<List<BirdAndTormeNix>>()
    var job = Job()
    val scope = CoroutineScope(Dispatchers.Main + job)
    var selectedList= mutableListOf<BirdAndTormeNix>()
    var selectedCount = MutableLiveData(0)
    /**
     * This needs a signed-in user when the view model is built; otherwise !! throws a
     * NullPointerException.
     */
    val userId = FirebaseAuth.getInstance().uid!!
    val firestore = FirebaseFirestore.getInstance()
    private lateinit var historyObserver: Observer<List<BirdAndTormeNix>>


    init {
        // Type 1 entries are kept once per bird, all other entries are kept as they are
        historyObserver = object : Observer<List<BirdAndTormeNix>> {
            override fun onChanged(value: List<BirdAndTormeNix>) {

                // Sorting comes first, so for each bird the type 1 row that survives is the first
                // one in comparator order. For example, sorted rows A (type 1, bird X), B (type 1,
                // bird X) and C (type 2) leave A and C.
                val list = value.sortedWith(BirdTormeNixComparator())
                val ids = mutableMapOf<String, Long>()
                val uniHistory = mutableListOf<BirdAndTormeNix>()
                list.forEach {
                    when (it.tormeNixModel.type) {
                        1 -> {
                            // Type 1 rows with no birdInfo are dropped entirely.
                            if (it.birdInfo != null) {
                                val id = it.birdInfo!!.idRef
                                if (!ids.containsKey(id)) {
                                    uniHistory.add(it)
                                    // Only the keys of ids are consulted; the stored date is never
                                    // read.
                                    ids[id] = it.tormeNixModel.date
                                }

                            }
                        }
                        else -> uniHistory.add(it)
                    }
                }
                historyList.setValue(uniHistory)
            }
        }
        // observeForever has no lifecycle owner, which is why onCleared must remove the observer.
        history.observeForever(historyObserver)
    }

    override fun onCleared() {
        super.onCleared()
        history.removeObserver(historyObserver)
        job.cancel()
    }

    /**
     * Deletes the selected rows: each row leaves the local history and its cloud document becomes a
     * DeleteModelTormeNix tombstone, as the bird screen does for a removed row.
     */
    fun deleteRecord(records: List<BirdAndTormeNix>) {
        // a copy: the screen clears its selection as soon as this returns
        val rows = records.toList()
        // Runs on the main dispatcher. Each row is removed locally through the suspend call before
        // its tombstone write starts, and that write is not awaited.
        scope.launch {
            rows.forEach {
                deleteTormeNix(this@TormeNixMainViewModel, it)
                firestore.collection("User").document(userId).collection("TormeNix")
                    .document(it.tormeNixModel.id).set(DeleteModelTormeNix())
            }
        }
    }
}
