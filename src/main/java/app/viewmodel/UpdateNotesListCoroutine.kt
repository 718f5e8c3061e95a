/*
 * Builds the notes list published to viewModel.notes. With no incoming notes it publishes
 * updatedNotes unchanged. Otherwise it appends every incoming note whose uptime finds no existing
 * rows in the database, then publishes the list.
 */
package app.viewmodel

import com.dranolix.loftmanager.model.NotesModel

class UpdateNotesListCoroutine(
    val viewModel: MainActivityViewModel,
    val notes: List<NotesModel>?,
    val updatedNotes: MutableList<NotesModel>,
) {

    suspend fun invokeSuspend() {
        if (notes == null) {
            viewModel.notes.value = updatedNotes
        } else {
            for (note in notes!!) {
                val notesData = viewModel.database.getNotesClubWise(note.uptime)
                if (notesData.isNullOrEmpty()) {
                    // updatedNotes is changed in place, so the caller's list grows. An incoming
                    // note that appears twice is appended twice.
                    updatedNotes.add(note)
                }

            }
            viewModel.notes.value = updatedNotes

        }
    }


}
