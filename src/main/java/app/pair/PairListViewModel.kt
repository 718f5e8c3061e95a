/*
 * Exposes the signed-in user's Firestore Pairs collection and filters pairs with their parents by
 * breeding stage into filteredPairAndParentsLive. filterPairs reads filterType. Above 10 the list
 * passes unchanged; otherwise stage dates are built from each first egg date and the day counts,
 * as in FollowUpViewModel.isReminderDue.
 */
package app.pair

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.database.Dao
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.PairAndParents
import com.dranolix.loftmanager.model.PairModel
import com.dranolix.loftmanager.model.SPreference
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class PairListViewModel(database: Dao,
                        application: Application) : AndroidViewModel(application) {
    val pairAndParentsLive = MutableLiveData<List<PairAndParents>>()
    /**
     * A signed-in user is required when the model is built; a null uid throws.
     */
    private val uid = FirebaseAuth.getInstance().uid!!
    val pairsCollection = FirebaseFirestore.getInstance()
        .collection("User")
        .document(uid)
        .collection("Pairs")

    var loading = false
    var pairs: MutableList<PairModel> = ArrayList()
    val filteredPairAndParentsLive = MutableLiveData<List<PairAndParents>>()
    /**
     * Starts at 1000, which is above 10, so the first filtering shows every pair.
     */
    val filterType = MutableLiveData<Int>(1000)

    fun filterPairs(originalList: List<PairAndParents>,
         sPreference: SPreference) {
        // One current time is used for the whole list, so all pairs are judged at the same
        // instant.
        val currentTime = System.currentTimeMillis()
        with(filteredPairAndParentsLive) {
            // Sets the value directly, so this must run on the main thread, and filterType must
            // hold a value.
            value = if (filterType.value!! > 10) {
                originalList
            } else {
                originalList.filter {
                    val pairModel = it.pairModel
                    val cFirstEggDate = pairModel.firstEggDate
                    val firstEggDate = cFirstEggDate?.let {
                        // sPreference.hour holds the minutes of the day
                        val hour = sPreference.hour
                        val calendar = Calendar.getInstance(Locale.getDefault())
                        calendar.timeInMillis = cFirstEggDate
                        calendar.set(Calendar.HOUR_OF_DAY, hour / 60)
                        calendar.set(Calendar.MINUTE, hour % 60)
                        calendar.timeInMillis
                    } ?: 0L
                    val activationCheckDate = firstEggDate + sPreference.activation * 24L * 60 * 60 * 1000
                    val hatchingCheckDate = firstEggDate + sPreference.hatching * 24L * 60 * 60 * 1000
                    val ringDate = firstEggDate + sPreference.ring * 24L * 60 * 60 * 1000
                    // Only 1, 2 and 3 match; any other value up to 10, such as 4, empties the
                    // list.
                    when (filterType.value) {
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
                        else -> {
                            false
                        }
                    }
                }
            }
        }
    }

}
