/*
 * Callable that runs BirdDao's deleteAllDiseasesStatement once, inside its own transaction, and
 * returns Unit. The statement is borrowed from BirdDao and handed back afterwards, so the same
 * compiled statement can be reused by later calls.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ClearHistoryCallable implements Callable {
    public final BirdDao database;

    public ClearHistoryCallable(BirdDao database) {
        this.database = database;
    }

    @Override
    public Object call() throws Exception {

        // The deleteAllDiseasesStatement is taken first and always released after
        // endTransaction(), even when the delete throws.
        SupportSQLiteStatement acquire = this.database.deleteAllDiseasesStatement.acquire();
        this.database.database.beginTransaction();

        Unit result;
        try {
            acquire.executeUpdateDelete();
            // This is reached only if the delete did not throw; otherwise endTransaction in the
            // finally block rolls the delete back and the exception leaves call().
            this.database.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
            this.database.deleteAllDiseasesStatement.release(acquire);
        }

        return result;
    }
}
