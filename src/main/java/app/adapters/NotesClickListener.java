/*
 * Carries one note and its NotesListener, so a tap on that note's button reports exactly that
 * note; the tapped view is ignored.
 */
package app.adapters;

import android.view.View;

import com.dranolix.loftmanager.model.NotesModel;

public final class NotesClickListener implements View.OnClickListener {

    public final NotesListener listener;

    public final NotesModel notes;

    @Override
    public final void onClick(View view) {
        listener.onNoteClick(notes);
    }

    public NotesClickListener(NotesListener listener, NotesModel note) {
        this.listener = listener;
        notes = note;
    }
}
