/*
 * Callable that writes every element of a list through tormeNixInsertionAdapter within a single
 * transaction and returns Unit, so the whole list commits together.
 */
package app.database;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts the whole list through the insert method of tormeNixInsertionAdapter, inside one
 * transaction.
 */
public class InsertPairsCallable implements Callable {
    public final BirdDao database;
    public final List pairs;

    public InsertPairsCallable(BirdDao database, List pairs) {
        this.database = database;
        this.pairs = pairs;
    }

    @Override
    public Object call() throws Exception {
        this.database.database.beginTransaction();

        Unit result;
        try {
            // All elements share one transaction, so if inserting any element throws, none of the
            // list is committed.
            this.database.tormeNixInsertionAdapter.insert(this.pairs);
            this.database.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }

        return result;
    }
}
