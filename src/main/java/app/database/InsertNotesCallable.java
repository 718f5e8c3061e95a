/*
 * Callable that inserts the notes record given at construction inside a BirdDao transaction and
 * returns Unit, so the insert either commits as a whole or not at all.
 */
package app.database;

import com.dranolix.loftmanager.model.NotesModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one notes record through insert on notesInsertionAdapter.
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
        this.database.database.beginTransaction();

        Unit result;
        try {
            this.database.notesInsertionAdapter.insert(this.notes);
            // The transaction is marked successful only after the insert returns; if the insert
            // throws, endTransaction in the finally block rolls it back and the exception
            // propagates out of call().
            this.database.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }

        return result;
    }
}
