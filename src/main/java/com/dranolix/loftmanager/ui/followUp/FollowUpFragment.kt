/*
 * Lists the pairs from the main view model's follow-up data, filtered by a chip-chosen type and an
 * optional search, and lets the user select pairs to delete. Data goes from followUps through
 * filterPairs into filteredPairAndParentsLive, which ListObserver copies into pairAndParentsLive;
 * that list is sorted and handed to the adapter, and a search replaces it with a subset of the
 * filtered list. A tap opens the pair editor, while onPairSelected starts selection mode, where
 * the view model's loading flag and pairs collection carry the selection between the adapter
 * callbacks, the action mode callback and refreshList.
 */
package com.dranolix.loftmanager.ui.followUp

import android.app.AlertDialog
import android.app.Application
import android.os.Bundle
import android.os.Parcelable
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.card.MaterialCardView
import app.viewmodel.MainActivityViewModel
import com.dranolix.loftmanager.R
import app.adapters.PairActionListener
import app.adapters.PairAdapter
import com.dranolix.loftmanager.database.LocalDatabase
import app.databinding.FilterBaseBinding as FragmentFollowUpBinding
import com.dranolix.loftmanager.model.DeleteModel
import com.dranolix.loftmanager.model.PairAndParents
import com.dranolix.loftmanager.model.PairModel
import com.dranolix.loftmanager.model.SPreference
import app.util.SingleShotObserver
import app.pair.PairListViewModel as FollowUpViewModel
import app.pair.PairViewModelFactory

import java.io.Serializable

class FollowUpFragment : Fragment() {
    lateinit var viewModel: FollowUpViewModel
    lateinit var binding: FragmentFollowUpBinding
    lateinit var viewModelMain: MainActivityViewModel
    lateinit var adaptor: PairAdapter

    /**
     * Set when onPairSelected starts selection mode and reset to null in onDestroyActionMode, so
     * the next selection starts a fresh action mode.
     */
    var actionMode: ActionMode? = null

    lateinit var searchView: SearchView

    /**
     * Assigned in onCreateActionMode; the selection-mode branch of highlightPair writes to it and
     * relies on that having run.
     */
    lateinit var selectionCountTextView: TextView


    /**
     * The chip listener is attached here, after onCreateView has built the binding and view model
     * it uses.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.chipGroup.setOnCheckedChangeListener { group, checkedId ->
            viewModel.filterType.value = when (checkedId) {
                // Maps the checked chip to a filterType, and any other id falls back to 1000, the
                // same value as the all-pairs chip; the filterType observer in onCreateView then
                // runs filterPairs again.
                R.id.status_filter_activate -> 1
                R.id.status_filter_all_pair -> 1000
                R.id.status_filter_hatch -> 2
                R.id.status_filter_ring -> 3
                else -> 1000

            }
        }

    }

    /**
     * Builds a new adapter on each call and passes the current loading flag and hatching
     * preference to its constructor, so entering or leaving selection mode redraws every card.
     */
    fun refreshList() {
        val sp = SPreference(requireContext())
        adaptor = PairAdapter(pairSelectionListener, viewModel.loading, sp.hatching)

        binding.followUpRecycleView.adapter = adaptor


        // Submits the current displayed list sorted by first egg date with null dates first; if
        // the list has not arrived yet, null is submitted and the pairAndParentsLive observer
        // fills the adapter later.
        adaptor.submitList(viewModel.pairAndParentsLive.value?.sortedWith(FirstEggDateComparator(nullsFirst(naturalOrder()))))
    }

