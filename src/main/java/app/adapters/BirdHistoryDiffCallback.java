/*
 * Tells a ListAdapter's DiffUtil how to compare bird history entries. Rows are matched by the id
 * of the TormeNix model inside each entry, and a matched row is rebound only when the entries are
 * not equal as a whole.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import com.dranolix.loftmanager.model.BirdAndTormeNix;

public final class BirdHistoryDiffCallback
extends DiffUtil.ItemCallback<BirdAndTormeNix> {
    @Override
    public boolean areContentsTheSame(BirdAndTormeNix oldItem, BirdAndTormeNix newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(BirdAndTormeNix oldItem, BirdAndTormeNix newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Objects.equals counts two null ids as equal, so entries whose TormeNix model has no id
        // all match one another.
        return Objects.equals(oldItem.getTormeNixModel().getId(), newItem.getTormeNixModel().getId());
    }
}
