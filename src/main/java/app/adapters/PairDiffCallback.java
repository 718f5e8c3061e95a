package app.adapters;

import com.dranolix.loftmanager.model.PairAndParents;

public final class PairDiffCallback
extends t.y.b.q.e<PairAndParents> {
    @Override
    public boolean a(PairAndParents oldItem, PairAndParents newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem, newItem);
    }

    /**
     * Rows match by the pair model's idRef only; parent data is not part of the identity.
     */
    @Override
    public boolean b(PairAndParents oldItem, PairAndParents newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem.getPairModel().getIdRef(), newItem.getPairModel().getIdRef());
    }

    /**
     * No change payload is produced for a changed pair.
     */
    @Override
    public Object c(PairAndParents oldItem, PairAndParents newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return null;
    }
}
