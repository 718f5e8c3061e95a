package app.viewmodel;

import com.dranolix.loftmanager.model.PairModel;

import k.j.a.a;

/**
 * Handles one pair document change, either storing the document id on the pair or inserting the
 * pair locally.
 */
@p.v.j.a.e(c = "com.dranolix.loftmanager.MainActivityViewModel$listenDbDataForPair$1$1$1", f = "MainActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class PairChangeSuspend extends p.v.j.a.h implements p.x.c.p_2<r.a.v_2, p.v.d<? super p.r_2>, Object> {
    public final k.h.d.y.c change;
    public final PairModel pair;
    public final PairListener listener;

    @Override
    public final Object d(Object obj) {
        a.G3(obj);
        k.h.d.y.c it = this.change;
        p.x.d.j.d(it, "it");
        // removed documents are ignored
        if (it.a != ((k.h.d.y.c.a) null).REMOVED) {
            // An empty idRef means the pair has no document id yet, so its document id is passed
            // to updatePairIdRef and the pair is not inserted on this change.
            if (this.pair.getIdRef().length() == 0) {
                MainActivityViewModel viewModel = listener.viewModel;
                k.h.d.y.c current = this.change;
                p.x.d.j.d(current, "it");
                k.h.d.y.i document = current.b;
                p.x.d.j.d(document, "it.document");
                String documentId = document.c();
                p.x.d.j.d(documentId, "it.document.id");
                viewModel.updatePairIdRef(documentId, null);
            } else {
                // Pairs that already carry an idRef are inserted again on every added or modified
                // change.
                listener.viewModel.insertPair(this.pair);
            }
        }
        return p.r_2.a;
    }

    @Override
    public final Object q(Object obj, Object completion) {
        p.v.d cc = (p.v.d) completion;
        p.x.d.j.e(cc, "completion");
        k.h.d.y.c change = this.change;
        PairModel pair = this.pair;
        PairListener listener = this.listener;
        // q repeats the logic of d inline rather than calling d, so both copies must change
        // together.
        cc.a();
        p.r_2 unit = p.r_2.a;
        a.G3(unit);
        p.x.d.j.d(change, "it");
        if (change.a != ((k.h.d.y.c.a) null).REMOVED) {
            if (pair.getIdRef().length() == 0) {
                MainActivityViewModel viewModel = listener.viewModel;
                p.x.d.j.d(change, "it");
                k.h.d.y.i document = change.b;
                p.x.d.j.d(document, "it.document");
                String documentId = document.c();
                p.x.d.j.d(documentId, "it.document.id");
                viewModel.updatePairIdRef(documentId, null);
            } else {
                listener.viewModel.insertPair(pair);
            }
        }
        return unit;
    }

    public PairChangeSuspend(k.h.d.y.c change, PairModel pair, p.v.d completion, PairListener listener) {
        super(2, completion);
        this.change = change;
        this.pair = pair;
        this.listener = listener;
    }

    @Override
    public final p.v.d<p.r_2> b(Object obj, p.v.d<?> completion) {
        p.x.d.j.e(completion, "completion");
        PairChangeSuspend pairChangeSuspend = new PairChangeSuspend(change, pair, completion, listener);
        return (p.v.d<p.r_2>) (p.v.d) pairChangeSuspend;
    }
}
