package app.viewmodel;

import com.dranolix.loftmanager.model.BirdInfo;

import java.util.Iterator;

/**
 * Listens to bird documents and launches one coroutine on viewModel.scope for each change in a
 * snapshot.
 */
public final class BirdInfoListener<T> implements k.h.d.y.j {

    public final MainActivityViewModel viewModel;

    @Override
    public void a(Object value, k.h.d.y.n error) {
        k.h.d.y.a0 snapshot = (k.h.d.y.a0) value;
        // A null snapshot applies nothing, and the error argument is never read.
        if (snapshot != null) {
            Iterable documentChanges = snapshot.c();
            p.x.d.j.d(documentChanges, "value.documentChanges");
            Iterator it = documentChanges.iterator();
            while (it.hasNext()) {
                k.h.d.y.c change = (k.h.d.y.c) it.next();
                p.x.d.j.d(change, "it");
                // Every change is converted, including removals, before the coroutine decides what
                // to do with it.
                Object converted = change.b.d(BirdInfo.class);
                p.x.d.j.d(converted, "it.document.toObject(BirdInfo::class.java)");
                BirdInfo birdInfo = (BirdInfo) converted;

                p.a.a.a.w0.m.n1.c.K(viewModel.scope, null, null, new BirdInfoUpdateCoroutine
                (change, birdInfo, null, this), 3, null);
            }
        }
    }

    public BirdInfoListener(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }
}
