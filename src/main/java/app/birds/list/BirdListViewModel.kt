/*
 * Shares the same status filtering as the filter screen's view model, applied to the bird list.
 * Statuses 0 to 3 select matching birds, and any other filter value leaves the list whole. The
 * outcome is written to filteredBirds.
 */
package app.birds.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.dranolix.loftmanager.model.BirdInfo

class BirdListViewModel : ViewModel() {
    /**
     * The non-null assertion fails at construction if there is no signed-in user.
     */
    var userId = FirebaseAuth.getInstance().uid!!
    val birdsCollection = FirebaseFirestore.getInstance()
            .collection("User").document(userId).collection("Birds")
    var hasLoaded: Boolean = false
    val storage = FirebaseStorage.getInstance()
    var birds: MutableList<BirdInfo> = mutableListOf()
    val allBirds: MutableLiveData<List<BirdInfo>> = MutableLiveData()
    val filteredBirds: MutableLiveData<List<BirdInfo>> = MutableLiveData()
    // 1000 matches no status, so the filter starts out showing all birds
    val statusFilter = MutableLiveData(1000)

    fun applyStatusFilter(birds: List<BirdInfo>) {
        val statusFilter = this.statusFilter.value
        val filteredBirds: List<BirdInfo> =
            when (statusFilter) {
                // For example, with filter 2 and statuses [0, 2, 2], two birds remain.
                0,
                1,
                3,
                2 ->
                    birds.filter { it.status == statusFilter }
                else -> birds
            }
        this.filteredBirds.value = filteredBirds
    }
}
