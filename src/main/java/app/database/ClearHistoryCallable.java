package app.database;

import java.util.concurrent.Callable;

import p.r_2;

public class ClearHistoryCallable implements Callable {
    public final BirdDao database;

    public ClearHistoryCallable(BirdDao database) {
        this.database = database;
    }

    @Override
    public Object call() throws Exception {

        // The deleteAllDiseaseStatement is taken first and always handed back with d after f(),
        // even when the delete throws.
        t.b0.a.f.f acquire = this.database.deleteAllDiseaseStatement.a();
        this.database.database.c();

        r_2 result;
        try {
            acquire.a();
            this.database.database.j();
            result = r_2.a;
        } finally {
            this.database.database.f();
            this.database.deleteAllDiseaseStatement.d(acquire);
        }

        return result;
    }
}
