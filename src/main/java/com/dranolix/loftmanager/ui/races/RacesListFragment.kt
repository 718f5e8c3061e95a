/*
 * Shows races from one of two view-model sources, chosen by a status radio group: filteredRaces
 * while the "all" button is checked, and races otherwise. Each ListObserver rebuilds the list only
 * when its own source is the selected one, and changing the radio button rebuilds it directly.
 * refreshList sorts the chosen list by date, installs a new RaceAdapter and switches between the
 * recycler and the no-data view. A tap opens DorvoFen with the race, and a long press may offer an
 * options dialog.
 */
package com.dranolix.loftmanager.ui.races

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.adapters.RaceAdapter
import app.adapters.RaceListener
import app.databinding.StatusFilterBaseBinding as FragmentRacesListBinding
import app.races.RaceDateComparator
import app.races.RaceListViewModel
import app.races.RaceOptionsListener
import com.google.firebase.firestore.Query
import com.dranolix.loftmanager.BuildConfig
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen

class RacesListFragment : Fragment() {

    /**
     * Set in onActivityCreated. refreshList and the long-click handler both read it, so neither
     * may run before then.
     */
    lateinit var viewModel: RaceListViewModel
    lateinit var binding: FragmentRacesListBinding
    lateinit var animShake: Animation
    val itemListener = object : RaceListener {
        override fun onRaceClick(raceModel: RaceModel) {
            openRace(this@RacesListFragment, raceModel)
        }

        override fun onRaceLongClick(raceModel: RaceModel) {
            // The dialog is built only when the current user's uid is among the race's admins or
            // the build flavor is "admin". Otherwise listener stays null, and the safe call below
            // shows nothing.
            val listener = if (raceModel.admins.contains(viewModel.currentUser.uid) || BuildConfig.FLAVOR == "admin") {
                AlertDialog.Builder(requireContext()).apply {
                    setTitle("What to do with ${raceModel.name}")
                    setItems(
                        arrayOf("Open Race", "Delete this race"),
                        RaceOptionsListener(this@RacesListFragment, raceModel)
                    )
                }.create()
            } else null
            listener?.show()
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(RaceListViewModel::class.java)
        animShake = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
        // Any change of the checked status button rebuilds the list at once, without waiting for
        // new data.
        binding.statusGroup.setOnCheckedChangeListener { _, _ ->
            refreshList(this)
        }
        // Observers are registered after viewModel and animShake are set, because a LiveData that
        // already holds a value delivers it immediately and refreshList needs both.
        viewModel.filteredRaces.observe(viewLifecycleOwner, ListObserver(0, this))
        viewModel.races.observe(viewLifecycleOwner, ListObserver(1, this))

    }

    // Index 0 refreshes for the "all" filter, index 1 for the "active" filter.
    class ListObserver(private val index: Int, private val fragment: RacesListFragment): Observer<Any> {
        override fun onChanged(value: Any) {
            when (index) {
                0 -> {
                    value as List<RaceModel>
                    with(fragment.binding) {
                        if (statusAll.isChecked) {
                            refreshList(fragment)
                        }
                    }
                }
                1 -> {
                    value as List<RaceModel>
                    with(fragment.binding) {
                        if (statusActive.isChecked) {
                            refreshList(fragment)
                        }
                    }
                }
                else -> throw NullPointerException()
            }
        }

    }

    companion object {

        @JvmStatic
        fun openRace(fragment: RacesListFragment, model: RaceModel) {
            // The race travels as the "raceModel" extra, so RaceModel must be a type putExtra
            // accepts, such as Parcelable or Serializable.
            val intent = Intent(fragment.requireContext(), DorvoFen::class.java)
            intent.putExtra("raceModel", model)
            fragment.requireContext().startActivity(intent)
        }

        fun refreshList(fragment: RacesListFragment) {
            // With "all" checked, the view model is first told to listen for races in descending
            // order, and then filteredRaces is read. Otherwise races is used as is. A null value
            // leaves the current adapter and visibility untouched.
            val list: List<RaceModel>? = if (fragment.binding.statusAll.isChecked) {
                fragment.viewModel.setListenerForRaceIn(Query.Direction.DESCENDING)
                fragment.viewModel.filteredRaces.value
            } else fragment.viewModel.races.value

            list?.let {
                fragment.binding.recycle.adapter = RaceAdapter(
                    it.sortedWith(RaceDateComparator()),
                    fragment.itemListener,
                    fragment.animShake
                )
                if (it.isEmpty()) {
                    fragment.binding.recycle.visibility = View.GONE
                    fragment.binding.noData.visibility = View.VISIBLE
                }
                else {
                    fragment.binding.recycle.visibility = View.VISIBLE
                    fragment.binding.noData.visibility = View.GONE
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRacesListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
