/*
 * Lets a user pick birds for a race from a list loaded from Firestore, marking each pick with a
 * card stroke. onCreateView inflates the binding, then onActivityCreated reads the navigation
 * arguments into the view model, seeds its keys set with the earlier selection, starts the query
 * and wires observers so that data feeds birdList and birdList feeds the adapter. Long clicks
 * toggle keys and refresh the count in the options menu, while chips and the search view narrow
 * what the adapter shows. The button calls addRemoveRace with the current race's idRef and
 * navigates up.
 */
package com.dranolix.loftmanager.ui.dorvoFen.selectBirds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.card.MaterialCardView
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.BirdInfo
import app.adapters.BirdInfoItemCallback
import app.adapters.PigeonListAdapter2
import app.databinding.ChipGroupBaseBinding as FragmentSelectBirdForRaceBinding
import app.approval.RaceDetailViewModel
import app.birds.info.BirdInfoSuccessListener
import app.birds.info.SelectBirdForRaceFragmentArgs
import app.birds.info.BirdInfoViewModel as SelectBirdForRaceViewModel

/**
 * Select Birds
 * An user can select, unselect multiple items. An user can access Search View and can use
 * filter menu items.
 */

class SelectBirdForRaceFragment : Fragment() {

    /**
     * Set in onCreateView; onActivityCreated and the menu listeners read it, so they rely on the
     * view having been created first.
     */
    private lateinit var binding: FragmentSelectBirdForRaceBinding
    /**
     * Scoped to this fragment, not the activity; holds uid, cat, the earlier selection and the
     * keys set that the cards and the count read.
     */
    private lateinit var viewModel: SelectBirdForRaceViewModel
    private lateinit var adaptor: PigeonListAdapter2
    /**
     * Shared with the activity, so the race chosen on an earlier screen is reachable here through
     * raceLive.
     */
    private val raceViewModel: RaceDetailViewModel by activityViewModels()

    companion object {

        const val INITIAL_POSITION = 0
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(SelectBirdForRaceViewModel::class.java)
        val selectBirdForRaceFragmentArgs = SelectBirdForRaceFragmentArgs.fromBundle(arguments!!)
        viewModel.uid = selectBirdForRaceFragmentArgs.uid
        viewModel.oldSelection = selectBirdForRaceFragmentArgs.oldSelection
        viewModel.cat = selectBirdForRaceFragmentArgs.cat
        // Starting keys from the earlier selection lets the cards and the count show birds already
        // entered before any click.
        viewModel.keys.addAll(viewModel.oldSelection)
        // Loads every bird under User/{uid}/Birds sorted by ringNo ascending; results reach the
        // view model through the success listener, and no failure listener is attached.
        viewModel.db.collection("User").document(viewModel.uid).collection(
            "Birds"
        ).orderBy(
            "ringNo",
            Query.Direction.ASCENDING
        ).get().addOnSuccessListener(
            BirdInfoSuccessListener<QuerySnapshot>(viewModel)
        )
        adaptor = PigeonListAdapter2(birdCardClickListener, true, requireContext())
        binding.myPigeonRecycleView.adapter = adaptor
        // Each emission of data is a map; only its values, in the map's iteration order, become
        // the list that is shown.
        viewModel.data.observe(viewLifecycleOwner, Observer {
            viewModel.birdList.value = it.values.toList()
        })
        // Clears any search text first, so the next list comes from the status filter and not from
        // a stale query. Example: checking the dead chip passes 1; any other id, including no chip
        // checked, passes 1000.
        binding.chipGroup.setOnCheckedChangeListener { _, _ ->
            searchView.setQuery("", false)
            viewModel.filter(
                when (binding.chipGroup.checkedChipId) {
                    R.id.status_filter_alive -> {
                        0
                    }
                    R.id.status_filter_dead -> {
                        1
                    }
                    R.id.status_filter_sold -> {
                        2
                    }
                    R.id.status_filter_missing -> {
                        3
                    }
                    else -> 1000
                }
            )
        }
        viewModel.birdList.observe(viewLifecycleOwner, Observer {
            adaptor.submitList(it)
        })
        binding.button.setOnClickListener {
            // The non-null assertion requires a race to be present in raceLive before the button
            // is pressed.
            val raceInfo = raceViewModel.raceLive.value!!
            viewModel.addRemoveRace(raceInfo.idRef)
            findNavController().navigateUp()
        }
    }

