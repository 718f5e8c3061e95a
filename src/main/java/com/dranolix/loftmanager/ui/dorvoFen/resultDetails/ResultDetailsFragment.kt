/*
 * Shows one race result in detail: the photo, the outer and inner tag numbers and the linked
 * bird's ring number, year, sex and colour. onCreateView inflates the binding, then
 * onActivityCreated reads the required "result" argument into a fragment-scoped view model and
 * wires the buttons and observers. Bird details flow through the selectedBird LiveData, which is
 * filled from the shared activity view model's bird list for admins or from a RaceBirds document
 * for other users. For admins, updates to the accepted results replace the shown result when its
 * idRef matches.
 */
package com.dranolix.loftmanager.ui.dorvoFen.resultDetails

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import app.databinding.PhotoViewBaseBinding as FragmentResultDetailsBinding
import app.approval.RaceDetailViewModel
import app.race.result.args.RaceInfoSuccessListener
import app.race.result.args.ResultDetailsFragmentArgs
import app.race.result.args.ResultInputViewModel as ResultDetailsViewModel
import app.race.tag.SelectBirdDetailsDialog
import app.util.ShareUtils

import com.bumptech.glide.Glide
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.getSexTextFromInt
import com.dranolix.loftmanager.model.races.BirdInfoRace
import com.dranolix.loftmanager.model.races.ResultModel

import java.io.Serializable

class ResultDetailsFragment : Fragment() {

    /**
     * Scoped to this fragment and holds the result currently shown plus its selected bird.
     */
    private lateinit var viewModel: ResultDetailsViewModel
    /**
     * Shared with the activity, so race data, admin flag and lists come from whichever screen
     * loaded them.
     */
    private val viewModelLazy by activityViewModels<RaceDetailViewModel>()

    private lateinit var binding: FragmentResultDetailsBinding
    private val defaultIndex = 0
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel = ViewModelProvider(this).get(ResultDetailsViewModel::class.java)

        // Publishes this navigation action's id through the shared view model for other observers
        // of the activity.
        viewModelLazy.intLive.value = R.id.action_nav_race_result_to_resultDetailsFragment


