package app.adapters;

import com.dranolix.loftmanager.model.NotesModel;

public final class NotesDiffCallback
extends t.y.b.q.e<NotesModel> {
    @Override
    public boolean a(NotesModel oldItem, NotesModel newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem, newItem);
    }

    /**
     * Notes match by uptime, so two notes with an equal uptime count as one row.
     */
    @Override
    public boolean b(NotesModel oldItem, NotesModel newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return oldItem.getUptime() == newItem.getUptime();
    }
}
