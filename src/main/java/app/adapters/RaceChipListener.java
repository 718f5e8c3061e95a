/*
 * Reacts to a change of the checked chip in a pending-request row. It finds the checked chip
 * inside the holder's tagGroup and passes that chip's tag, as text, with the row's race to
 * setCatColor on the same holder.
 */
package app.adapters;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.dranolix.loftmanager.model.races.RaceModel;

public final class RaceChipListener implements ChipGroup.OnCheckedChangeListener {
    public final PendingRequestAdapter.PendingRequestViewHolder owner;
    public final RaceModel race;

    @Override
    public final void onCheckedChanged(ChipGroup group, int checkedId) {
        Chip chip = (Chip) this.owner.binding.tagGroup.findViewById(checkedId);
        // When the checked chip is cleared, checkedId is View.NO_ID, findViewById returns null,
        // and nothing is recoloured. A found chip must carry a tag, because toString() is called
        // on it.
        if (chip != null) {
            PendingRequestAdapter.PendingRequestViewHolder holder = this.owner;
            holder.setCatColor(holder.binding, this.race, chip.getTag().toString());
        }
    }

    public RaceChipListener(PendingRequestAdapter.PendingRequestViewHolder holder, RaceModel race) {
        this.owner = holder;
        this.race = race;
    }
}
