/*
 * Removes the tapped chip's name from the used names and redraws the category chips.
 */
package app.race.dialogs

import android.view.LayoutInflater
import android.view.View
import com.google.android.material.chip.ChipGroup
import com.dranolix.loftmanager.ui.clubs.createRace.CreateRaceFragment

class RacerChipRemoveListener(
    private val fragment: CreateRaceFragment,
    inflater: LayoutInflater,
    racersGroup: ChipGroup
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // The chip's tag is the value removed; if no entry equals it, the list stays the same.
        fragment.viewModel.usedNames.remove(view.tag)
        fragment.updateCategoryChips()
    }
}
