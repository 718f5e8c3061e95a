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

}
