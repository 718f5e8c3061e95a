/*
 * Compares TormeNix models for a ListAdapter's DiffUtil. Rows are matched by id, and full equality
 * decides whether a matched row must be rebound.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.dranolix.loftmanager.model.TormeNixModel;

import kotlin.jvm.internal.Intrinsics;

public final class TormeNixDiffCallback
extends DiffUtil.ItemCallback<TormeNixModel> {
    @Override
    public boolean areContentsTheSame(TormeNixModel oldItem, TormeNixModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(TormeNixModel oldItem, TormeNixModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual is null-safe, so models without an id all match each other as one row.
        return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
    }
}
