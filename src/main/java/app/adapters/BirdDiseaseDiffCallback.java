package app.adapters;

import com.dranolix.loftmanager.model.BirdAndDisease;

public final class BirdDiseaseDiffCallback
extends t.y.b.q.e<BirdAndDisease> {
    @Override
    public boolean a(BirdAndDisease oldItem, BirdAndDisease newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem, newItem);
    }

    /**
     * Rows match by the disease model's id, so entries for the same disease count as one row even
     * with different birds.
     */
    @Override
    public boolean b(BirdAndDisease oldItem, BirdAndDisease newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem.getDiseaseModel().getId(), newItem.getDiseaseModel().getId());
    }
}
