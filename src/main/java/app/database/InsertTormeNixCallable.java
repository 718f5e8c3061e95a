/*
 * Callable that inserts the one TormeNixModel given at construction through BirdDao's
 * tormeNixInsertionAdapter, inside a transaction, and returns Unit.
 */
package app.database;

import com.dranolix.loftmanager.model.TormeNixModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one history record through insert on tormeNixInsertionAdapter.
 */
public class InsertTormeNixCallable implements Callable {
    public final BirdDao database;
    public final TormeNixModel history;

    public InsertTormeNixCallable(BirdDao database, TormeNixModel history) {
        this.database = database;
        this.history = history;
    }

    @Override
    public Object call() throws Exception {
        this.database.database.beginTransaction();

        Unit result;
        try {
            this.database.tormeNixInsertionAdapter.insert(this.history);
            // The transaction is committed only when insert returns normally; a failure leaves it
            // unmarked, so endTransaction discards the write and call() throws.
            this.database.database.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            this.database.database.endTransaction();
        }

        return result;
    }
}
