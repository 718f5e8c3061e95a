/*
 * Holds two LiveData lists of birds, a full set and a filtered subset, for a bird list screen.
 */
package app.birds

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranolix.loftmanager.model.BirdInfo

class BirdListViewModel : ViewModel() {

    var allBirds = MutableLiveData<List<BirdInfo>>()
    var filteredBirds = MutableLiveData<List<BirdInfo>>()

}
