/*
 * Callable that executes BirdDao's deleteAllPairsStatement once, inside its own transaction, and
 * returns Unit. The shared statement is acquired from BirdDao and released back to it afterwards,
 * so later calls can reuse it.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ClearRacesCallable implements Callable {
    public final BirdDao database;

    public ClearRacesCallable(BirdDao database) {
        this.database = database;
    }

    @Override
    public Object call() throws Exception {

        // The deleteAllPairsStatement is taken first and always released after
        // endTransaction(), even when the delete throws.
        SupportSQLiteStatement acquire = this.database.deleteAllPairsStatement.acquire();
        this.database.database.beginTransaction();

        Unit result;
        try {
            acquire.executeUpdateDelete();
            // If the delete throws, this line is skipped and endTransaction in the finally block
            // rolls the delete back before the exception propagates.
            this.database.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
            this.database.deleteAllPairsStatement.release(acquire);
        }

        return result;
    }
}
