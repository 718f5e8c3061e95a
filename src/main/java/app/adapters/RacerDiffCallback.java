/*
 * Compares racer entries for a ListAdapter's DiffUtil. The uid decides whether two entries are the
 * same row, and full equality decides whether that row needs rebinding.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.dranolix.loftmanager.model.races.RacerModelSmall;

import kotlin.jvm.internal.Intrinsics;

public final class RacerDiffCallback
extends DiffUtil.ItemCallback<RacerModelSmall> {
    @Override
    public boolean areContentsTheSame(RacerModelSmall oldItem, RacerModelSmall newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(RacerModelSmall oldItem, RacerModelSmall newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual is null-safe, so racers with a null uid all match one another.
        return Intrinsics.areEqual(oldItem.getUid(), newItem.getUid());
    }
}
