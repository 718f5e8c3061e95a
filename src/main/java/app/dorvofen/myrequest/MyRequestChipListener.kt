/*
 * Turns a checked category chip into a category assignment for the request shown, using the
 * fragment's view model and shared view model.
 */
package app.dorvofen.myrequest

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.dranolix.loftmanager.ui.dorvoFen.myRequest.MyRequestFragment

class MyRequestChipListener(private val fragment: MyRequestFragment) : ChipGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        group.findViewById<Chip>(checkedId)?.let { chipCategorySelect ->
            if (chipCategorySelect.tag == fragment.viewModel.currentData.cat)
                return
            fragment.sharedViewModel.assignCat(
                cat = chipCategorySelect.tag as String,
                resID = fragment.viewModel.currentData.idRef
            )
        }
    }
}
