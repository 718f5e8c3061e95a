/*
 * Pages through the result list in the activity-shared race view model's userResult, one entry at
 * a time, showing its image, acceptance status, upload state, tag details and category. The
 * fragment-scoped FinalResultViewModel holds the shown index in currentNo. Navigation arguments,
 * the arrow buttons and the userResult observer all move the page only by writing currentNo, and
 * its observer is the one place that redraws the page. onCreateView must run first, because it
 * creates the binding that onActivityCreated and the Java listeners use.
 */
package com.dranolix.loftmanager.ui.dorvoFen.myRequest

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.dranolix.loftmanager.R
import app.approval.RaceDetailViewModel
import app.databinding.FragmentMyRequestBinding
import app.race.tag.SelectBirdDetailsDialog
import app.dorvofen.myrequest.FinalResultViewModel
import app.dorvofen.myrequest.MyRequestChipListener
import app.dorvofen.myrequest.MyRequestFragmentArgs
import app.dorvofen.myrequest.UploadClickListener
import app.ui.helpers.UiHelper
import app.util.ShareUtils

class MyRequestFragment : Fragment() {
/**
 * Scoped to this fragment's own store and assigned in onActivityCreated, so it must not be read
 * before that runs.
 */
lateinit var viewModel: FinalResultViewModel
    private val viewModelDelegate = activityViewModels<RaceDetailViewModel>()
    private lateinit var binding: FragmentMyRequestBinding
    /**
     * Makes sure the starting index is chosen only once, either from the navigation argument or
     * from the first userResult emission, so later emissions keep the user's current page.
     */
    private var positionInitialized = false

    /**
     * Resolved through the activity-scoped delegate, so every fragment of the activity shares this
     * RaceDetailViewModel instance.
     */
    val viewModelMain: RaceDetailViewModel
        get() = viewModelDelegate.value
    /** viewModelMain under the name the chip listener reads it by. */
    val sharedViewModel: RaceDetailViewModel get() = viewModelMain
    companion object {
        const val FIRST_INDEX = 0

        /** The binding for the upload click listener (Java). */
        @JvmStatic
        fun requireBinding(fragment: MyRequestFragment): FragmentMyRequestBinding = fragment.binding
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ViewModelProvider keyed on this fragment's viewModelStore returns the same instance
        // across configuration changes for as long as the fragment lives.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(
            FinalResultViewModel::class.java
        )
        // A retried upload goes to the race screen, which hands it to the upload service
        viewModel.uploadLiveData = viewModelMain.finalResultLive

        if (viewModelMain.isAdmin) viewModelMain.listenToBirds()
        else viewModelMain.listenToUserBirds()
        // The non-null assertion throws if the fragment was opened without an arguments bundle.
        val answer = arguments?.let { MyRequestFragmentArgs.fromBundle(it) }!!

        viewModelMain.intLive.value = R.id.nav_race_my_request
        // An argument of 3000 leaves the index unset, so the userResult observer picks the
        // starting page instead.
        if (answer.intArg != 3000 && !positionInitialized) {
            viewModel.currentNo.value = answer.intArg
            positionInitialized=true
        }
        // With a single category there is nothing to choose, so the chip row is hidden and no
        // chips are built.
        if (viewModelMain.raceLive.value!!.cat.size == 1)
            binding.catChipGroupScroll.visibility = View.GONE
        else {
            binding.catChipGroupScroll.visibility = View.VISIBLE
            with(binding.catChipGroup) {
                val inflater = LayoutInflater.from(context)
                // The chips are rebuilt from scratch, so running this again never leaves
                // duplicates; each chip's tag carries the category key that the finish-time check
                // and the selection match read later.
                removeAllViews()
                for (i in viewModelMain.raceLive.value!!.cat) {
                    val chip = inflater.inflate(R.layout.bird_chip, this, false) as Chip
                    chip.text = i.value.name
                    chip.tag = i.key
                    addView(chip)
                }
            }
            binding.catChipGroup.setOnCheckedChangeListener(
                MyRequestChipListener(
                    this
                )
            )
        }

        // On the first emission the index is set to the list size, one past the end, and the
        // currentNo observer clamps it to the last entry. For example, 5 results give 5, which is
        // clamped to 4 and shown as "5 / 5". Later emissions write the same index back, because
        // setValue notifies observers even when the value is equal, so the page redraws with the
        // new data.
        viewModelMain.userResult.observe(viewLifecycleOwner, Observer {
            if(!positionInitialized) {
                viewModel.currentNo.value = it.size
                positionInitialized = true
            }else {
                viewModel.currentNo.value = viewModel.currentNo.value
            }
        })

