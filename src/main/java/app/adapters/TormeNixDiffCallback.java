package app.adapters;

import com.dranolix.loftmanager.model.TormeNixModel;

public final class TormeNixDiffCallback
extends t.y.b.q.e<TormeNixModel> {
    @Override
    public boolean a(TormeNixModel oldItem, TormeNixModel newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem, newItem);
    }

    /**
     * Rows match by history id, so edits to other fields keep the same row.
     */
    @Override
    public boolean b(TormeNixModel oldItem, TormeNixModel newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem.getId(), newItem.getId());
    }
}
