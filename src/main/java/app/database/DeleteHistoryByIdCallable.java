package app.database;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Deletes one race history row by its id, using BirdDao's shared statement.
 */
public class DeleteHistoryByIdCallable implements Callable<Unit> {
    public final BirdDao birdDao;
    public final String id;

    public DeleteHistoryByIdCallable(BirdDao birdDao2, String str) {
        this.birdDao = birdDao2;
        this.id = str;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        FrameworkSQLiteStatement statement = this.birdDao.deleteHistoryByIdStatement.a();
        String str = this.id;
        if (str == null) {
            statement.k.bindNull(1);
        } else {
            statement.k.bindString(1, str);
        }
        this.birdDao.database.c();
        try {
            statement.a();
            this.birdDao.database.j();
            return Unit.a;
        } finally {
            this.birdDao.database.f();
            this.birdDao.deleteHistoryByIdStatement.d(statement);
        }
    }
}