    /**
     * The add button passes null here; otherwise the pair goes under the key "pairModel", as a
     * Parcelable if PairModel implements that, else as a Serializable.
     */
    fun navigateToAddPair(pairModel: PairModel?) {
        val action = findNavController()
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PairModel::class.java)) {
            bundle.putParcelable("pairModel", pairModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PairModel::class.java)) {
            bundle.putSerializable("pairModel", pairModel as Serializable?)
        }
        action.navigate(R.id.action_nav_follow_up_to_addPairFragment, bundle, null)

    }

    /**
     * Adapter callbacks whose behaviour depends on viewModel.loading, which this fragment sets on
     * entering selection mode and clears in onDestroyActionMode.
     */
    val pairSelectionListener = object : PairActionListener {
        override fun onPairSelected(pairModel: PairModel) {
            // Ignored while already selecting, so a repeated call neither adds the pair again nor
            // starts a second action mode.
            if (viewModel.loading.not()) {
                viewModel.pairs.add(pairModel)
                viewModel.loading = true

                if (actionMode == null) actionMode = activity?.startActionMode(actionModeCallback)
                // Runs after loading is set, so the new adapter is built in selection mode; the
                // add button stays hidden until onDestroyActionMode shows it again.
                refreshList()

                binding.followUpAddPair.visibility = View.GONE
            }
        }

        override fun highlightPair(pairModel: PairModel, cardView: MaterialCardView) {
            // Outside selection mode a tap opens the pair. Inside it the tap toggles the pair in
            // the selection, then updates the card border and the count: tapping a selected pair
            // while three are selected removes it and shows 2.
            if (viewModel.loading.not()) {
                navigateToAddPair(pairModel)
            } else {
                if (viewModel!!.pairs.contains(pairModel)) {
                    viewModel!!.pairs.remove(pairModel)
                } else {
                    viewModel.pairs.add(pairModel)
                }

                updateCardStroke(cardView, pairModel)
                selectionCountTextView.text = viewModel.pairs.size.toString()
            }
        }

        override fun clearPairHighlight(pairModel: PairModel, cardView: MaterialCardView) {
            updateCardStroke(cardView, pairModel)
        }
    }


    /**
     * A selected pair's card gets a stroke width of 5 and any other card gets 0, so rebinding a
     * card always matches the current selection.
     */
    fun updateCardStroke(cardView: MaterialCardView, pairModel: PairModel) {
        cardView.strokeWidth = if (viewModel!!.pairs.contains(pairModel)) {
            5
        } else {
            0
        }
    }

    val actionModeCallback = object : ActionMode.Callback {

        // Inflates the selection menu and gives the count item a custom layout, keeps its TextView
        // in selectionCountTextView for highlightPair to update, and shows the current count.
        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            mode!!.menuInflater.inflate(R.menu.selection_action_menu, menu)

            // Get the view for the number of selected items
            val numberItem: MenuItem = menu!!.findItem(R.id.selection_count)

            numberItem.setActionView(R.layout.option_menu_count)

            numberItem.actionView.findViewById<TextView>(R.id.nos_count).let { selectionCountTextView = it }

            selectionCountTextView.text = viewModel!!.pairs.size.toString()

            return true
        }

        override fun onActionItemClicked(actionMode: ActionMode?, item: MenuItem?): Boolean {
            return when (item?.itemId) {
                // Asks for confirmation first. Yes writes a DeleteModel to each selected pair's
                // document in pairsCollection, passes the pair to deletePairFromDatabase, then
                // finishes the action mode; No finishes it too through CancelClickListener, so
                // either answer ends selection mode.
                R.id.pigeon_delete -> {

                    AlertDialog.Builder(requireContext()).setTitle("Warning").setMessage("Do you want to delete this Pigeon Data?").setPositiveButton("Yes") { di, _ ->

                        viewModel!!.pairs.forEach {

                            viewModel.pairsCollection.document(it.idRef).set(DeleteModel())
                            viewModelMain.deletePairFromDatabase(it.idRef, it)
                        }


                        actionMode?.finish()

                    }.setNegativeButton("No", CancelClickListener(actionMode)).create().show()

                    // Returns true once the dialog is shown; the deletion itself runs later, in
                    // the dialog callback.
                    true
                }

                else -> false
            }
        }

        // Runs however selection mode ends: it drops the action mode reference, turns the loading
        // flag off, rebuilds the adapter, empties the selection and shows the add button again.
        override fun onDestroyActionMode(actionMode: ActionMode?) {
            this@FollowUpFragment.actionMode = null

            viewModel!!.loading = false
            refreshList()

            viewModel!!.pairs.clear()

            binding.followUpAddPair.visibility = View.VISIBLE
        }

        // Returning false tells the framework the menu did not change, so the menu built in
        // onCreateActionMode stays as it is.
        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Needed for onCreateOptionsMenu to be called, which adds the search and filter items.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.my_pigeon_menu, menu)
        val searchItem = menu.findItem(R.id.my_pigeon_search_menu_item)
        searchView = searchItem.actionView as SearchView

        menu.findItem(R.id.my_pigeon_filter_menu_item).setOnMenuItemClickListener {
            // Only shows or hides the chip row; the last chosen filterType stays in effect either
            // way.
            binding.chipGroupScroll.visibility = if (binding.chipGroupScroll.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            true
        }


        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Submitting collapses the search field and clears its text instead of filtering
                // again, since filtering already happens on each text change.
                searchItem.collapseActionView()
                searchView.setQuery("", false)
                return true
            }

            // текст в строке поиска изменяется
            override fun onQueryTextChange(newText: String?): Boolean {

                // если строка поиска пуста
                // сбрасываем в адаптер исходную коллекцию
                viewModel.pairAndParentsLive.value =
                    if (newText.isNullOrBlank()) {

                        // Putting the filtered list back into pairAndParentsLive reaches the
                        // adapter through the ListObserver of kind 1.
                        viewModel.filteredPairAndParentsLive.value

                    } else {

                        // Returns the characters after the first one if all of them are digits,
                        // else an empty string: "P12" gives "12" and "P1a" gives "". A
                        // one-character string also gives "", which the callers rule out by
                        // checking the length first.
                        fun String.digitsAfterPrefix(): String {
                            var result = ""
                            this.substring(1).forEach { if (it.isDigit()) result += it else return "" }
                            return result
                        }

                        // A pair matches when any text field contains the query, ignoring case, or
                        // when its pair or nest number equals the query exactly.
                        viewModel.filteredPairAndParentsLive.value?.filter {
                            var matches = it.pairModel.pairType.contains(newText, true) ||
                                    it.father?.ringNo?.contains(newText, true) ?: false ||
                                    it.mother?.ringNo?.contains(newText, true) ?: false ||
                                    it.pairModel.notes.contains(newText, true) ||
                                    it.pairModel.ringNo1.contains(newText, true) ||
                                    it.pairModel.ringNo2.contains(newText, true) ||
                                    it.pairModel.loftName.contains(newText, true) ||
                                    it.pairModel.pairNo.toString() == newText ||
                                    it.pairModel.nestNo.toString() == newText

                            // "P<digits>" and "N<digits>" search only by pair or nest number
                            if (newText.startsWith("P")) {
                                // The prefix check is case-sensitive, so "p12" uses only the
                                // general match. "P12" keeps just the pairs with pairNo 12, while
                                // "Pa" or a lone "P" keep the general result.
                                if (newText.length > 1) {
                                    val digits = newText.digitsAfterPrefix()
                                    if (digits.isNotEmpty()) matches = it.pairModel.pairNo.toString() == digits
                                }
                            } else if (newText.startsWith("N") && newText.length > 1) {
                                val digits = newText.digitsAfterPrefix()
                                if (digits.isNotEmpty()) matches = it.pairModel.nestNo.toString() == digits
                            }

                            matches
                        }

                    }

                return true
            }
        })


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFollowUpBinding.inflate(inflater, container, false)


        // The pair view model is built on the local database's raceDao and is created before
        // refreshList, which reads viewModel.loading and the displayed list.
        val application: Application = requireNotNull(activity).application
        val localDatabase = LocalDatabase.getInstance(application)

        val localUserDao = localDatabase.raceDao
        val viewModelFactory = PairViewModelFactory(localUserDao, application)

        viewModel = ViewModelProvider(this, viewModelFactory)[FollowUpViewModel::class.java]
        // Scoped to the activity, so followUps and userIdCache are shared with anything else that
        // uses the activity's provider.
        viewModelMain = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]


        binding.followUpRecycleView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        refreshList()

        binding.followUpAddPair.setOnClickListener { navigateToAddPair(null) }

        val followUpSetting = SPreference(requireActivity())



        // This observer and the filterType observer both run filterPairs, so a new follow-up list
        // or a new chip choice each filters again with the same SPreference.
        viewModelMain.followUps.observe(viewLifecycleOwner) {
            viewModel.filterPairs(it, followUpSetting)
        }

        viewModel.filterType.observe(viewLifecycleOwner) {
            viewModelMain.followUps.value?.let { followUps ->
                viewModel.filterPairs(followUps, followUpSetting)
            }
        }

        // filtered list becomes the displayed list
        viewModel.filteredPairAndParentsLive.observe(viewLifecycleOwner, ListObserver<List<PairAndParents>>(0, this))


        // displayed list goes to the adapter
        viewModel.pairAndParentsLive.observe(viewLifecycleOwner, ListObserver<List<PairAndParents>>(1, this))


        // open the cached pair once the follow-ups arrive
        viewModelMain.userIdCache?.let {
            // Registered only while userIdCache is set; ListObserver of kind 2 clears that cache
            // after its lookup.
            viewModelMain.followUps.observe(viewLifecycleOwner, SingleShotObserver(viewModelMain.followUps, ListObserver<List<PairAndParents>>(2, this)))
        }

        // Reads filterType with !!, so the view model must give it a value first; 1000 (all pairs)
        // starts with the chip row hidden, while the chip values 1 to 3 show it.
        binding.chipGroupScroll.visibility = if (viewModel.filterType.value!! <= 900) View.VISIBLE else View.GONE
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
