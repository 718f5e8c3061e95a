package app.race.location

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.QuerySnapshot
import com.dranolix.loftmanager.model.races.RaceModel
import java.util.Calendar
import java.util.TimeZone

class LocationViewModel : ViewModel() {
    var location: Location? = null
    val firestore = FirebaseFirestore.getInstance()
    val locationRef =
        MutableLiveData<DocumentReference>(null)

    /**
     * The calendar is pinned to GMT+5:30, so every hour and minute here is read in that offset.
     */
    val calendar =
        Calendar.getInstance(
            TimeZone.getTimeZone("GMT+5:30")
        )

    // Minutes since midnight, seconds counted as a fraction of a minute
    fun getMinutesOfDay(time: Long): Double {
        calendar.timeInMillis = time
        return (calendar.get(Calendar.HOUR_OF_DAY)*60+calendar.get(Calendar.MINUTE)).toDouble()+calendar
            .get(Calendar.SECOND)/60.0

    }

    // Moves time by the given days, then sets the time of day with milliseconds cleared
    fun atDayTime(
        calendar: Calendar,
        time: Long, days: Int = 0,
        hour: Int = 0,
        minute: Int = 0,
        second: Int = 0
    ): Long {
        // The day shift adds exactly 24 hours per day before the clock fields are set. For
        // example, days=1 and hour=6 gives 06:00:00.000 on the following day in the calendar's
        // zone.
        calendar.timeInMillis = time + 24 * 3600000L * days
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, second)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }

    /** Publishing: the race history of the results that name a bird (RaceBirdsLoader, TormeNixWriter). */
    fun onResultsLoaded(snapshot: QuerySnapshot, race: RaceModel) {
        RaceBirdsLoader<QuerySnapshot>(this, race).onSuccess(snapshot)
    }
}
