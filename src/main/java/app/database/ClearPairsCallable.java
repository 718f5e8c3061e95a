/*
 * Callable that executes BirdDao's deleteAllBirdsStatement once, inside a transaction, and returns
 * Unit. It borrows the shared statement from BirdDao and gives it back afterwards, so repeated
 * calls reuse one compiled statement.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class ClearPairsCallable implements Callable {
    public final BirdDao database;

    public ClearPairsCallable(BirdDao database) {
        this.database = database;
    }

    @Override
    public Object call() throws Exception {

        // The statement is taken before beginTransaction() and released only after
        // endTransaction(), both in the finally block.
        SupportSQLiteStatement acquire = this.database.deleteAllBirdsStatement.acquire();
        this.database.database.beginTransaction();

        Unit result;
        try {
            acquire.executeUpdateDelete();
            // Only a delete that returned normally marks the transaction successful; an exception
            // skips this line, and endTransaction then rolls the delete back.
            this.database.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
            this.database.deleteAllBirdsStatement.release(acquire);
        }

        return result;
    }
}
