/*
 * Shows the loft dashboard: pigeon counts by status and sex, pair counts by reminder type, missing
 * and diseased counts, and a clock. The clock is a DashboardClockTask posted on the handler in
 * onActivityCreated and onResume and cleared in onPause. Three LiveData lists from a view model
 * built with the race DAO drive the counts, and each observer recomputes its texts from the whole
 * list on every emission.
 */
package com.dranolix.loftmanager.ui.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.DashboardBaseBinding as FragmentDashboardBinding
import app.dashboard.DashboardClockTask
import app.dashboard.DashboardViewModelFactory
import app.dashboard.FollowUpViewModel as DashboardViewModel
import app.ui.helpers.UiHelper
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.database.LocalDatabase
import com.dranolix.loftmanager.model.SPreference
import com.dranolix.loftmanager.model.TPreference

class DashboardFragment : Fragment()
{
    companion object
    {
        const val REQCODE = 0

        // Exposes the private binding to Java-style callers; it throws
        // UninitializedPropertyAccessException if called before onCreateView.
        @JvmStatic fun getBinding(fragment: DashboardFragment): FragmentDashboardBinding = fragment.binding
    }

    private lateinit var dashboardViewModel: DashboardViewModel
    @JvmField val handler = Handler()
    private lateinit var binding: FragmentDashboardBinding
    private lateinit var sPreference: SPreference

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, state: Bundle?): View?
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, group, false)

        binding.dashDiseaseNo.dashHeader.text = "Birds in Disease"
        binding.dashMissingNo.dashHeader.text = "Missing Pigeons"

        return binding.root
    }

    override fun onActivityCreated(state: Bundle?)
    {
        super.onActivityCreated(state)
        val td = TPreference(requireContext()).getTD()
        // Clearing every pending post first keeps an earlier clock post from running alongside the
        // new one.
        handler.removeCallbacksAndMessages(null)
        handler.post(DashboardClockTask(this, td))

        sPreference = SPreference(requireContext())

        val application = requireNotNull(activity).application
        val factory = DashboardViewModelFactory(LocalDatabase.getInstance(application).raceDao(), application)
        // Using the fragment's own store scopes the view model to this fragment; the factory is
        // needed to pass the DAO and application.
        dashboardViewModel = ViewModelProvider(viewModelStore, factory).get(DashboardViewModel::class.java)

        dashboardViewModel.birdInfos.observe(viewLifecycleOwner, Observer { list ->
            val container = list ?: emptyList()

            // Status 0 counts as alive; sex codes 0, 1 and 2 are cock, hen and young. For sexes 0,
            // 0, 1, 2, 3 the total is 5 but cock 2, hen 1, young 1, so other codes only count in
            // the total.
            val alive = container.filter { it.status == 0 }.size
            val total = container.size

            val cock = container.filter { it.sex == 0 }
            val hen = container.filter { it.sex == 1 }
            val young = container.filter { it.sex == 2 }

            binding.dashTotalPigeons.text = "Total Pigeons - $total"
            binding.dashTotalCock.text = "Total Cock - ${cock.size}"
            binding.dashTotalHen.text = "Total Hen - ${hen.size}"
            binding.dashTotalYoung.text = "Total Young - ${young.size}"
            binding.dashTotalAlivePigeon.text = "Total Alive Pigeons - $alive"

            // Status 3 counts as missing.
            val mp = list.filter { it.status == 3 }
            binding.dashMissingNo.dashValue.text = "${mp.size} Pigeons"
        })

        dashboardViewModel.followUps.observe(viewLifecycleOwner, Observer { list ->
            val data = list ?: emptyList()
            val total = data.size

            val pcSec = UiHelper.getTime(requireContext())
            // The reminder checks compare against device uptime plus the offset returned by
            // UiHelper.getTime.
            val elapsedTime = SystemClock.elapsedRealtime() + pcSec

            // Type codes 1 to 4 feed activated, hatched, wear ring and other; each filter is
            // independent, so one pair can count under several types.
            val actData = data.filter { dashboardViewModel.isReminderDue(it, sPreference, elapsedTime, 1) }

            val hatchData = data.filter { dashboardViewModel.isReminderDue(it, sPreference, elapsedTime, 2) }

            val wrData = data.filter { dashboardViewModel.isReminderDue(it, sPreference, elapsedTime, 3) }

            val dpData = data.filter { dashboardViewModel.isReminderDue(it, sPreference, elapsedTime, 4) }


            binding.dashTotalPairs.text = "Total Pairs - $total"
            binding.dashTotalActivated.text = "Total Activated - ${actData.size}"
            binding.dashTotalHatched.text = "Total Hatched - ${hatchData.size}"
            binding.dashTotalWearRing.text = "To Wear Ring - ${wrData.size}"
            binding.dashTotalDummyPairs.text = "Other Pairs - ${dpData.size}"
        })

        dashboardViewModel.diseases.observe(viewLifecycleOwner, Observer { list ->
            binding.dashDiseaseNo.dashValue.text = "${list.size} pigeons"
        })
    }

    override fun onResume()
    {
        super.onResume()
        handler.removeCallbacksAndMessages(null)
        // The TD value is read again here, so a change to that preference takes effect when the
        // fragment resumes.
        handler.post(DashboardClockTask(this, TPreference(requireContext()).getTD()))
    }

    override fun onPause()
    {
        super.onPause()
        // The clock task is posted again in onResume, so after a pause it restarts when the
        // fragment resumes.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
    }
}
