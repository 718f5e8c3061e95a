package app.adapters;

import com.dranolix.loftmanager.model.races.ResultModel;

public final class ResultDiffCallback
extends t.y.b.q.e<ResultModel> {
    @Override
    public boolean a(ResultModel oldItem, ResultModel newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem, newItem);
    }

    /**
     * Rows match by the nested result's idRef, not by the wrapper model.
     */
    @Override
    public boolean b(ResultModel oldItem, ResultModel newItem) {
        p.x.d.j.e(oldItem, "oldItem");
        p.x.d.j.e(newItem, "newItem");
        return p.x.d.j.a(oldItem.getResult().getIdRef(), newItem.getResult().getIdRef());
    }
}
