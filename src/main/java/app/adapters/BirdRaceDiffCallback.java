package app.adapters;

import com.dranolix.loftmanager.model.races.BirdInfoRace;

public final class BirdRaceDiffCallback
extends t.y.b.q.e<BirdInfoRace> {
    @Override
    public boolean a(BirdInfoRace oldItem, BirdInfoRace newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem, newItem);
    }

    /**
     * Rows match by idRef, whatever else in the bird record changes.
     */
    @Override
    public boolean b(BirdInfoRace oldItem, BirdInfoRace newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem.getIdRef(), newItem.getIdRef());
    }

    /**
     * No payload is returned, so a changed row gets no partial-update data.
     */
    @Override
    public Object c(BirdInfoRace oldItem, BirdInfoRace newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return null;
    }
}
