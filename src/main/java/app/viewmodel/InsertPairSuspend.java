/*
 * Coroutine body that inserts one PairModel into the local database inside a transaction. d
 * performs the insert. q repeats the same insert inline on the given completion rather than
 * running a copy. b creates a fresh instance bound to a completion without running it.
 */
package app.viewmodel;

import com.dranolix.loftmanager.model.PairModel;

import app.database.BirdDaoImpl;
import k.j.a.a;

@p.v.j.a.e(c = "com.dranolix.loftmanager.MainActivityViewModel$insertPairSuspend$2", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertPairSuspend extends p.v.j.a.h implements p.x.c.p_2<r.a.v_2, p.v.d<? super p.r_2>, Object> {
    public final MainActivityViewModel viewModel;
    public final PairModel pairModel;

    @Override
    public final Object d(Object obj) {
        a.G3(obj);

        BirdDaoImpl dao = (BirdDaoImpl) this.viewModel.database;
        dao.db.b();
        dao.db.c();
        try {
            dao.pairInsertionAdapter.g(this.pairModel);
            dao.db.j();
        } finally {
            // f is in finally, so it runs whether or not the insert or j throws.
            dao.db.f();
        }

        return p.r_2.a;

    }

    @Override
    public final Object q(Object obj, Object completion) {
        p.v.d cc = (p.v.d) completion;
        p.x.d.j.e(cc, "completion");
        MainActivityViewModel viewModel = this.viewModel;
        PairModel pairModel = this.pairModel;
        cc.a();
        p.r_2 unit = p.r_2.a;
        a.G3(unit);

        // The same sequence as in d, so any change to the insert must be made in both places.
        BirdDaoImpl dao = (BirdDaoImpl) viewModel.database;
        dao.db.b();
        dao.db.c();
        try {
            dao.pairInsertionAdapter.g(pairModel);
            dao.db.j();
        } finally {
            dao.db.f();
        }

        return unit;
    }

    public InsertPairSuspend(MainActivityViewModel viewModel, PairModel pairModel, p.v.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.pairModel = pairModel;
    }

    @Override
    public final p.v.d<p.r_2> b(Object obj, p.v.d<?> completion) {
        p.x.d.j.e(completion, "completion");
        // b only builds the bound copy; nothing is inserted here.
        InsertPairSuspend insertPairSuspend = new InsertPairSuspend(viewModel, pairModel, completion);
        return (p.v.d<p.r_2>) (p.v.d) insertPairSuspend;
    }
}
