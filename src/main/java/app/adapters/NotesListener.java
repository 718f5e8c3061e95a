/*
 * Callback that receives the note whose row button was tapped.
 */
package app.adapters;

import com.dranolix.loftmanager.model.NotesModel;

public interface NotesListener {
    void onNoteClick(NotesModel notes);
}
