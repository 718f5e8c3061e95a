/*
 * Shows a bird's race and training history in a RecyclerView, filtered by a radio group, and lets
 * the user open a race, open a bird, or pick records to delete. onCreateView builds a
 * fragment-scoped view model from the local database's race DAO and attaches an adapter. It then
 * observes the history list and the checked radio id; each change leads to applyFilter, which
 * submits a filtered list. Tapping delete on a record sets the view model's loading flag, which
 * acts as selection mode, starts an action mode and rebuilds the adapter. Finishing that mode, by
 * confirming or by cancelling, clears the flag, rebuilds the adapter and empties the selection.
 */
package com.dranolix.loftmanager.ui.tormeNix

import android.app.AlertDialog
import android.os.Bundle
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.material.card.MaterialCardView
import com.dranolix.loftmanager.R
import app.viewmodel.MainActivityViewModel
import app.adapters.BirdHistoryAdapter
import app.adapters.TormeNixListener
import app.databinding.TormeNixMainBindingBase as FragmentTormeNixMainBinding
import app.tormenix.TormeNixMainViewModel
import app.tormenix.RaceOpenFailureListener
import app.tormenix.RaceOpenSuccessListener
import app.tormenix.RaceViewModelFactory
import com.dranolix.loftmanager.database.LocalDatabase
import com.dranolix.loftmanager.model.BirdAndTormeNix
import com.dranolix.loftmanager.model.TormeNixModel

