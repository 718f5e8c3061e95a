/*
 * Keeps a private LiveData that starts with the wall-clock time in milliseconds.
 */
package app.dorvofen.racestoptime

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class TimestampViewModel : ViewModel() {
    private val totalSeconds = MutableLiveData<Long>(System.currentTimeMillis())
}
