/*
 * Compares pair-and-parents entries for a ListAdapter's DiffUtil. Rows are matched by the pair
 * model's idRef, and a matched row is rebound when the entries differ as a whole. No partial
 * payload is produced, so every change redraws the full row.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import com.dranolix.loftmanager.model.PairAndParents;

public final class PairDiffCallback
extends DiffUtil.ItemCallback<PairAndParents> {
    @Override
    public boolean areContentsTheSame(PairAndParents oldItem, PairAndParents newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(PairAndParents oldItem, PairAndParents newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Objects.equals lets entries whose pair has a null idRef match each other as one row.
        return Objects.equals(oldItem.getPairModel().getIdRef(), newItem.getPairModel().getIdRef());
    }

    @Override
    public Object getChangePayload(PairAndParents oldItem, PairAndParents newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // A null payload makes RecyclerView rebind changed rows in full.
        return null;
    }
}
