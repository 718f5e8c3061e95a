package app.adapters;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

public final class RacerDiffCallback
extends t.y.b.q.e<RacerModelSmall> {
    @Override
    public boolean a(RacerModelSmall oldItem, RacerModelSmall newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem, newItem);
    }

    /**
     * Rows match by racer uid, regardless of changes to other fields.
     */
    @Override
    public boolean b(RacerModelSmall oldItem, RacerModelSmall newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem.getUid(), newItem.getUid());
    }
}
