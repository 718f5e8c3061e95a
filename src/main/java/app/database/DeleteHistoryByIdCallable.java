/*
 * Deletes one race history row by id when BirdDao.deleteTormeNixById hands this callable to
 * CoroutinesRoom.execute. It binds the id to the DAO's shared statement, runs the delete in a
 * transaction, and releases the statement in the finally, the same way the DAO's blocking deletes
 * do.
 */
package app.database;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public class DeleteHistoryByIdCallable implements Callable<Unit> {
    public final BirdDao birdDao;
    public final String id;

    public DeleteHistoryByIdCallable(BirdDao birdDao2, String str) {
        this.birdDao = birdDao2;
        this.id = str;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        SupportSQLiteStatement statement = this.birdDao.deleteHistoryByIdStatement.acquire();
        String str = this.id;
        if (str == null) {
            // A null id binds NULL, which matches no row.
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        this.birdDao.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.birdDao.database.setTransactionSuccessful();
            // Unit is returned after setTransactionSuccessful(), and the finally still ends the
            // transaction and releases the statement.
            return Unit.INSTANCE;
        } finally {
            this.birdDao.database.endTransaction();
            this.birdDao.deleteHistoryByIdStatement.release(statement);
        }
    }
}
