/*
 * Shows a race's pending tag-approval requests in a list sorted by finish time and handles each
 * row's actions: adding inner-tag chips, editing bird count and delay, rejecting, opening dialogs
 * and approving. Data comes from the activity-scoped RaceDetailViewModel. onActivityCreated starts
 * its loading, builds the adapter and then observes pendingRequestData, so each change re-submits
 * the sorted list. A row's bird count and delay live in the hints of its phno and birdDetail
 * views, written by updateBirdDetail and read back by readHintCounts. The inner-tag flag from
 * RacePreference is fixed in the adapter, so toggling it from the menu rebuilds the adapter.
 */
package com.dranolix.loftmanager.ui.dorvoFen.approve

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.FinalResultModel
import com.dranolix.loftmanager.model.races.RacePreference
import com.dranolix.loftmanager.model.races.ResultModel
import app.adapters.PendingRequestAdapter
import app.adapters.ResultActionListener
import app.approval.RaceDetailViewModel
import app.databinding.BaseRaceApprovalBinding as FragmentTagApprovalBinding
import app.databinding.DelayPickerBinding as DialogNumberPickerBinding
import app.databinding.PicDialogBaseBinding as ItemDialogPicShowForRejectBinding
import app.databinding.ProfileBaseBinding2
import app.race.gallery.TagGalleryDialogFragment
import app.race.tag.SelectBirdDetailsDialog
import app.util.OkDialogListener.INSTANCE as OkDialogListener
import app.ui.approval.listeners.BirdCountClickListener
import app.ui.approval.listeners.TagRemoveClickListener
import app.viewmodel2.PendingRequestViewModel as TagApprovalViewModel
import kotlin.math.max

class TagApprovalFragment : Fragment() {

    private lateinit var binding: FragmentTagApprovalBinding
    /**
     * Rebuilt by setupAdapter whenever the inner-tag flag changes, because that flag is passed in
     * at construction.
     */
    private lateinit var adaptor: PendingRequestAdapter
    /**
     * Created in onActivityCreated; the options menu and row callbacks read it, so they rely on
     * that having run first.
     */
    private lateinit var rPreference: RacePreference
    companion object {
        /**
         * Used only as DEFAULT_INDEX + 1, the floor of one bird in updateBirdDetail.
         */
        private const val DEFAULT_INDEX = 0
    }
    /**
     * Scoped to the activity, so its data is shared with any other fragment of that activity that
     * requests the same type.
     */
    private val viewModelMain by activityViewModels<RaceDetailViewModel>()

    fun refreshPendingList() {
        // Returns without touching the views while the LiveData holds no value yet; an empty list
        // instead shows the noReq placeholder.
        val all = viewModelMain.pendingRequestData.value ?: return

        // Toggle empty-state visibility
        binding.noReq.visibility =
            if (all.isEmpty()) View.VISIBLE else View.GONE

        // sortedBy builds a new list in ascending timeFinished order, so the earliest finisher
        // comes first and the LiveData's own list is not reordered.
        adaptor.submitList(
            all.sortedBy {
                it.result.timeFinished
            }
        )
    }

