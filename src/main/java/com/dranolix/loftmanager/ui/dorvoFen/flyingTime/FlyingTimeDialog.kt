/*
 * Shows and edits one flying time window per day for the race held by the activity-scoped
 * RaceDetailViewModel. The race's flyingTime entries are copied into flyTimes, a starting day is
 * chosen, and the dayNumber LiveData redraws the date and the start and end times each time the
 * arrows change it. Admins edit times through a TimePickerDialog that reports to a
 * FlyingTimeSetListener. OK writes flyTimes to the race document and recomputes velocities.
 * dayNumber counts from 1, while flyTimes is indexed from 0.
 */
package com.dranolix.loftmanager.ui.dorvoFen.flyingTime

import android.app.TimePickerDialog
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.databinding.BaseDateTimeBinding as DialogFlyingTimeLayoutBinding
import com.dranolix.loftmanager.model.TPreference
import com.dranolix.loftmanager.model.races.FlyTimeModel
import app.approval.RaceDetailViewModel
import app.util.SpeedFormatter
import ui.racetime.flying.FlyingTimeSetListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

class FlyingTimeDialog : DialogFragment()  {
    lateinit var binding: DialogFlyingTimeLayoutBinding
    private val viewModel by activityViewModels<RaceDetailViewModel>()
    /**
     * Working list of time windows. Edits stay here until OK writes them back.
     */
    @JvmField val flyTimes= mutableListOf<FlyTimeModel>()
    @JvmField val dayNumber = MutableLiveData(1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFlyingTimeLayoutBinding.inflate(inflater, container, false)

        viewModel.listenToRacers()
        viewModel.listenToResults()
        // Adds the race's entries to this new list, so adding days here does not change the race's
        // own list.
        flyTimes.addAll(viewModel.raceLive.value!!.flyingTime)

        if(viewModel.raceLive.value!!.status>= 3) {
            dayNumber.value = 1
        }else {
            // Adds the offset returned by getTD to the boot-relative clock before asking the view
            // model which day it is.
            val deviceTime = SystemClock.elapsedRealtime() + TPreference(requireContext()).getTD()
            // The +1 turns the index from currentDayIndex into a day number that counts from 1.
            val d = viewModel.currentDayIndex(deviceTime)+1
            // The current day is capped at 11
            val currentDay = if(d>11) 11 else d
            // Pads flyTimes before dayNumber is set, so the observer finds an entry for
            // currentDay.
            getOrCreateFlyTime(currentDay)
            dayNumber.value = currentDay
        }

        dayNumber.observe(viewLifecycleOwner){
            // The label shows dayNumber minus one, so day 1 reads "Day - 0".
            binding.dayText.text = "Day - "+(dayNumber.value!!-1)
            // For day 3 the date is raceDate + 2 × 86,400,000 ms.
            val date =viewModel.raceLive.value!!.raceDate +
                    ((dayNumber.value!!-1) * 24 * 60 * 60 * 1000L)
            val sdf = SimpleDateFormat("dd-MMM-yyyy,EEE")
            // Dates are always formatted in the Asia/Kolkata zone, whatever zone the device uses.
            sdf.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = date
            binding.date.text = sdf.format(calendar.timeInMillis)
            val flyTime =getOrCreateFlyTime(dayNumber.value!!)
            binding.fromTime.setText(SpeedFormatter.instance.formatTime(flyTime.start))
            binding.toTime.setText(SpeedFormatter.instance.formatTime(flyTime.end))
        }

        binding.arrowLeft.setOnClickListener {
            // Day 1 is the lowest day.
            if(dayNumber.value != 1) {
                dayNumber.value = dayNumber.value!! - 1
            }
        }

        binding.arrowRight.setOnClickListener {
            // Non-admins stop at the last stored day. Admins can go further, and the observer then
            // appends an entry for the new day.
            if(!viewModel.isAdmin && flyTimes.size == dayNumber.value){
                Toast.makeText(requireContext(), "No more Day available", Toast.LENGTH_SHORT).show()
            }else{
                dayNumber.value= dayNumber.value!!+1
            }
        }

        binding.fromTime.setOnClickListener{
            if(viewModel.isAdmin) {
                showTimePicker(1)
            }
        }

        binding.toTime.setOnClickListener{
            if(viewModel.isAdmin) {
                showTimePicker(2)
            }
        }

        binding.okButton.setOnClickListener {
            // Only admins write, and only when status is not 4. Everyone else just closes the
            // dialog.
            if (viewModel.isAdmin && viewModel.raceLive.value!!.status!=4){
                viewModel.raceRef.update(mapOf(Pair("flyingTime", flyTimes)))
                viewModel.updateVelocities(flyTimes)
            }
            findNavController().navigateUp()
        }
        return binding.root
    }

    private fun showTimePicker(pos: Int) {
        var timeInMinute : Int
        // pos 1 edits the start and pos 2 edits the end. Both are minutes since midnight.
        if(pos==1){
            timeInMinute = flyTimes[dayNumber.value!!-1].start
        }else{
            timeInMinute = flyTimes[dayNumber.value!!-1].end
        }
        val callback = FlyingTimeSetListener(this, pos)
        // For example, 545 minutes gives 9:05. The false argument selects a 12-hour picker.
        val hour = timeInMinute/60
        val minutes = timeInMinute%60
        val picker = TimePickerDialog(requireContext(), callback, hour, minutes, false)
        picker.show()
    }

    // Missing days are filled with copies of the last entry
    private fun getOrCreateFlyTime(day: Int): FlyTimeModel{
        return if(flyTimes.size>=day){
            flyTimes[dayNumber.value!!-1]
        }else{
            // If size is 2 and day is 4, this appends two copies and leaves size 4.
            for (i in flyTimes.size +1 .. day){
                flyTimes.add(flyTimes.last().copy())
            }
            flyTimes.last()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_DAY = 0
    }
}
