/*
 * Holds the pair screen's state and writes pair links back into the signed-in user's Firestore
 * data. The two selected birds and the egg dates are LiveData for the screen to observe, while the
 * typed names are plain properties. updateFirstBird and updateSecondBird write the chosen pair
 * number onto the selected bird's document under User/{uid}/Birds. updateDeletedStatus overwrites
 * a pair's document in pairsRef. Every path is built from the uid read once at construction.
 */
package app.addpair

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.DeleteModel
import com.dranolix.loftmanager.model.PairModel

class AddPairViewModel : ViewModel() {
    private val db: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Read once with !!, so creating this ViewModel with no signed-in user throws a
     * NullPointerException. A later change of user does not update it or pairsRef.
     */
    val uid: String = FirebaseAuth.getInstance().uid!!
    val pairsRef: CollectionReference = db.collection("User")
        .document(uid).collection("Pairs")

    var pair: PairModel? = null

    val firstBird = MutableLiveData<BirdInfo?>(null)
    val secondBird = MutableLiveData<BirdInfo?>(null)

    var ringNumber: String = ""
        get() = field
        set(value) {
            field = value
        }

    var birdName: String = ""
        get() = field
        set(value) {
            field = value
        }

    val firstTimestamp = MutableLiveData<Long?>(null)
    val secondTimestamp = MutableLiveData<Long?>(null)

    // The names the pair screen uses: the first bird, typed name and pair update are the father's,
    // the second ones the mother's; the timestamps are the first and second egg dates.
    val fatherBird get() = firstBird
    val motherBird get() = secondBird
    val fatherName get() = ringNumber
    fun setFatherName(name: String) { ringNumber = name }
    val motherName get() = birdName
    fun setMotherName(name: String) { birdName = name }
    val firstEggDate get() = firstTimestamp
    val secondEggDate get() = secondTimestamp
    fun updateFatherPairs(pairModel: PairModel) = updateFirstBird(pairModel)
    fun updateMotherPairs(pairModel: PairModel) = updateSecondBird(pairModel)


    /**
     * Does nothing when no first bird is selected. Otherwise it writes pairModel.pairNo into that
     * bird's pairNumber and a server-side timestamp into uptime, and leaves the bird's other
     * fields as they are. The write runs asynchronously, and nothing here waits for its result.
     */
    fun updateFirstBird(pairModel: PairModel) {
        if (firstBird.value != null) {
            run {
                val map: MutableMap<String, Any?> = HashMap<String, Any?>()
                map["uptime"] = FieldValue.serverTimestamp()
                map["pairNumber"] = pairModel.pairNo
                // update fails instead of creating a document if no Birds document has this idRef.
                db.collection("User")
                    .document(uid).collection("Birds")
                    .document(firstBird.value!!.idRef).update(map)
            }
        }
    }

    /**
     * Same write as updateFirstBird, aimed at the bird held in secondBird.
     */
    fun updateSecondBird(pairModel: PairModel) {
        if (secondBird.value != null) {
            run {
                val map: MutableMap<String, Any?> = HashMap<String, Any?>()
                map["uptime"] = FieldValue.serverTimestamp()
                map["pairNumber"] = pairModel.pairNo
                db.collection("User")
                    .document(uid).collection("Birds")
                    .document(secondBird.value!!.idRef).update(map)
            }
        }
    }

    /** The pair list's delete for one pair: its cloud document becomes a DeleteModel tombstone. */
    fun updateDeletedStatus(pairModel: PairModel) {
        // set without merge options replaces every field of the pair document, so only the fields
        // of a fresh DeleteModel remain.
        pairsRef.document(pairModel.idRef).set(DeleteModel())
    }
}
