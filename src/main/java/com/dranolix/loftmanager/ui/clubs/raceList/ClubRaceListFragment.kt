/*
 * Lists the races of the club chosen in the activity, newest order decided by RaceDateComparator,
 * and opens DorvoFen for a tapped race. The race view model is scoped to this fragment, while the
 * club info comes from a view model shared with the host activity. Each races emission rebuilds
 * the adapter and swaps between the list and the empty-data view.
 */
package com.dranolix.loftmanager.ui.clubs.raceList

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.adapters.RaceAdapter
import app.adapters.RaceListener
import app.club.listeners.ClubInfoViewModel
import app.databinding.RecycleListBinding2 as FragmentClubRaceListBinding
import app.race.RaceDateComparator
import app.race.RaceListViewModel
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen

class ClubRaceListFragment : Fragment()
{
    companion object
    {
        const val REQCODE = 0
    }

    private lateinit var binding: FragmentClubRaceListBinding
    private val apv: RaceListViewModel by viewModels()
    private val cnm: ClubInfoViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, state: Bundle?): View
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_club_race_list, group, false)

        // The non-null assertion throws if the shared club info has no value yet, so the activity
        // must set the club before this view is created.
        apv.clubInfo = cnm.clubInfo.value!!
        // Starts listening to the races of the selected club once
        apv.onCreate()
        return binding.root
    }

    override fun onActivityCreated(state: Bundle?)
    {
        super.onActivityCreated(state)
        // One animation instance is loaded here and handed to every adapter built by the observer
        // below.
        val anim = AnimationUtils.loadAnimation(requireContext(), R.anim.blink)
        apv.races.observe(viewLifecycleOwner, Observer { model ->
            model?.let {
                // sortedWith returns a new sorted list, so the LiveData value itself keeps its
                // order; the previous adapter is replaced on every emission.
                binding.recycle.adapter = RaceAdapter(model.sortedWith(RaceDateComparator()), raceListener, anim)

                // A null emission skips this whole block, leaving visibility as it was; only an
                // empty list shows the noData view.
                if(it.isEmpty())
                {
                    binding.recycle.visibility = View.GONE
                    binding.noData.visibility = View.VISIBLE
                }
                else
                {
                    binding.recycle.visibility = View.VISIBLE
                    binding.noData.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Created with the fragment, but requireContext is only called on a click, when the fragment
     * is attached.
     */
    private val raceListener: RaceListener = object : RaceListener
    {
        override fun onRaceClick(model: RaceModel)
        {
            // DorvoFen must read the model from the "raceModel" key.
            Intent(requireContext(), DorvoFen::class.java).apply {
                putExtra("raceModel", model)
                requireContext().startActivity(this)
            }
        }

        override fun onRaceLongClick(model: RaceModel)
        {
            // Long press has no action in this list
        }
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}
