package app.dorvofen.myrequest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranolix.loftmanager.model.races.FinalResultModel

class FinalResultViewModel : ViewModel() {

    /**
     * Reading before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentData: FinalResultModel
    val selectedPosition = MutableLiveData<Int>(0)

    /** The index of the result shown (selectedPosition under the name the screen uses). */
    val currentNo: MutableLiveData<Int> get() = selectedPosition

    /** Where a result to upload again goes: the race screen's finalResultLive, set by the fragment. */
    lateinit var uploadLiveData: MutableLiveData<FinalResultModel?>

}