    private val resultListener = object : ResultActionListener {

        /* ---------- BIRD-COUNT & DELAY DIALOG ---------- */
        @SuppressLint("InflateParams")
        override fun onResultEdit(
            resultModel: ResultModel,
            binding: ProfileBaseBinding2
        ) {

            // Opens a picker seeded with the row's current count and delay; saving is left to
            // BirdCountClickListener, which receives the picker binding, the row binding and the
            // dialog.
            val delayBuilder = AlertDialog.Builder(requireContext())
            val delayBinding = DataBindingUtil.inflate<DialogNumberPickerBinding>(
                layoutInflater,
                R.layout.dialog_number_picker,
                null,
                false
            )

            // current (hint) values
            val (currentBird, currentDelay) = readHintCounts(binding)

            // The picker allows 1 to 10 birds; the seed comes from readHintCounts, which falls
            // back to 1.
            delayBinding.numPicker.minValue = 1
            delayBinding.numPicker.maxValue = 10
            delayBinding.numPicker.value = currentBird
            delayBinding.delayTime.setText(currentDelay.toString())

            delayBuilder.setView(delayBinding.root)
            val delayDialog = delayBuilder.show()

            delayBinding.okButton.setOnClickListener(
                BirdCountClickListener(delayBinding, binding, delayDialog)
            )
        }

        override fun onResultDelete(resultModel: ResultModel) {

            // The user's uid is passed to the gallery dialog under the key item_count.
            val uid = resultModel.user.uid
            val frag = TagGalleryDialogFragment().apply {
                arguments = Bundle().apply { putString("item_count", uid) }
            }
            frag.show(requireActivity().supportFragmentManager, "dialog")
        }

        /* ---------- ADD INNER TAG ---------- */
        override fun onResultShare(
            resultModel: ResultModel,
            binding: ProfileBaseBinding2
        ) {
            when {
                // Three checks run in order before a chip is added: empty input, a duplicate chip
                // in this row, then the same tag already accepted in the final results.
                binding.innerTagMan.text.isNullOrEmpty() -> {
                    binding.innerTagMan.error = "Can't be empty"
                }

                else -> {
                    val tag = binding.innerTagMan.text.toString()
                    val tagList = arrayListOf<String>()
                    // Every child of this group is cast to Chip, so only chips may be added to it.
                    binding.innerTagManChipGroup.children.forEach {
                        tagList.add((it as Chip).text.toString())
                    }
                    when {
                        tagList.contains(tag) -> {
                            binding.innerTagMan.error = "Already same ring number found below"
                        }

                        else -> {
                            // Searches all final results for the same inner tag with accepted
                            // equal to 2; only the first match is used.
                            val acceptedTag =
                                viewModelMain.finalResults
                                    .filter { it.ir == tag && it.accepted == 2 }
                            if (acceptedTag.isNotEmpty()) {
                                binding.innerTagMan.error = "Already Tag Accepted"
                                val model = acceptedTag[0]
                                // Example: if the accepted result finished at 5000 and this one at
                                // 4000, the accepted one is later, so the dialog offers to reject
                                // it; if it finished at or before 4000, the dialog only informs.
                                if (model.timeFinished > resultModel.result.timeFinished) {
                                    showPhotoDialog(model, true)
                                } else {
                                    showPhotoDialog(model, false)
                                }


                            } else {
                                // Clearing the field matters: when a row has no chips,
                                // onResultOpen shakes the button instead of approving if the field
                                // still holds text.
                                binding.innerTagMan.setText("")
                                val chip =
                                    LayoutInflater.from(binding.innerTagManChipGroup.context)
                                        .inflate(
                                            R.layout.race_cat_chip,
                                            binding.innerTagManChipGroup,
                                            false
                                        ) as Chip
                                chip.text = tag
                                chip.tag = tag
                                chip.setOnCloseIconClickListener(
                                    TagRemoveClickListener(
                                        this@TagApprovalFragment,
                                        binding
                                    )
                                )
                                binding.innerTagManChipGroup.addView(chip)
                                // Recomputes the row's bird count from the new chip count.
                                updateBirdDetail(binding)
                            }
                        }
                    }
                }
            }
        }

        override fun onResultDetails(resultModel: ResultModel) {
            // Passes the row's FinalResultModel to rejectResult.
            viewModelMain.rejectResult(resultModel.result)
        }

        override fun onResultOpen(
            resultModel: ResultModel,
            binding: ProfileBaseBinding2
        ) {
            val animation =
                AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
            val (noBirds, delay) = readHintCounts(binding)
            val tagNumberList = arrayListOf<String>()
            // With inner-tag mode on, approval needs at least as many chips as the selected bird
            // count; with it off, tagNumberList stays empty.
            if (rPreference.getInnerMan()) {
                if (binding.innerTagManChipGroup.childCount == 0) {
                    when {
                        // No chips and an empty field give an error and an alert; text that was
                        // typed but never added as a chip only shakes the submit button. Both
                        // cases stop the approval.
                        binding.innerTagMan.text.isNullOrEmpty() -> {
                            binding.innerTagMan.error = "Can't be empty"
                            AlertDialog.Builder(requireContext())
                                .setMessage("Enter Inner tag number for approval")
                                .setNegativeButton("Ok", OkDialogListener)
                                .show()
                            return
                        }
                        else -> {
                            binding.submitButton.startAnimation(animation)
                            return

                        }
                    }
                } else {
                    // Example: a count of 3 with two chips is refused; a count of 2 with three
                    // chips passes and all three tags are sent.
                    if (binding.innerTagManChipGroup.childCount < noBirds) {
                        AlertDialog.Builder(requireContext())
                            .setMessage("You have selected $noBirds birds but only entered inner tag for ${binding.innerTagManChipGroup.childCount} numbers")
                            .setNegativeButton("Ok", OkDialogListener)
                            .show()
                        return
                    }
                    binding.innerTagManChipGroup.children.forEach {
                        tagNumberList.add((it as Chip).text.toString())
                    }
                }
            }
            // ------- selected category -----------
            var catRef: String? = null
            // A checked category chip supplies its tag as the category id. With no chips, no
            // checked chip (checkedChipId is View.NO_ID, so findViewById returns null) or no tag,
            // catLive's idRef is used instead, and the !! throws if catLive is empty.
            catRef = if (binding.catAddChipGroupApproval1.childCount > 0) {
                val chip =
                    binding.catAddChipGroupApproval1.findViewById<Chip>(binding.catAddChipGroupApproval1.checkedChipId)
                catRef = chip?.tag?.toString()
                if (chip == null || catRef == null)
                    catRef = viewModelMain.catLive.value!!.idRef
                catRef
            } else {
                viewModelMain.catLive.value!!.idRef
            }

            // ------- write into DB via ViewModel -------------
            viewModelMain.storeBirdResult(
                resultModel,
                noBirds,
                delay,
                tagNumberList,
                catRef
            )
        }

        override fun onResultSelect(resultModel: ResultModel, binding: ProfileBaseBinding2) {
            val model = resultModel.result
            // Opens the bird details dialog with this row's FinalResultModel as its parcelable
            // argument.
            val dialog = SelectBirdDetailsDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("FINAL_RESULT_MODEL", model)
                }
            }
            dialog.show(requireActivity().supportFragmentManager, "dialog")
        }
    }

    // Utility to read current numbers from hints


    fun readHintCounts(binding: ProfileBaseBinding2): Pair<Int, Int> {
        // A missing hint becomes the string "null", and any non-numeric hint fails toIntOrNull, so
        // both values fall back to 1.
        val noBirds = binding.phno.hint.toString().toIntOrNull() ?: 1
        val delay = binding.birdDetail.hint.toString().toIntOrNull() ?: 1
        return noBirds to delay
    }

    // Build / rebuild adapter when flags change
    private fun setupAdapter() {
        // raceModel must already hold a value or the !! throws; the current inner-tag flag is
        // captured here.
        adaptor = PendingRequestAdapter(
            resultListener,
            requireContext(),
            viewModelMain.raceModel.value!!,
            rPreference.getInnerMan()
        )
        binding.raceApprovalRecycle.adapter = adaptor
        // Fills the new adapter right away rather than waiting for the next LiveData change.
        refreshPendingList()
    }

    fun updateBirdDetail(binding1: ProfileBaseBinding2) {
        // Example: no chips give count 1 and the text "Nos Bird- 1"; three chips with a delay hint
        // of 15 give "Nos Bird- 3; Delay-15 Sec".
        val count = max(binding1.innerTagManChipGroup.childCount, DEFAULT_INDEX + 1)
        // A missing or non-numeric delay hint becomes 0 here and is written back as 0, so a later
        // readHintCounts reads 0 rather than its fallback of 1.
        val oldDelay = binding1.birdDetail.hint?.toString()?.toIntOrNull() ?: 0
        val sb =
            if (count == 1) "Nos Bird- $count" else "Nos Bird- $count; Delay-$oldDelay Sec"
        binding1.birdDetail.text = sb
        // These hints act as the row's stored count and delay for readHintCounts.
        binding1.phno.hint = count.toString()
        binding1.birdDetail.hint = oldDelay.toString()
    }

    private fun showPhotoDialog(l: FinalResultModel, showReject: Boolean) {
        val deletePhotobinding = DataBindingUtil.inflate<ItemDialogPicShowForRejectBinding>(
            layoutInflater, R.layout.item_dialog_pic_show_for_reject, null, false
        )
        Glide.with(this).load(l.image).into(deletePhotobinding.itemImage)
        if(showReject){
            deletePhotobinding.itemDialogPicShowName.text = "Already Tag Number - ${l.ir} approved with higher time"
        } else  {
            deletePhotobinding.itemDialogPicShowName.text = "Already Same Tag Number- ${l.ir} approved"
            // INVISIBLE hides the reject button but keeps its space in the layout.
            deletePhotobinding.itemDialogPicShowReject.visibility = View.INVISIBLE
        }


        val deletePhotoDialog = AlertDialog.Builder(requireContext())
            .setView(deletePhotobinding.root)
            .create()


        // Pressing reject passes the already-accepted result to rejectResult and closes the
        // dialog.
        deletePhotobinding.itemDialogPicShowReject.setOnClickListener {

            viewModelMain.rejectResult(l)
            deletePhotoDialog.dismiss()

        }
        deletePhotoDialog.show()
    }


    /* ────────────────────────────────────────────────
       Fragment lifecycle
    ──────────────────────────────────────────────── */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run before the menu or any row callback reads the inner-tag flag.
        rPreference = RacePreference(requireContext())
        val viewModelSettings = ViewModelProvider(this).get(TagApprovalViewModel::class.java)

        viewModelMain.intLive.value = R.id.tagApprovalFragment
        viewModelMain.fetchInitial()
        viewModelMain.listenToBirds()
        // The adapter is built before observing because refreshPendingList uses the lateinit
        // adaptor.
        setupAdapter()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModelMain.pendingRequestData.observe(viewLifecycleOwner) {
            refreshPendingList()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tag_approval,
            container,
            false
        )

        // Enables onCreateOptionsMenu and onOptionsItemSelected for the inner-tag toggle.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        inflater.inflate(R.menu.tag_approval_menu, menu)
        val innerManActive = rPreference.getInnerMan()
        val item = menu.findItem(R.id.option_inner_tag_man)
        // The checkmark mirrors the stored flag each time the menu is built.
        item.isChecked = innerManActive
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both buttons save the choice, update the checkmark and rebuild the adapter; closing the
        // dialog any other way changes nothing.
        if (item.itemId == R.id.option_inner_tag_man) {
            AlertDialog.Builder(requireContext())
                .setMessage("Once you enable this option, approval can only be made if you type the inner tag no. of the result\nIf you type the inner tag no., app will automatically search for the duplicate result and will take the minimum time photo")
                .setPositiveButton("Enable") { dialog, _ ->
                    rPreference.putInnerMan(true)
                    item.isChecked = true
                    dialog.dismiss()
                    setupAdapter()
                }
                .setNegativeButton("Disable") { dialog, _ ->
                    rPreference.putInnerMan(false)
                    item.isChecked = false
                    dialog.dismiss()
                    setupAdapter()
                }
                .create()
                .show()
        }
        // Returning false reports every selection as not consumed, including the inner-tag item.
        return false

    }

}

/** The inner-tag mode flag (RacePreference.innerMan) under the name this screen reads it by. */
private fun RacePreference.getInnerMan() = innerMan
