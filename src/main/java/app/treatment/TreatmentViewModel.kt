/*
 * Edits the treatment history of the selected bird, held as an encoded string, and writes it to
 * the bird's Firestore document under the signed-in user. Callers must set selectedBird, and for
 * deletion also selectedDisease, before calling updateTreatment.
 */
package app.treatment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.DiseaseModel
import com.dranolix.loftmanager.model.parcelDisease
import com.dranolix.loftmanager.model.reParcelDisease

class TreatmentViewModel() : ViewModel() {

    var selectedBird: BirdInfo? = null
    var selectedDisease: DiseaseModel? = null
    val firestore = FirebaseFirestore.getInstance()
    var date = MutableLiveData(System.currentTimeMillis())


    val userId = FirebaseAuth.getInstance().uid!!

    fun updateTreatment(diseaseModel: DiseaseModel, isDelete: Boolean): BirdInfo {
        var newH = ""
        if (!isDelete) {
            if (selectedBird!!.treatmentHistory.isNotEmpty()) {
                val disArr = selectedBird!!.treatmentHistory.reParcelDisease().toMutableList()
                // Any entry with the same id is dropped before the new one is appended, so an edit
                // replaces it: history A,B updated with a new B becomes A,B(new), and updated with
                // C becomes A,B,C.
                val toRemove =
                    disArr.filter { it.id == diseaseModel.id }
                if (toRemove.isNotEmpty())
                    disArr.removeAll(toRemove)
                disArr.add(diseaseModel)
                newH = disArr.parcelDisease()!!
            } else {
                newH = listOf(diseaseModel).parcelDisease()!!
            }
        } else {
            if (selectedBird!!.treatmentHistory.isNotEmpty()) {
                val disArr = selectedBird!!.treatmentHistory.reParcelDisease().toMutableList()
                disArr.remove(selectedDisease!!)
                // Removing the last entry leaves newH empty, so the stored history becomes an
                // empty string.
                if (disArr.isNotEmpty()) {
                    newH = disArr.parcelDisease()!!
                }
            }
        }
        firestore.collection("User")
            .document(userId)
            .collection("Birds")
            .document(selectedBird!!.idRef).update(mapOf(
                Pair("treatmentHistory", newH),
                Pair("uptime", FieldValue.serverTimestamp())
            )
        )

        // The local copy changes at once without waiting for the write, whose result is not
        // observed.
        selectedBird!!.treatmentHistory = newH

        return selectedBird!!
    }

}
