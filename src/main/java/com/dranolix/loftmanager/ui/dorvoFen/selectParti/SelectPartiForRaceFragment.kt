/*
 * Loads a club's participants from Firestore, ordered by username, and shows them in a list where
 * tapping a participant's image toggles whether they are selected for a race. The view model holds
 * the shared state: the race being edited, the loaded participants as a map keyed by id, and the
 * selected ids. onCreateView must set the race and the starting selection before the query starts,
 * and it also shows a blocking loading dialog. The observer dismisses that dialog when data
 * arrives. On submit, the selection is compared with the race's involved list and the differences
 * are written back.
 */
package com.dranolix.loftmanager.ui.dorvoFen.selectParti

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.adapters.RacerItemCallback
import app.adapters.RacerListAdapter2
import app.databinding.ParticipantListBinding as FragmentSelectPartiForRaceBinding
import app.race.racers.RacerListViewModel
import com.google.firebase.firestore.QuerySnapshot
import app.race.racers.RacerSuccessListener
import app.race.racers.SelectPartiForRaceFragmentArgs
import app.ui.helpers.UiHelper
import app.util.OkDialogListener.INSTANCE as OkDialogListener
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.RacerModelSmall

/**
 * Lets the user pick which club participants take part in a race.
 */
class SelectPartiForRaceFragment : Fragment() {
    private lateinit var binding: FragmentSelectPartiForRaceBinding
    private lateinit var openingDialog: AlertDialog
    private val viewModel: RacerListViewModel by viewModels()

    /**
     * Row callbacks given to the adapter; the checkmark image shows whether an id is in
     * viewModel.racerIds.
     */
    private val racerListener = object : RacerItemCallback {

        override fun onRacerSelected(racerModelSmall: RacerModelSmall, imageView: ImageView) {
            // Called after each toggle as well, so the image always matches the current selection.
            imageView.visibility =
                if (viewModel.racerIds.contains(racerModelSmall.uid)) View.VISIBLE else View.GONE
        }

        override fun onRacerImageClicked(racerModelSmall: RacerModelSmall, imageView: ImageView) {
            // An admin who is already selected can't be deselected; the early return keeps
            // racerIds unchanged.
            if (viewModel.raceModel.admins.contains(racerModelSmall.uid) && viewModel.racerIds.contains(racerModelSmall.uid)) {
                UiHelper.createMessageDialog(requireContext(), "You can't remove admin")
                    .setNegativeButton("Ok", OkDialogListener)
                    .show()
                return
            }
            if (viewModel.racerIds.contains(racerModelSmall.uid)) {
                viewModel.racerIds.remove(racerModelSmall.uid)
            } else {
                viewModel.racerIds.add(racerModelSmall.uid)
            }
            onRacerSelected(racerModelSmall, imageView)
        }

        override fun onRacerClicked(racerModelSmall: RacerModelSmall) {
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.racers.observe(viewLifecycleOwner, Observer {
            // The dialog closes on any non-null result, even an empty one, but the adapter is only
            // rebuilt when there are participants.
            if (it != null) openingDialog.dismiss()
            if (!it.isNullOrEmpty()) {
                val adapter = RacerListAdapter2(
                    it.values.toList(),
                    racerListener,
                    true,
                    null, viewModel.raceModel, null
                )

                binding.partiRecycle.adapter = adapter
            }
        })

        binding.selectAllButton.setOnClickListener {
            // Replaces the selection with every loaded participant id.
            viewModel.racerIds = viewModel.racers.value!!.keys.toMutableList()
            // Setting the same value makes the LiveData emit again, so the observer rebuilds the
            // adapter and every checkmark is redrawn from the new racerIds.
            viewModel.racers.value = viewModel.racers.value
            viewModel.racerIds
        }

        binding.submitButton.setOnClickListener {

            // Admins are put back into the selection before the diff, so they can't drop out of
            // involved.
            for (s in viewModel.raceModel.admins)
                if (!viewModel.racerIds.contains(s))
                    viewModel.racerIds.add(s)

            val allList = viewModel.racers.value!!.keys.toMutableList()

            // selected ids that are not yet involved in the race
            val removeList = ArrayList<String>()
            for (s in viewModel.racerIds)
                if (!viewModel.raceModel.involved.contains(s)) {
                    removeList.add(s)
                }

            // Ids that are involved but deselected, limited to loaded club participants; involved
            // ids missing from the club list are kept. Example: involved [a,b], selection [b,c],
            // club [a,b,c] gives removeList [c], tempList [a], and the final list [b,c].
            val tempList = ArrayList<String>()
            for (s in viewModel.raceModel.involved) {
                if (!viewModel.racerIds.contains(s) && allList.contains(s)) {
                    tempList.add(s)
                }
            }

            var list = viewModel.raceModel.involved.toMutableList()
            list.removeAll(tempList)

            list.addAll(removeList)

            val fs = viewModel.db
                .collection("Races")
                .document(viewModel.raceModel.idRef)

            for (s in removeList) {
                // Each newly selected id gets a RaceParti document holding its loaded participant
                // object.
                fs.collection("RaceParti").document(s).set(viewModel.racers.value!![s]!!)
            }

            for (s in tempList) {
                fs.collection("RaceParti").document(s).delete()
            }

            // The toast and navigation follow straight away and don't wait for these asynchronous
            // writes to finish.
            fs.update(mapOf("involved" to list))

            Toast.makeText(
                requireContext(),
                "Participants Added successfully",
                Toast.LENGTH_SHORT
            ).show()

            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_select_parti_for_race,
            container,
            false
        )
        // The navigation arguments must be present; without them the !! throws.
        val args = arguments?.let { SelectPartiForRaceFragmentArgs.fromBundle(it) }!!

        viewModel.raceModel = args.raceModel
        // Works on a copy, so raceModel.involved only changes in Firestore on submit.
        viewModel.racerIds = viewModel.raceModel.involved.toMutableList()
        viewModel.db
            .collection("Clubs")
            .document(viewModel.raceModel.clubID)
            .collection("ClubParti")
            .orderBy("username")
            .get()
            .addOnSuccessListener(
                RacerSuccessListener<QuerySnapshot>(
                    viewModel
                )
            )
            .addOnFailureListener {
                openingDialog.dismiss()
                Toast.makeText(
                    openingDialog.context,
                    "Failed to load participants",
                    Toast.LENGTH_SHORT
                ).show()
            }

        val dialogX =
            LayoutInflater.from(requireContext()).inflate(R.layout.al_waiting_dialog, null)
        dialogX.findViewById<TextView>(R.id.al_waiting_message).text = "Loading Participants"
        // Assigned after the query starts. The listeners that dismiss it run later, on the main
        // thread, so it is set by then.
        openingDialog =
            AlertDialog.Builder(requireContext()).setView(dialogX).setCancelable(false).create()

        openingDialog.show()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