    fun updateCardStroke(cardView: MaterialCardView, birdInfo: BirdInfo) {
        cardView.strokeWidth = if (viewModel.keys.contains(birdInfo.idRef)) {
            10
        } else {
            0
        }
    }

    private lateinit var searchView: SearchView
    private lateinit var selectionCountTextView: TextView

    private val birdCardClickListener = object : BirdInfoItemCallback {
        override fun onBirdSelected(birdInfo: BirdInfo) {}

        // A plain click changes no selection and only redraws the stroke from keys.
        override fun onBirdCardClicked(birdInfo: BirdInfo, cardView: MaterialCardView) {
            updateCardStroke(cardView, birdInfo)
        }

        // Toggles the bird: an idRef already in keys is removed, otherwise added, so two long
        // clicks on one card leave keys and the count as they were.
        override fun onBirdCardLongClicked(birdInfo: BirdInfo, cardView: MaterialCardView) {
            if (viewModel.keys.contains(birdInfo.idRef)) {
                viewModel.keys.remove(birdInfo.idRef)
            } else {
                viewModel.keys.add(birdInfo.idRef)
            }
            updateCardStroke(cardView, birdInfo)
            // selectionCountTextView is assigned in onCreateOptionsMenu, so this depends on the
            // menu having been created.
            selectionCountTextView.text = (viewModel.keys.size).toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registers for the options menu so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_pigeon_menu, menu)
        inflater.inflate(R.menu.selection_count_menu, menu)
        val menuItem = menu.findItem(R.id.selection_count)
        menuItem.setActionView(R.layout.option_menu_count)
        val countTextView = menuItem.actionView.findViewById<View>(R.id.nos_count) as TextView
        selectionCountTextView = countTextView
        // Shows the count at once, and it already includes the earlier selection.
        selectionCountTextView.text = viewModel.keys.size.toString()
        val searchItem = menu.findItem(R.id.my_pigeon_search_menu_item)
        searchView = searchItem.actionView as SearchView
        val filterItem = menu.findItem(R.id.my_pigeon_filter_menu_item)
        // Only shows or hides the chip row; the list itself is left as it is.
        filterItem.setOnMenuItemClickListener {
            if (binding.chipGroupScroll.visibility == View.VISIBLE) {
                binding.chipGroupScroll.visibility = View.GONE
            } else {
                binding.chipGroupScroll.visibility = View.VISIBLE
            }
            true
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Closes the search and clears the text, which triggers onQueryTextChange with an
            // empty query and restores the full birdList.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchItem.collapseActionView()
                searchView.setQuery("", false)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Filters a copy of birdList, never birdList itself, so clearing the query brings
                // back what the status filter last produced. Matching is case-insensitive on
                // ringNo, notes, color and type, while pairNumber must equal the text exactly.
                val list = if (newText.isNullOrBlank()) {
                    viewModel.birdList.value
                } else {
                    viewModel.birdList.value?.filter { birdInfo ->
                        var matches = birdInfo.ringNo.contains(newText, true) ||
                                birdInfo.notes.contains(newText, true) ||
                                birdInfo.color.contains(newText, true) ||
                                birdInfo.type.contains(newText, true) ||
                                birdInfo.pairNumber.toString() == newText
                        // A query of "P" followed only by digits matches the pair number alone
                        if (newText.startsWith("P") && newText.length > 1) {
                            // Collects the digits after P; any non-digit empties it, so "P12"
                            // gives "12" and matches only pairNumber 12, while "P1a" gives "" and
                            // keeps the general match. The prefix check is case-sensitive, so
                            // "p12" uses only the general match.
                            var pairDigits = ""
                            for (c in newText.substring(1).toCharArray()) {
                                if (Character.isDigit(c)) {
                                    pairDigits += c
                                } else {
                                    pairDigits = ""
                                    break
                                }
                            }
                            if (pairDigits.isNotEmpty()) {
                                matches = birdInfo.pairNumber.toString() == pairDigits
                            }
                        }
                        matches
                    }?.toMutableList()
                }
                adaptor.submitList(list)
                return true
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment adds binding.root to the container itself.
        binding = FragmentSelectBirdForRaceBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
