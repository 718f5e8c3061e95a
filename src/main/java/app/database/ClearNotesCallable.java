/*
 * Callable that runs BirdDao's deleteAllHistoryStatement once, inside its own transaction, and
 * returns Unit. The statement is borrowed from BirdDao for the call and returned to it afterwards,
 * so it can be reused.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ClearNotesCallable implements Callable {
    public final BirdDao database;

    public ClearNotesCallable(BirdDao database) {
        this.database = database;
    }

    @Override
    public Object call() throws Exception {

        // The deleteAllHistoryStatement is taken first and always released after
        // endTransaction(), even if execution fails.
        SupportSQLiteStatement acquire = this.database.deleteAllHistoryStatement.acquire();
        this.database.database.beginTransaction();

        Unit result;
        try {
            acquire.executeUpdateDelete();
            // The transaction is marked successful only after the delete returns normally; a
            // failure skips this line, so endTransaction discards the delete.
            this.database.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
            this.database.deleteAllHistoryStatement.release(acquire);
        }

        return result;
    }
}