class TormeNixMainFragment : Fragment() {
    /**
     * Created in onCreateView; every listener and applyFilter read it, so none of them may run
     * before onCreateView.
     */
    private lateinit var viewModel: TormeNixMainViewModel
    lateinit var binding: FragmentTormeNixMainBinding
    /**
     * Replaced on each refreshAdapter call, because the adapter takes viewModel.loading only when
     * it is constructed.
     */
    private lateinit var adaptor: BirdHistoryAdapter
    /**
     * Non-null only while the selection action mode is open, so a later delete tap does not start
     * a second mode.
     */
    private var actionMode: ActionMode? = null
    /**
     * Shared with the host activity and used here only for its firestore handle.
     */
    private val viewModelLazy: MainActivityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Row callbacks; each new BirdHistoryAdapter receives this same object.
     */
    val itemListener = object : TormeNixListener {
        override fun onRaceSelected(tormeNixModel: TormeNixModel) {
            val dialog = AlertDialog.Builder(requireContext())

            val view = LayoutInflater.from(requireContext())
                .inflate(R.layout.al_waiting_dialog, null)

            val message = view.findViewById<TextView>(R.id.al_waiting_message).also {
                it.text = "Opening Race"
            }

            // Because the dialog cannot be cancelled, back presses and outside touches leave it
            // open. Both listeners receive it along with the fragment, so closing it is left to
            // them.
            dialog.setView(view)
                .setCancelable(false)
                .create().also { alertDialog ->
                    alertDialog.show()

                    // raceID selects the document in "Races"; get() completes asynchronously, so
                    // this method returns while the dialog is still showing.
                    viewModelLazy.firestore
                        .collection("Races")
                        .document(tormeNixModel.raceID)
                        .get()
                        .addOnSuccessListener(
                            RaceOpenSuccessListener(
                                this@TormeNixMainFragment,
                                alertDialog
                            )
                        )
                        .addOnFailureListener(
                            RaceOpenFailureListener(
                                this@TormeNixMainFragment,
                                alertDialog
                            )

                        )
                }
        }

        override fun onHistoryClick(
            birdAndTormeNix: BirdAndTormeNix,
            cardView: MaterialCardView
        ) {
            // When loading is false, a tap opens the bird; when it is true, a tap toggles the
            // record's selection.
            if (viewModel.loading.not()) {
                if (birdAndTormeNix.birdInfo != null) {
                    // Only reached when birdInfo is present. The bundle carries it with fromPair
                    // false and a null historyModel.
                    findNavController().navigate(
                        R.id.action_nav_race_history_to_ixteNoFragment,
                        bundleOf(
                            "birdInfo" to birdAndTormeNix.birdInfo,
                            "fromPair" to false,
                            "historyModel" to null
                        )
                    )
                } else {
                    Toast.makeText(
                        requireContext(),
                        "Can't find bird",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // Selection is a toggle: a record already in the list is removed, otherwise it is
                // added. Membership depends on how BirdAndTormeNix defines equality.
                if (viewModel.selectedList.contains(birdAndTormeNix)) {
                    viewModel.selectedList.remove(birdAndTormeNix)
                } else {
                    viewModel.selectedList.add(birdAndTormeNix)
                }
                updateCardStroke(
                    cardView,
                    birdAndTormeNix
                )
            }
        }

        // Changes no state; it only redraws the stroke from the current selection.
        override fun onHistoryLongClick(
            birdAndTormeNix: BirdAndTormeNix,
            cardView: MaterialCardView
        ) {
            updateCardStroke(
                cardView,
                birdAndTormeNix
            )
        }

        // Ignored while already selecting; otherwise the tapped record becomes selected and
        // selection mode begins.
        override fun onHistoryDelete(birdAndTormeNix: BirdAndTormeNix) {
            if (viewModel.loading) {
                return
            }
            viewModel.selectedList.add(birdAndTormeNix)
            viewModel.loading = true

            if (actionMode == null)
                actionMode =
                    activity?.startActionMode(actionCallback)

            // Rebuilding the adapter is how the new loading value reaches the rows.
            refreshAdapter()
        }
    }

    private fun refreshAdapter() {
        adaptor = BirdHistoryAdapter(
            itemListener,
            viewModel.loading
        ).also { birdHistoryAdapter ->
            binding.tormeNixMainRecycle.adapter = birdHistoryAdapter
        }
        // A fresh adapter starts empty, so the current filtered list has to be resubmitted.
        applyFilter()
    }

    private fun updateCardStroke(
        cardView: MaterialCardView,
        birdAndTormeNix: BirdAndTormeNix
    ) {
        // A selected card gets stroke width 10 and an unselected one gets 0. For example, a tap
        // that removes a record from the selection sets its card's width to 0.
        val indicatorColor = if (viewModel.selectedList.contains(birdAndTormeNix)) {
            10
        } else {
            0
        }
        cardView.strokeWidth = indicatorColor
    }

    private val actionCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(
            mode: ActionMode?,
            menu: Menu?
        ): Boolean {
            // Inflates the contextual menu; returning true shows the mode.
            mode!!.menuInflater.inflate(R.menu.add_pigeon_menu, menu)
            return true
        }

        override fun onPrepareActionMode(
            mode: ActionMode?,
            menu: Menu?
        ): Boolean {
            // Returning false reports that the menu was not changed.
            return false
        }

        override fun onActionItemClicked(
            mode: ActionMode?,
            item: MenuItem?
        ): Boolean {
            return when (item?.itemId) {
                R.id.pigeon_delete -> {
                    // Both buttons finish the mode, so onDestroyActionMode's cleanup runs
                    // whichever one is chosen.
                    AlertDialog.Builder(requireContext())
                        .setTitle("Warning")
                        .setMessage("Do you want to delete this Pigeon Data?")
                        .setPositiveButton("Yes") { _, _ ->
                            viewModel.deleteRecord(viewModel.selectedList)
                            // The list passed to deleteRecord is the same object that
                            // onDestroyActionMode clears once this finish call ends the mode.
                            mode?.finish()
                        }.setNegativeButton("No") { dialog, _ ->
                            mode?.finish()
                            dialog.dismiss()
                        }.create().show()
                    true
                }
                else -> false
            }
        }

        // Also runs when the user closes the bar. The adapter is rebuilt with loading false before
        // the selection list is cleared.
        override fun onDestroyActionMode(mode: ActionMode?) {
            actionMode = null
            viewModel.loading = false
            refreshAdapter()
            viewModel.selectedList.clear()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be set before refreshAdapter and applyFilter run, because both read it.
        binding = FragmentTormeNixMainBinding.inflate(
            inflater,
            container,
            false
        )

        // Throws if the fragment is not attached to an activity.
        val application = requireNotNull(this.activity).application
        val dataSource = LocalDatabase.getInstance(application).raceDao

        val viewModelFactory = RaceViewModelFactory(dataSource, application)

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(TormeNixMainViewModel::class.java)

        binding.tormeNixMainRecycle.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        // Runs before the observers are registered, so the first list submitted is whatever
        // historyList holds now, possibly null.
        refreshAdapter()

        viewModel.historyList.observe(
            viewLifecycleOwner,
            Observer {
                applyFilter()
            }
        )

        // Stores the checked button's view id, which applyFilter then matches against the three
        // radio ids.
        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            viewModel.selectedCount.value = i
        }

        viewModel.selectedCount.observe(
            viewLifecycleOwner,
            Observer {
                // A value of 0 does not refilter; any other value does, even one that matches no
                // radio button.
                if (it != 0) {
                    applyFilter()
                }
            }
        )

        return binding.root
    }

    override fun onStart() {
        super.onStart()
    }

    private fun applyFilter() {
        // The Race button keeps type 0 and the Training button keeps type 1. For example, with
        // Training checked, only records whose type is 1 remain. A null or unknown id shows the
        // whole list.
        val list = when (viewModel.selectedCount.value) {
            binding.tormeNixMainRadioAll.id -> {
                viewModel.historyList.value
            }
            binding.tormeNixMainRadioRace.id -> {
                viewModel.historyList.value?.filter { data ->
                    data.tormeNixModel.type == 0
                }
            }
            binding.tormeNixMainRadioTraining.id -> {
                viewModel.historyList.value?.filter { data ->
                    data.tormeNixModel.type == 1
                }
            }
            else -> {
                viewModel.historyList.value
            }
        }

        // If historyList has no value yet, list is null here and is submitted as null.
        adaptor.submitList(list)
    }
}
