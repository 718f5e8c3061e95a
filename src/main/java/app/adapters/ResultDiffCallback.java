/*
 * Compares result entries for a ListAdapter's DiffUtil. Rows are matched by the idRef of the
 * nested result, and a matched row is rebound only when the entries are not equal as a whole.
 */
package app.adapters;

import com.dranolix.loftmanager.model.races.ResultModel;

public final class ResultDiffCallback
extends androidx.recyclerview.widget.DiffUtil.ItemCallback<ResultModel> {
    @Override
    public boolean areContentsTheSame(ResultModel oldItem, ResultModel newItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(ResultModel oldItem, ResultModel newItem) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual is null-safe, so entries whose nested result has a null idRef all count as the
        // same row.
        return kotlin.jvm.internal.Intrinsics.areEqual(oldItem.getResult().getIdRef(), newItem.getResult().getIdRef());
    }
}
