package app.database;

import java.util.concurrent.Callable;

import p.r_2;

public class ClearPairsCallable implements Callable {
    public final BirdDao database;

    public ClearPairsCallable(BirdDao database) {
        this.database = database;
    }

    @Override
    public Object call() throws Exception {

        // The statement is taken before c() and handed back with d only after f(), both in the
        // finally block.
        t.b0.a.f.f acquire = this.database.deleteAllBirdInfoStatement.a();
        this.database.database.c();

        r_2 result;
        try {
            acquire.a();
            this.database.database.j();
            result = r_2.a;
        } finally {
            this.database.database.f();
            this.database.deleteAllBirdInfoStatement.d(acquire);
        }

        return result;
    }
}
