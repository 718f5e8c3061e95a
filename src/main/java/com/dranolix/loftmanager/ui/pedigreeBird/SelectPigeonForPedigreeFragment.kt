/*
 * Lets the user pick a pigeon from a searchable, status-filtered list, and opens its pedigree tree
 * on a long press. Birds come from the activity-scoped MainActivityViewModel's birdInfos and are
 * passed to BirdStatusFilterViewModel.applyStatusFilter. Changes to filteredBirds are copied into
 * allBirds, and allBirds is what the adapter shows. Chips set statusFilter, which re-runs the
 * filter on the current bird list. Search text narrows filteredBirds into allBirds, so clearing
 * the search restores the status-filtered list.
 */
package com.dranolix.loftmanager.ui.pedigreeBird

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.BirdInfo
import app.adapters.BirdInfoItemCallback
import app.adapters.PigeonListAdapter2
import app.birds.filter.BirdStatusFilterViewModel
import app.databinding.ChipFilterBaseBinding as FragmentMyPigeonBinding
import app.viewmodel.MainActivityViewModel
import java.io.Serializable

class SelectPigeonForPedigreeFragment : Fragment() {
    lateinit var binding: FragmentMyPigeonBinding
    lateinit var viewModel: BirdStatusFilterViewModel
    lateinit var adaptor : PigeonListAdapter2
    lateinit var searchView: SearchView
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must be set for onCreateOptionsMenu to be called, which is where searchView and the
        // filter toggle get wired.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_pigeon, container, false)
        viewModel = ViewModelProvider(this).get(BirdStatusFilterViewModel::class.java)
        // Scoped to the activity, so the bird list and userId are shared with other fragments of
        // the same activity rather than reloaded here.
        mainViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        viewModel.userId = mainViewModel.userId
        // Runs before any observer is registered, because ChangeObserver index 2 reads the
        // lateinit adaptor and would throw if it were still unset.
        setupAdapter()

        // Index 0 starts the chain 0 → 1 → 2: source list, then status-filtered list, then
        // displayed list.
        val observer0 = object : ChangeObserver<List<BirdInfo>>(0, this){

        }
        mainViewModel.birdInfos.observe(viewLifecycleOwner, observer0)
        // Re-filters the latest source list whenever a chip changes statusFilter; nothing happens
        // while birdInfos has no value yet.
        viewModel.statusFilter.observe(viewLifecycleOwner, object :  Observer<Int>{
            override fun onChanged(t: Int?) {
                mainViewModel.birdInfos.value?.let {
                    viewModel.applyStatusFilter(it)
                }
            }
        })
        viewModel.filteredBirds.observe(viewLifecycleOwner, object : ChangeObserver<List<BirdInfo>>(1, this){})
        viewModel.allBirds.observe(viewLifecycleOwner, object : ChangeObserver<List<BirdInfo>>(2, this){})

        // statusFilter must already hold a value here, because !! throws on null. Values above 900
        // mean "all", as 1000 is, so the chip row starts hidden unless a specific status is
        // active.
        binding.chipGroupScroll.visibility = if (viewModel.statusFilter.value!! > 900) View.GONE else View.VISIBLE
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * One observer class serves three LiveData streams, and index picks the role. The cast to
     * List<BirdInfo> is unchecked, so each index must only observe a list of birds. An index
     * outside 0..2 does nothing.
     */
    open class ChangeObserver<T>( val index : Int, val fragment: SelectPigeonForPedigreeFragment) : Observer<T>{
        override fun onChanged(t: T) {
            when(index){
                // observe birds infos from main view model
                0 ->{
                    fragment.viewModel.applyStatusFilter(t as List<BirdInfo>)
                }
                // status filtered list changes reset the displayed list
                1 ->{
                    fragment.viewModel.allBirds.value = (t as List<BirdInfo>)
                }
                // final list handed to the adapter
                2 -> {
                    fragment.adaptor.submitList(t as List<BirdInfo>)
                }
            }
        }
    }

