package app.database;

import java.util.concurrent.Callable;

import p.r_2;

public class ClearRacesCallable implements Callable {
    public final BirdDao database;

    public ClearRacesCallable(BirdDao database) {
        this.database = database;
    }

    @Override
    public Object call() throws Exception {

        // The deleteAllFollowUpStatement is taken first and always handed back with d after f(),
        // even when the delete throws.
        t.b0.a.f.f acquire = this.database.deleteAllFollowUpStatement.a();
        this.database.database.c();

        r_2 result;
        try {
            acquire.a();
            this.database.database.j();
            result = r_2.a;
        } finally {
            this.database.database.f();
            this.database.deleteAllFollowUpStatement.d(acquire);
        }

        return result;
    }
}
