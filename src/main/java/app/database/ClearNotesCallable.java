package app.database;

import java.util.concurrent.Callable;

import p.r_2;

public class ClearNotesCallable implements Callable {
    public final BirdDao database;

    public ClearNotesCallable(BirdDao database) {
        this.database = database;
    }

    @Override
    public Object call() throws Exception {

        // The deleteAllHistoryStatement is taken first and always handed back with d after f(),
        // even if execution fails.
        t.b0.a.f.f acquire = this.database.deleteAllHistoryStatement.a();
        this.database.database.c();

        r_2 result;
        try {
            acquire.a();
            this.database.database.j();
            result = r_2.a;
        } finally {
            this.database.database.f();
            this.database.deleteAllHistoryStatement.d(acquire);
        }

        return result;
    }
}