    /**
     * On card click the card is highlighted when birdInfo is in the view model's
     * birds list
     */
    val birdCardListener = object : BirdInfoItemCallback {
        override fun onBirdSelected(birdInfo: BirdInfo) {
        }

        override fun onBirdCardClicked(birdInfo: BirdInfo, cardView: MaterialCardView) {
            // Sets a 10-unit stroke if the bird is in viewModel.birds and removes it otherwise, so
            // a click reflects membership without changing it.
            cardView.strokeWidth = if(viewModel.birds.contains(birdInfo)) 10 else 0
        }

        override fun onBirdCardLongClicked(birdInfo: BirdInfo, cardView: MaterialCardView) {
            val bundle = Bundle()
            // Puts the bird in the bundle under "birdInfo" as Parcelable when possible, otherwise
            // as Serializable. If BirdInfo is neither, it throws UnsupportedOperationException
            // before navigating.
            if (Parcelable::class.java.isAssignableFrom(BirdInfo::class.java)) {
                bundle.putParcelable("birdInfo", birdInfo as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(BirdInfo::class.java)) {
                    throw UnsupportedOperationException(BirdInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("birdInfo", birdInfo as Serializable)
            }
            findNavController().navigate(R.id.action_selectPigeonForPedigreeFragment_to_treeFragment, bundle, null)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.my_pigeon_menu, menu)
        // search menu item
        val searchItem = menu.findItem(R.id.my_pigeon_search_menu_item)
        searchView = searchItem.actionView as SearchView
        // filter menu item
        val filterItem = menu.findItem(R.id.my_pigeon_filter_menu_item)
        filterItem.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener{
            override fun onMenuItemClick(p0: MenuItem?): Boolean {
                // Shows or hides the status chip row each time the filter menu item is tapped.
                binding.chipGroupScroll.visibility = if(binding.chipGroupScroll.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                return true
            }
        })

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(p0: String?): Boolean {
                // Submitting collapses the search box and clears its text rather than applying
                // another filter.
                searchItem.collapseActionView()
                searchView.setQuery("", false)
                return true
            }

            override fun onQueryTextChange(p0: String?): Boolean {
                // Always filters from filteredBirds, not from allBirds, so each keystroke searches
                // the full status-filtered list. A null or blank query restores that list
                // unchanged.
                viewModel.allBirds.value = p0.let { query ->
                    if (query.isNullOrBlank()) viewModel.filteredBirds.value else {
                        viewModel.filteredBirds.value?.let { birds ->
                            birds.filter {
                                // Ring number, notes, colour and type match case-insensitively as
                                // substrings. The pair number must equal the whole query. For
                                // example, "12" matches pair 12 but not pair 120.
                                var result = it.ringNo.contains(query, true)
                                        || it.notes.contains(query, true)
                                        || it.color.contains(query, true)
                                        || it.type.contains(query, true)
                                        || it.pairNumber.toString() ==  query
                                // "P" followed only by digits matches on the pair number alone
                                if(query.startsWith("P") && query.length > 1) {
                                    // Collects the characters after "P". The first non-digit
                                    // aborts with "", so "P12" gives "12" while "P1a" gives "".
                                    val numberPart = run {
                                        var digits = ""
                                        query.substring(1).forEach { char ->
                                            if (char.isDigit()) digits += char else return@run ""
                                        }
                                        digits
                                    }
                                    // When the query is "P" plus digits only, the pair number
                                    // decides alone. "P12" keeps only pair 12, even if a ring
                                    // number contains "P12". Lowercase "p" is not treated this
                                    // way.
                                    if(numberPart.isNotEmpty()){
                                        result = it.pairNumber.toString() ==  numberPart
                                    }
                                }
                                result
                            }
                        }
                    }
                }
                return true
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.chipGroup.setOnCheckedChangeListener(object : ChipGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
                // Maps each chip to a status code: all is 1000, alive 0, dead 1, sold 2, missing
                // 3. Any other id, including no chip checked, falls back to 1000.
                viewModel.statusFilter.value = when(checkedId){
                    R.id.status_filter_all -> 1000
                    R.id.status_filter_alive -> 0
                    R.id.status_filter_dead -> 1
                    R.id.status_filter_sold -> 2
                    R.id.status_filter_missing -> 3

                    else -> 1000
                }
            }
        })

        // The chip gets a listener that does nothing, and myPigeonIxteNo is hidden on this screen.
        binding.chip.setOnClickListener(NoOpClickListener)
        binding.myPigeonIxteNo.visibility = View.GONE
    }
    lateinit var mainViewModel : MainActivityViewModel
    fun setupAdapter(){
        // The adapter reports clicks to birdCardListener, which relies on viewModel and
        // findNavController, so the fragment must still be attached when cards are clicked.
        adaptor = PigeonListAdapter2(birdCardListener, viewModel.hasLoaded, requireContext())
        binding.myPigeonRecycleView.adapter = adaptor
        // Shows whatever allBirds already holds, such as after a configuration change, before the
        // observers deliver new values.
        adaptor.submitList(viewModel.allBirds.value)
    }

    private object NoOpClickListener : View.OnClickListener {
        override fun onClick(v: View?) {}
    }
}
