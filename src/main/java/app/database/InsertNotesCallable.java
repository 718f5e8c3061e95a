package app.database;

import com.dranolix.loftmanager.model.NotesModel;

import java.util.concurrent.Callable;

import p.r_2;

/**
 * Inserts one notes record through g on notesInsertionAdapter.
 */
public class InsertNotesCallable implements Callable {
    public final BirdDao database;
    public final NotesModel notes;

    public InsertNotesCallable(BirdDao database, NotesModel notes) {
        this.database = database;
        this.notes = notes;
    }

    @Override
    public Object call() throws Exception {
        this.database.database.c();

        r_2 result;
        try {
            this.database.notesInsertionAdapter.g(this.notes);
            this.database.database.j();
            result = r_2.a;
        } finally {
            this.database.database.f();
        }

        return result;
    }
}
