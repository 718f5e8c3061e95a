/*
 * Coroutine body that stores one bird in the local database and rebuilds its disease rows. It
 * inserts the bird in a transaction and deletes the diseases recorded under the bird's idRef. When
 * the treatment history text is non-empty, it parses that text with reParcelDisease and inserts
 * the resulting diseases in a second transaction. d does this work; b and q create a fresh
 * instance bound to a completion, and q also runs d on it at once.
 */
package app.viewmodel;

import com.dranolix.loftmanager.model.BirdInfo;
import com.dranolix.loftmanager.model.DiseaseModel;
import com.dranolix.loftmanager.model.DiseaseModelKt;

import java.util.List;

import app.database.BirdDaoImpl;
import k.j.a.a;

@p.v.j.a.e(c = "com.dranolix.loftmanager.MainActivityViewModel$insertBirdInfoSuspend$2", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertBirdInfoSuspend extends p.v.j.a.h implements p.x.c.p_2<r.a.v_2, p.v.d<? super p.r_2>, Object> {
    public final MainActivityViewModel viewModel;
    public final BirdInfo birdInfo;

    @Override
    public final Object d(Object obj) {
        a.G3(obj);
        // insert the bird inside a single transaction
        BirdDaoImpl dao = (BirdDaoImpl) this.viewModel.database;
        dao.db.b();
        dao.db.c();
        try {
            dao.birdInsertionAdapter.g(this.birdInfo);
            dao.db.j();
        } finally {
            // f sits in finally, so it is reached even when the insert or j throws.
            dao.db.f();
        }

        // The old disease rows are deleted even when the new history is empty, so clearing a
        // bird's history also clears its diseases.
        String firestoreRef = this.birdInfo.getIdRef();
        ((BirdDaoImpl) this.viewModel.database).deleteDiseasesOfBird(firestoreRef);

        // now split treatment history and insert diseases into database
        if (this.birdInfo.getTreatmentHistory().length() > 0) {
            List<DiseaseModel> diseases = DiseaseModelKt.reParcelDisease(this.birdInfo.getTreatmentHistory());
            BirdDaoImpl diseaseDao = (BirdDaoImpl) this.viewModel.database;
            diseaseDao.db.b();
            diseaseDao.db.c();
            try {
                diseaseDao.diseaseInsertionAdapter.f(diseases);
                diseaseDao.db.j();
            } finally {
                // f runs in finally here too, so a failed disease insert still reaches it.
                diseaseDao.db.f();
            }
        }
        return p.r_2.a;
    }

    @Override
    public final Object q(Object obj, Object completion) {
        p.v.d cc = (p.v.d) completion;
        p.x.d.j.e(cc, "completion");
        // q ignores its first argument, copies this block onto the given completion, runs d
        // immediately and returns the same value d returns.
        InsertBirdInfoSuspend insertBirdInfoSuspend = new InsertBirdInfoSuspend(viewModel, birdInfo, cc);
        p.r_2 unit = p.r_2.a;
        insertBirdInfoSuspend.d(unit);
        return unit;
    }

    public InsertBirdInfoSuspend(MainActivityViewModel viewModel, BirdInfo birdInfo, p.v.d completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.birdInfo = birdInfo;
    }

    @Override
    public final p.v.d<p.r_2> b(Object obj, p.v.d<?> completion) {
        p.x.d.j.e(completion, "completion");
        // b only creates the bound copy; it does not run d.
        InsertBirdInfoSuspend insertBirdInfoSuspend = new InsertBirdInfoSuspend(viewModel, birdInfo, completion);
        return (p.v.d<p.r_2>) (p.v.d) insertBirdInfoSuspend;
    }
}