        viewModel.currentNo.observe(viewLifecycleOwner, Observer {
            viewModelMain.userResult.let { it1 ->
                if (it1.value.isNullOrEmpty()) {
                    binding.apply {
                        noData.visibility = View.VISIBLE
                        requestLayout.visibility = View.GONE
                    }
                } else {
                    binding.apply {
                        requestLayout.visibility = View.VISIBLE
                        noData.visibility = View.GONE
                    }
                        val data = viewModelMain.userResult.value!!
                        // An index past the end is clamped to the last entry, and the write runs
                        // this observer again with the valid index instead of drawing now.
                        if(data.size-1<viewModel.currentNo.value!!){
                         viewModel.currentNo.value = data.size-1
                        }
                        else {
                            val finalResultModel = data[viewModel.currentNo.value!!]
                            viewModel.currentData = finalResultModel
                            val res = viewModel.currentData
                            // The counter is 1-based, so index 0 of 3 reads "1 / 3".
                            binding.imageNumber.text =
                                (viewModel.currentNo.value!! + 1).toString() + " / " + viewModelMain.userResult.value!!.size
                            Glide.with(this)
                                .load(viewModel.currentData.image).into(binding.loftImage)
                            // An accepted value of 2 shows as accepted in green, 1 shows as
                            // pending, and any other value shows as rejected, both of the latter
                            // in red.
                            binding.status.text = when (res.accepted) {
                                2 -> {
                                    binding.status.setTextColor(ContextCompat.getColor(requireContext(), R.color.content_green))
                                    "ACCEPTED"
                                }
                                1 -> {
                                    binding.status.setTextColor(ContextCompat.getColor(requireContext(), R.color.content_red))
                                    "PENDING"
                                }
                                else -> {
                                    binding.status.setTextColor(ContextCompat.getColor(requireContext(), R.color.content_red))
                                    "REJECTED"
                                }
                            }
                            // The retry button is hidden first, so a page reached from a stale
                            // entry does not keep it; only the not-uploaded branch shows it again.
                            binding.uploadStatusButton.visibility = View.GONE
                            // An image value that starts with "https:" counts as uploaded; any
                            // other value takes the timing check below.
                            if (finalResultModel.image.startsWith("https:")) {
                                binding.uploadStatus.text = "Upload Success"

                                binding.uploadStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_verified_user_24, 0, 0, 0)
                                binding.uploadStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.content_green))

                            } else {
                                // The current elapsed time plus the stored delta is compared with
                                // the finish time. If more than 120000 ms have passed, the entry
                                // is marked not uploaded and a retry is offered. For example, a
                                // finish 150000 ms ago exceeds the limit, while one 60000 ms ago
                                // still shows as uploading.
                                if (SystemClock.elapsedRealtime() + UiHelper.getStoredTimeDelta(
                                        requireContext()
                                    ) - res.timeFinished > 2 * 60 * 1000) {
                                    binding.uploadStatus.text = "Not Uploaded"
                                    binding.uploadStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.content_red))
                                    binding.uploadStatus.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_warning_24, 0, 0, 0)
                                    binding.uploadStatusButton.visibility = View.VISIBLE
                                    binding.uploadStatusButton.setOnClickListener(
                                        UploadClickListener(
                                            this,
                                            res
                                        )
                                    )
                                } else {
                                    binding.uploadStatus.text = "Uploading image..."
                                    binding.uploadStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                                }
                            }
                            // The tag line is hidden only when both the outer and inner tags are
                            // empty.
                            if (res.ir.isEmpty() && res.or.isEmpty())
                                binding.birdInfo.visibility = View.GONE
                            else {
                                binding.birdInfo.visibility = View.VISIBLE
                                binding.birdInfo.text =
                                    StringBuilder().append("Outer Tag- ").append(res.or)
                                        .append(",Inner Tag- ").append(res.ir)
                                        .toString()
                            }
                            // Chips exist only when there are several categories, so this block is
                            // skipped otherwise.
                            if (viewModelMain.raceLive.value!!.cat.size > 1) {
                                // The check is cleared first, so a chip from the previous page
                                // does not stay selected when the current result's category
                                // matches no chip.
                                binding.catChipGroup.clearCheck()

                                // a category chip stays selectable only if it fits this finish time and the result isn't accepted

                                binding.catChipGroup.children.forEach {
                                    it.isEnabled =
                                        viewModelMain.isCatRacing(
                                            it.tag as String,
                                            res.timeFinished
                                        ) && res.accepted != 2
                                    if (it.tag == res.cat)
                                        binding.catChipGroup.check(it.id)
                                }
                            }
                    }
                }

            }
        })
        // The index stops at 0, and the currentNo observer does the redraw.
        binding.leftArrowButton.setOnClickListener {
            if (viewModel.currentNo.value!! != 0) {
                viewModel.currentNo.value = viewModel.currentNo.value!! - 1
            }
        }
        binding.rightArrowButton.setOnClickListener {
            // The index stops at the last entry of the current list.
            if (viewModel.currentNo.value!! != viewModelMain.userResult.value!!.size - 1) {
                viewModel.currentNo.value = viewModel.currentNo.value!! + 1
            }
        }
        binding.enterBirdDetails.setOnClickListener {
            // The dialog gets the result currently on screen as a parcelable under
            // "FINAL_RESULT_MODEL".
            SelectBirdDetailsDialog()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable(
                            "FINAL_RESULT_MODEL",
                            this@MyRequestFragment.viewModel.currentData
                        )
                    }
                }
                .show(this.requireActivity().supportFragmentManager, "dialog")

        }

        // A race status of 4 hides the bird-details entry button.
        if (viewModelMain.raceLive.value!!.status == 4)
            binding.enterBirdDetails.visibility = View.GONE

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_page, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is created here, before onActivityCreated, which relies on it already being
        // set.
        binding = FragmentMyRequestBinding.inflate(inflater, container, false)
        // This is needed for onCreateOptionsMenu to be called, so the share action appears.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the request layout is shared, so the arrows and the no-data view are left out of
        // the picture; returning false lets other handlers still see the item.
        if (item.itemId == R.id.share_screen)
            ShareUtils.shareScreen(
                binding.requestLayout, requireContext(), "Check My Photo"
            )
        return false
    }

}
