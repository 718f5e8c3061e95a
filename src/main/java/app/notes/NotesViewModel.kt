/*
 * Saves notes for the signed-in user by passing them to the Dao in a main-dispatcher coroutine.
 * When asked, it then appends the same object to the notes array of the user's Firestore document.
 */
package app.notes

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.NotesModel
import app.database.Dao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotesViewModel(private val database: Dao, application: Application) :
    AndroidViewModel(application) {

    val userId = FirebaseAuth.getInstance().uid!!
    private var viewModelJob = Job()
    private val viewModelScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job stops any addNotes coroutine still running after the view model is
        // cleared.
        viewModelJob.cancel()
    }


    fun addNotes(notes: NotesModel, onFireBase: Boolean) {
        viewModelScope.launch {
            database.insertNotes(notes)
            if(onFireBase)
                // arrayUnion skips elements already equal to one in the array.
                FirebaseFirestore.getInstance().collection("User").document(userId)
                        .update("notes", FieldValue.arrayUnion(notes))
        }
    }
}
