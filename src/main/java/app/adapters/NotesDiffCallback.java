/*
 * Compares notes for a ListAdapter's DiffUtil. The uptime value serves as each note's identity,
 * and equals on the whole note decides whether a matched row has to be redrawn.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import com.dranolix.loftmanager.model.NotesModel;

public final class NotesDiffCallback
extends DiffUtil.ItemCallback<NotesModel> {
    @Override
    public boolean areContentsTheSame(NotesModel oldItem, NotesModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(NotesModel oldItem, NotesModel newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // Two notes with the same uptime are treated as one row, so only the content check can
        // tell them apart.
        return oldItem.getUptime() == newItem.getUptime();
    }
}
