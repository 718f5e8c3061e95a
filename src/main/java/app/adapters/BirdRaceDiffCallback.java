/*
 * Compares BirdInfoRace items for a ListAdapter's DiffUtil. The idRef decides whether two items
 * are the same row. Full equality decides whether that row must be rebound. No partial-change
 * payload is ever produced.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.dranolix.loftmanager.model.races.BirdInfoRace;

import kotlin.jvm.internal.Intrinsics;

public final class BirdRaceDiffCallback
extends DiffUtil.ItemCallback<BirdInfoRace> {
    @Override
    public boolean areContentsTheSame(BirdInfoRace oldItem, BirdInfoRace newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(BirdInfoRace oldItem, BirdInfoRace newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Intrinsics.areEqual is null-safe, so two items with null idRef count as the same row.
        return Intrinsics.areEqual(oldItem.getIdRef(), newItem.getIdRef());
    }

    @Override
    public Object getChangePayload(BirdInfoRace oldItem, BirdInfoRace newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Returning null means a changed row is rebound in full through onBindViewHolder rather
        // than with a partial payload.
        return null;
    }
}
