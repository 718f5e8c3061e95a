package app.database;

import java.util.List;
import java.util.concurrent.Callable;

import p.r_2;

/**
 * Inserts the whole list through the f method of tormeNixInsertionAdapter, inside one c()/f()
 * bracket.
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
        this.database.database.c();

        r_2 result;
        try {
            this.database.tormeNixInsertionAdapter.f(this.pairs);
            this.database.database.j();
            result = r_2.a;
        } finally {
            this.database.database.f();
        }

        return result;
    }
}
