/*
 * Holds live database queries for bird infos, follow-ups and diseases with their birds, and
 * decides whether a pair's breeding reminder of a given type is due. isReminderDue pins the pair's
 * first egg date to the preferred time of day, then adds the activation, hatching and ring day
 * counts to get three stage dates.
 */
package app.dashboard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.database.Dao
import com.dranolix.loftmanager.model.PairModel
import com.dranolix.loftmanager.model.SPreference
import java.util.Calendar
import java.util.Locale

class FollowUpViewModel(private val database: Dao, application: Application): AndroidViewModel(application) {
    val birdInfos = database.getAllBirdInfos()
    val followUps = database.getFollowUpLD()
    val diseases = database.getDiseasesWithBirds()

    /**
     * Type 1 is due after the activation date and before hatching, 2 after hatching and before the
     * ring date, 3 after the ring date for pairs with an egg date, and 4 before activation; any
     * other type is false.
     */
    fun isReminderDue(pairModel: PairModel, sPreference: SPreference, currentTime: Long, type: Int): Boolean {
        val cFirstEggDate = pairModel.firstEggDate
        // A null egg date gives 0, so types 1, 2 and 4 come out false once the few configured days
        // have passed, and type 3 is excluded by its own check.
        val firstEggDate = cFirstEggDate?.let {
            // sPreference.hour holds the minutes of the day
            val hour = sPreference.hour
            val calendar = Calendar.getInstance(Locale.getDefault())
            calendar.timeInMillis = cFirstEggDate
            // For example, 510 minutes sets 8:30; the seconds and milliseconds of the stored date
            // are kept.
            calendar.set(Calendar.HOUR_OF_DAY, hour / 60)
            calendar.set(Calendar.MINUTE, hour % 60)
            calendar.timeInMillis
        } ?: 0L
        val activationCheckDate = firstEggDate + sPreference.activation * 24L * 60 * 60 * 1000
        val hatchingCheckDate = firstEggDate + sPreference.hatching * 24L * 60 * 60 * 1000
        val ringDate = firstEggDate + sPreference.ring * 24L * 60 * 60 * 1000
        return when (type) {
            1 -> {
                activationCheckDate + 1 <= currentTime &&
                        hatchingCheckDate > currentTime
            }
            2 -> {
                hatchingCheckDate + 1 <= currentTime &&
                        ringDate > currentTime
            }
            3 -> {
                currentTime > ringDate &&
                        firstEggDate > 0
            }
            4 -> {
                currentTime < activationCheckDate
            }
            else -> {
                false
            }
        }
    }


}
