package app.adapters;

import com.dranolix.loftmanager.model.BirdAndTormeNix;

public final class BirdHistoryDiffCallback
extends t.y.b.q.e<BirdAndTormeNix> {
    @Override
    public boolean a(BirdAndTormeNix oldItem, BirdAndTormeNix newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem, newItem);
    }

    /**
     * Rows match by the nested race history id; the attached bird info plays no part in identity.
     */
    @Override
    public boolean b(BirdAndTormeNix oldItem, BirdAndTormeNix newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem.getTormeNixModel().getId(), newItem.getTormeNixModel().getId());
    }
}
