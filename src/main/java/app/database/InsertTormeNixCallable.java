package app.database;

import com.dranolix.loftmanager.model.TormeNixModel;

import java.util.concurrent.Callable;

import p.r_2;

/**
 * Inserts one history record through g on tormeNixInsertionAdapter.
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
        this.database.database.c();

        r_2 result;
        try {
            this.database.tormeNixInsertionAdapter.g(this.history);
            this.database.database.j();
            result = r_2.a;
        } finally {
            this.database.database.f();
        }

        return result;
    }
}
