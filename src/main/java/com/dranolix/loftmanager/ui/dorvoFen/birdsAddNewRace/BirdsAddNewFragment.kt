/*
 * Fills a bird form from the navigation arguments and the race screen's shared model, and on save
 * writes one RaceBirds document. onViewCreated reads uid and raceInfoRace, copies the race id and
 * the bird into BirdSearchViewModel, builds the year, colour and category pickers, and fills in
 * the fields when a bird is given. save() later reads those fields back together with
 * viewModel.selectedBird. Both steps need raceLive to hold a value, and catLive too wherever a
 * category is missing, or the !! calls throw.
 */
package com.dranolix.loftmanager.ui.dorvoFen.birdsAddNewRace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.approval.RaceDetailViewModel
import app.databinding.BirdFormBinding2
import app.ui.birdsearch.BirdSearchViewModel
import app.ui.birdsearch.BirdsAddNewFragmentArgs
import app.ui.birdsearch.DeleteBirdClickListener
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.races.BirdInfoRace
import com.google.android.material.chip.Chip
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Calendar

/**
 * A bird of a racer's basket (Races/{race}/RaceBirds): adds one (argument raceInfoRace null) for the racer uid, or edits
 * or deletes the one given. Ring number, year, colour, sex, outer and inner tag, and the category it flies in.
 * A bird added here is not of the racer's loft (new = true); an edited bird keeps what it was.
 */
class BirdsAddNewFragment : Fragment() {

    lateinit var binding: BirdFormBinding2
    lateinit var viewModel: BirdSearchViewModel
    private val viewModelMain: RaceDetailViewModel by activityViewModels()
    private lateinit var uid: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_birds_add_new, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(BirdSearchViewModel::class.java)
        val args = BirdsAddNewFragmentArgs.fromBundle(requireArguments())
        uid = args.uid
        // Must be set before save(), which builds the collection path from raceId.
        viewModel.raceId = viewModelMain.raceLive.value!!.idRef
        viewModel.selectedBird = args.raceInfoRace

        val year = Calendar.getInstance()[Calendar.YEAR]
        // If the current year is Y, the list runs from Y-10 to Y+5, sixteen entries.
        binding.textLayoutYear.setAdapter(ArrayAdapter(requireContext(), R.layout.item_list, (year - 10..year + 5).toList()))
        // The remote config value is one string of colours split on '?'; empty pieces from a
        // leading, trailing or doubled separator are dropped, and an empty value gives an empty
        // list.
        val colours = FirebaseRemoteConfig.getInstance().getString("BirdsColor").split("?").filter { it.isNotEmpty() }
        binding.textLayoutColor.setAdapter(ArrayAdapter(requireContext(), R.layout.item_list, colours))

        // one chip per category of the race; the bird's own category (else the current one) is chosen
        val bird = args.raceInfoRace
        // A new bird takes the category currently shown; an existing bird keeps its own, and if no
        // race category matches it, no chip is checked.
        val chosenCat = bird?.cat ?: viewModelMain.catLive.value!!.idRef
        binding.catAddChipGroupBird.isSingleSelection = true
        // Sorting by idRef gives the same chip order each time, whatever order the map returns.
        for (cat in viewModelMain.raceLive.value!!.cat.values.sortedBy { it.idRef }) {
            val chip = layoutInflater.inflate(R.layout.race_cat_chip, binding.catAddChipGroupBird, false) as Chip
            // The generated id lets save() find the chip through checkedChipId; the tag carries
            // the category id that is written.
            chip.id = View.generateViewId()
            chip.text = cat.name
            chip.tag = cat.idRef
            chip.isCheckable = true
            binding.catAddChipGroupBird.addView(chip)
            if (cat.idRef == chosenCat) chip.isChecked = true
        }

        if (bird == null) {
            binding.textLayoutYear.setText(year.toString(), false)
            binding.radioMale.isChecked = true
            binding.birdDelete.visibility = View.GONE
        } else {
            binding.textLayoutRingNo.setText(bird.ringNo)
            binding.textLayoutYear.setText(bird.year.toString(), false)
            binding.textLayoutColor.setText(bird.color, false)
            when (bird.sex) {
                BirdInfo.SEX_FEMALE -> binding.radioFemale.isChecked = true
                BirdInfo.SEX_YOUNG -> binding.radioYoung.isChecked = true
                else -> binding.radioMale.isChecked = true
            }
            binding.textLayoutOuterNo.setText(bird.or)
            binding.textLayoutInnerNo.setText(bird.ir)
            binding.birdDelete.visibility = View.VISIBLE
            binding.birdDelete.setOnClickListener(DeleteBirdClickListener(this))
        }
        binding.birdSave.setOnClickListener { save() }
    }

    /** Checks the ring number and year, then writes the bird and goes back to the basket. */
    private fun save() {
        val ringNo = binding.textLayoutRingNo.text.toString().trim()
        // A non-numeric year becomes null and is reported below instead of throwing.
        val year = binding.textLayoutYear.text.toString().toIntOrNull()
        // Errors from an earlier attempt are cleared first; the ring number is checked before the
        // year, so at most one error shows.
        binding.textLayoutRingNoBorder.error = null
        binding.textLayoutYearBorder.error = null
        when {
            ringNo.isEmpty() -> binding.textLayoutRingNoBorder.error = "Enter the ring number"
            year == null -> binding.textLayoutYearBorder.error = "Choose the year"
            else -> {
                val checked = binding.catAddChipGroupBird.findViewById<Chip>(binding.catAddChipGroupBird.checkedChipId)
                // With no chip checked, checkedChipId is View.NO_ID, findViewById returns null,
                // and the current category is used.
                val cat = checked?.tag as String? ?: viewModelMain.catLive.value!!.idRef
                val sex = when (binding.radioGroup.checkedRadioButtonId) {
                    R.id.radio_female -> BirdInfo.SEX_FEMALE
                    R.id.radio_young -> BirdInfo.SEX_YOUNG
                    else -> BirdInfo.SEX_MALE
                }
                val birds = viewModel.firestore.collection("Races").document(viewModel.raceId!!).collection("RaceBirds")
                val old = viewModel.selectedBird
                // document() without a path makes a new random id; an existing bird reuses its
                // idRef, so set() replaces that document.
                val doc = if (old == null) birds.document() else birds.document(old.idRef)
                // Fields not on the form (pic, resid, uid, new) come from the old bird, else from
                // defaults: empty strings, the racer's uid and new = true. Navigation below does
                // not wait for the write.
                doc.set(
                    BirdInfoRace(
                        idRef = doc.id, ringNo = ringNo, year = year, sex = sex,
                        color = binding.textLayoutColor.text.toString(), pic = old?.pic ?: "",
                        ir = binding.textLayoutInnerNo.text.toString().trim(), or = binding.textLayoutOuterNo.text.toString().trim(),
                        resid = old?.resid ?: "", cat = cat, uid = old?.uid ?: uid, new = old?.new ?: true
                    )
                )
                findNavController().navigateUp()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