        val bundle = arguments
        // If the arguments bundle is null, the !! below throws a NullPointerException.
        val args = bundle?.let {
            it.classLoader = ResultDetailsFragmentArgs::class.java.classLoader
            if (!it.containsKey("result")) {
                throw IllegalArgumentException("Required argument \"result\" is missing and does not have an android:defaultValue")
            }

            if (!Parcelable::class.java.isAssignableFrom(ResultModel::class.java) &&
                !Serializable::class.java.isAssignableFrom(ResultModel::class.java)
            ) {
                throw UnsupportedOperationException(ResultModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A missing key or a null value under "result" both throw IllegalArgumentException.
            val fromBundle = it.get("result") as ResultModel?
                ?: throw java.lang.IllegalArgumentException("Argument \"result\" is marked as non-null but was passed a null value.")
            ResultDetailsFragmentArgs(fromBundle)
        }!!
        viewModel.inputResult = args.result

        val requestBuilder = Glide.with(this).load(viewModel.inputResult.result.image)
        requestBuilder.into(binding.photoView)
        refreshBirdDetails()

        binding.saveButton.setOnClickListener(ResultDetailsClickListener(defaultIndex, this))
        binding.shareButton.setOnClickListener(ResultDetailsClickListener(1, this))

        // Requires raceLive to already hold a race, or the !! throws. Live updates and bird entry
        // are offered only to admins when the race status is not 4.
        if (viewModelLazy.isAdmin && viewModelLazy.raceLive.value!!.status != 4) {
            viewModelLazy.acceptedSortedLive.observe(viewLifecycleOwner, { fromServer ->
                val listResultsModel = ArrayList<ResultModel>()
                // Keeps the first accepted result with the same idRef. With no match the old
                // result stays, but the details are still refreshed.
                fromServer.forEach {
                    if (it.result.idRef == viewModel.inputResult.result.idRef)
                        listResultsModel.add(it)
                }
                if (listResultsModel.isNotEmpty()) {
                    viewModel.inputResult = listResultsModel[0]
                }
                refreshBirdDetails()
            })
            binding.enterBirdInfo.visibility = View.VISIBLE

        } else {
            binding.enterBirdInfo.visibility = View.GONE
        }
        // Each field falls back to "NA" when the bird is null, as after refreshBirdDetails clears
        // it for an empty birdID.
        viewModel.selectedBird.observe(viewLifecycleOwner, { bird ->
            binding.ringNo.text = "Ring No: ${bird?.ringNo ?: "NA"}"
            binding.year.text = "Year: ${bird?.year ?: "NA"}"
            binding.sex.text = "Sex: ${bird?.sex?.getSexTextFromInt() ?: "NA"}"
            binding.color.text = "Color: ${bird?.color ?: "NA"}"
        })
        setHasOptionsMenu(true)
    }

    private fun refreshBirdDetails() {
        // Runs on every refresh because a result from the server may carry different tag numbers.
        binding.tagNo.text = "Outer No. ${viewModel.inputResult.result.or}; Inner No. ${viewModel.inputResult.result.ir}"

        if (viewModelLazy.isAdmin) {
            when (viewModel.inputResult.result.birdID.isNotEmpty()) {
                true -> {
                    // Reads a one-time snapshot of the bird list rather than observing it. If the
                    // list is null or has no bird whose idRef equals birdID, selectedBird keeps
                    // its previous value.
                    val fromServer = viewModelLazy.allBirdsLive.value
                    val listBirdDetails = ArrayList<BirdInfoRace>()
                    fromServer?.forEach { bird ->
                        if (bird.idRef == viewModel.inputResult.result.birdID)
                            listBirdDetails.add(bird)
                    }
                    if (listBirdDetails.isNotEmpty()) {
                        viewModel.selectedBird.value = listBirdDetails[0]
                    }
                }
                else -> {
                    viewModel.selectedBird.value = null
                }
            }
        } else {
            // Non-admins look the bird up in the race's RaceBirds collection instead. With an
            // empty birdID no request is made and the displayed bird is left unchanged.
            val raceRef = viewModelLazy.raceRef
            if (viewModel.inputResult.result.birdID.isNotEmpty()) {
                // The fetched document goes to a RaceInfoSuccessListener built on this fragment's
                // view model.
                raceRef.collection("RaceBirds").document(viewModel.inputResult.result.birdID).get().addOnSuccessListener(RaceInfoSuccessListener(viewModel))
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_page, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before onActivityCreated, which reads binding without any check.
        binding = FragmentResultDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.share_screen) {
            // Shares the whole result layout with a fixed caption.
            ShareUtils.share(binding.resultDetailsLayout, requireContext(), "Checkout the result details")
        }
        // Returns false even after sharing, so the item is not reported as consumed.
        return false
    }

    // Index 0 opens the race basket of the result's user, index 1 shows the bird details dialog
    private class ResultDetailsClickListener constructor(val index: Int, val data: Any) : View.OnClickListener {
        /**
         * data is cast back to this fragment on each click, so the listener works only with a
         * ResultDetailsFragment.
         */
        override fun onClick(v: View?) {
            when (index) {
                0 -> {
                    (data as ResultDetailsFragment).findNavController()
                        .navigate(
                            R.id.action_resultDetailsFragment_to_nav_race_basket,
                            Bundle().apply { putString("user", data.viewModel.inputResult.user.uid) })
                }
                1 -> {
                    val fragInput = data as ResultDetailsFragment
                    val currentResult = fragInput.viewModel.inputResult.result
                    SelectBirdDetailsDialog().apply {
                        arguments = Bundle().apply {
                            // Passes only the inner result object, not the whole ResultModel with
                            // its user.
                            putParcelable("FINAL_RESULT_MODEL", currentResult)
                        }
                    }.show(fragInput.requireActivity().supportFragmentManager, "dialog")
                }
                else -> throw NullPointerException()
            }
        }
    }

}
