/*
 * Holds the full and the filtered candidate lists for the parent selection sheet, filled by that
 * fragment.
 */
package app.common.callbacks

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranolix.loftmanager.model.BirdInfo

class ParentSelectionViewModel() : ViewModel() {

    var allBirds = MutableLiveData<List<BirdInfo>>()
    var filteredBirds = MutableLiveData<List<BirdInfo>>()

}
