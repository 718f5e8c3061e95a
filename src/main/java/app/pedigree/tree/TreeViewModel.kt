/*
 * Keeps pedigree notes for the signed-in user and holds an optional listener registration assigned
 * from outside. onCleared removes the registration only if one was set.
 */
package app.pedigree.tree

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.ListenerRegistration
import com.dranolix.loftmanager.model.PedigreeNotes

class TreeViewModel : ViewModel() {

    val pedigreeNotes: MutableLiveData<List<PedigreeNotes>> = MutableLiveData()

    var registration: ListenerRegistration? = null

    /**
     * Throws at construction if no user is signed in.
     */
    val userId: String = FirebaseAuth.getInstance().uid!!

    override fun onCleared() {
        if (registration != null) {
            registration!!.remove()
        }
    }
}
