/*
 * Tells a ListAdapter's DiffUtil how to compare two bird-and-disease entries. Rows are matched by
 * the disease model's id, and the whole entry's equals decides whether a matched row has to be
 * rebound.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import com.dranolix.loftmanager.model.BirdAndDisease;

public final class BirdDiseaseDiffCallback
extends DiffUtil.ItemCallback<BirdAndDisease> {
    @Override
    public boolean areContentsTheSame(BirdAndDisease oldItem, BirdAndDisease newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(BirdAndDisease oldItem, BirdAndDisease newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Objects.equals counts two null ids as equal, so any entries whose disease has no id are
        // all treated as the same row.
        return Objects.equals(oldItem.getDiseaseModel().getId(), newItem.getDiseaseModel().getId());
    }
}
