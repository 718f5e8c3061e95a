package app.viewmodel;

import com.dranolix.loftmanager.model.PairModel;

import java.util.Iterator;

/**
 * Listens to pair documents and launches one PairChangeSuspend on viewModel.scope per change in a
 * snapshot.
 */
public final class PairListener<T> implements k.h.d.y.j {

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
                Object converted = change.b.d(PairModel.class);
                p.x.d.j.d(converted, "it.document.toObject(PairModel::class.java)");

                // Removed documents are converted here too, and PairChangeSuspend skips them.
                p.a.a.a.w0.m.n1.c.K(viewModel.scope, null, null, new PairChangeSuspend(change, (PairModel) converted, null, this), 3, null);
            }
        }
    }

    public PairListener(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }
}
