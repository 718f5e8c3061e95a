/*
 * A bottom sheet that links a race result to a bird and edits the result's inner and outer tags.
 * It reads the result from its arguments and fills the tag fields. It builds one chip per
 * candidate bird in the result's category: for admins, all birds with the result's uid; otherwise,
 * the user's own birds. The chip of the bird already linked starts checked. The button moves the
 * RaceBirds "resid" link to the chosen bird, clears it on the previous bird, and writes birdID and
 * both tags to the result document.
 */
package app.race.tag

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.BirdInfoRace
import com.dranolix.loftmanager.model.races.FinalResultModel
import app.approval.RaceDetailViewModel
import app.databinding.ChipFilterBinding as DialogSelectBirdDetailsBinding

class SelectBirdDetailsDialog : BottomSheetDialogFragment() {

    val viewModel: RaceDetailViewModel by activityViewModels()
    lateinit var binding: DialogSelectBirdDetailsBinding
    private lateinit var result: FinalResultModel
    private var showBirds: List<BirdInfoRace> = emptyList()
    val birds: List<BirdInfoRace> get() = showBirds

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DialogSelectBirdDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.let {
            // The dialog must be created with a FinalResultModel under "FINAL_RESULT_MODEL",
            // because the lines below read result unconditionally.
            result = it.getParcelable<FinalResultModel>("FINAL_RESULT_MODEL")!!
        }
        // The fields start from the result's own tags; a linked bird's outer tag may replace the
        // outer one below.
        binding.textLayoutInnerTag.setText(result.ir)
        binding.textLayoutOuterTagNo.setText(result.or)

        // 1. Determine the source list
        if (viewModel.isAdmin) {
            // Filter Global list
            val globalFiltered =
                viewModel.allBirdsLive.value?.filter { it.uid == result.uid }
            // A missing or empty list gives no chips. Otherwise only same-category birds stay:
            // three birds with this uid, one in the result's category, give one chip.
            showBirds = if (globalFiltered?.isNotEmpty() == true) {
                globalFiltered.filter { it.cat == result.cat }
            } else emptyList()
        } else {
            // Filter INDV list
            val personalFiltered = viewModel.birdsByUidLive.value?.values
            // Here every bird in the user's map is a candidate, narrowed only by category.
            showBirds = if (personalFiltered?.isNotEmpty() == true) {
                personalFiltered.filter { it.cat == result.cat }
            } else emptyList()
        }

        val chipGroup = binding.chipGroupDialog
        val inflater = LayoutInflater.from(chipGroup.context)

        // 2. Prepare View list
        val chipsToDisplay = showBirds.map { bird ->
            val chip = inflater.inflate(R.layout.bird_chip, chipGroup, false) as Chip
            // The label is ring number and year joined by a slash. The tag holds the bird id that
            // the listener and the save button read back.
            chip.text = "${bird.ringNo}/${bird.year}"
            chip.tag = bird.idRef

            // If this chip is the stored bird and it has an outer tag, show that tag
            if (bird.idRef == result.birdID) {
                // The linked bird's stored outer tag overrides the result's. The field is then
                // disabled, so the saved "or" stays the bird's tag.
                if (bird.or.isNotEmpty()) {
                    binding.textLayoutOuterTagNo.setText(bird.or)
                    binding.textLayoutOuterTagNo.isEnabled = false // Lock it if it has a value
                }
            }
            chip
        }

// 3. Commit to the UI and set correct states
        chipsToDisplay.forEach { chip ->
            chipGroup.addView(chip)
            // chip.id is read after addView, where the group gives an id-less chip a generated id
            // that check can use.
            if (chip.tag == result.birdID) {
                chipGroup.check(chip.id)
            }

        }

        // Attached only after the initial check, so that check never reaches
        // OuterTagToggleListener.
        chipGroup.setOnCheckedChangeListener(OuterTagToggleListener(this@SelectBirdDetailsDialog))
        binding.button.setOnClickListener {
            val chipId = binding.chipGroupDialog.checkedChipId
            // With no chip checked, newBirdId is null and the result gets unlinked from any bird.
            val newBirdId = if (chipId != View.NO_ID) {
                val chip = binding.chipGroupDialog.findViewById<Chip>(chipId)
                chip.tag as String
            } else null

            if (newBirdId != null) {
                // Logic to update the reference if this chip belongs to the current "showBirds" list
                if (showBirds.filter { it.idRef == newBirdId }.isNotEmpty()) {
                    viewModel.raceRef
                        .collection("RaceBirds")
                        .document(newBirdId)
                        .update(
                            mapOf(
                                "resid" to result.idRef,
                            ),
                        )
                }
                // If the selection moved away from a previously linked bird, that bird's link is
                // cleared; reselecting the same bird leaves it alone.
                if (result.birdID.isNotEmpty() && result.birdID != newBirdId) {
                    viewModel.raceRef
                        .collection("RaceBirds")
                        .document(result.birdID)
                        .update(
                            mapOf(
                                "resid" to "",
                            ),
                        )
                }
            } else {
                // CLEANING THE OLD REFERENCE
                if (result.birdID.isNotEmpty()) {
                    // With nothing selected, the previously linked bird, if any, loses its link to
                    // this result.
                    viewModel.raceRef
                        .collection("RaceBirds")
                        .document(result.birdID)
                        .update(
                            mapOf(
                                "resid" to "",
                            ),
                        )
                }
            }

            // This saves the selection and both tag values to Firestore
            viewModel.raceRef
                .collection("Results")
                .document(result.idRef).update(
                    mapOf(
                        "birdID" to (newBirdId ?: ""),
                        "or" to binding.textLayoutOuterTagNo.text.toString(),
                        "ir" to binding.textLayoutInnerTag.text.toString(),
                    )
                )

            // None of the Firestore updates is awaited; the sheet closes as soon as they are
            // issued.
            dismiss()
        }
    }
}
