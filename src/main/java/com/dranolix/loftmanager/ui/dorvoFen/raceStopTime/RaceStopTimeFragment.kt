/*
 * Lets the user define how a race category's stop is set: an actual stop date and time, a flying
 * duration, or an individual ratio. It shows one input panel at a time. It observes currentCat on
 * the activity-scoped RaceDetailViewModel and picks the panel from stopModel.type, and the radio
 * group switches panels when the user changes it. actualCalender holds the actual stop instant;
 * the date picker, the Today/Tomorrow chips and updateDisplayedTime rewrite it, and
 * StopSaveClickListener reads it on OK. binding must be inflated in onCreateView before
 * onActivityCreated wires the listeners, and currentCat must already hold a value before any show
 * method runs.
 */
package com.dranolix.loftmanager.ui.dorvoFen.raceStopTime

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.loftmanager.model.TPreference
import com.dranolix.loftmanager.model.races.CatModel
import app.adapters.RacerListAdapter2
import app.databinding.FormBaseBinding as FragmentRaceStopTimeBinding
import app.approval.RaceDetailViewModel
import app.dorvofen.racestoptime.TimestampViewModel as RaceStopTimeViewModel
import app.dorvofen.racestoptime.StopTimeChangedListener
import app.util.OkDialogListener.INSTANCE as OkDialogListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class RaceStopTimeFragment : Fragment() {
    val viewModelMain: RaceDetailViewModel by activityViewModels()

    init {
        // Fetches the default Firestore instance when the fragment is constructed; the returned
        // value is not kept.
        FirebaseFirestore.getInstance()
    }

    lateinit var binding: FragmentRaceStopTimeBinding
    /**
     * Kept in the GMT+5:30 zone, so its year, month, day, hour and minute fields are read and set
     * in that zone.
     */
    lateinit var actualCalender: Calendar
    /**
     * Flying duration in milliseconds, filled by showFlyingStop.
     */
    var flyingTimeMillis = 0L
    /**
     * Null whenever the ratio field does not parse as a Double; the refresh button and
     * StopSaveClickListener both overwrite it.
     */
    var ratio : Double? = null
    /**
     * The same handler is passed to every RacerListAdapter2 this fragment builds.
     */
    val racerClickHandler = RacerClickHandler(this@RaceStopTimeFragment)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModel = ViewModelProvider(this).get(RaceStopTimeViewModel::class.java)
        actualCalender = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        binding.actualDate.setOnClickListener{
            val format = SimpleDateFormat("dd-MM-yyy")
            format.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
            val datePickerFragment = MaterialDatePicker.Builder.datePicker().setSelection(actualCalender.timeInMillis).build()
            datePickerFragment.addOnPositiveButtonClickListener {
                val timeZoneUTC = TimeZone.getDefault()
                // The picker returns midnight UTC of the chosen day. Adding the negative of the
                // device's current offset moves it to local midnight: at +5:30 (19,800,000 ms),
                // 00:00 UTC becomes 18:30 UTC of the day before, which formats as 00:00 of the
                // picked day in Asia/Kolkata.
                val offsetFromUTC = timeZoneUTC.getOffset(Date().getTime()) * -1
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = it+ offsetFromUTC

                val formattedDate = format.format(calendar.timeInMillis)
                binding.actualDate.setText(formattedDate)
                // The chosen day is the day saved, at the picker's time
                val picked = Calendar.getInstance(TimeZone.getTimeZone("UTC")).also { c -> c.timeInMillis = it }
                // The fields are read in UTC so the zone cannot shift the picked day; setting only
                // year, month and day keeps the hour and minute already in actualCalender.
                actualCalender.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH))
            }
            datePickerFragment.show(parentFragmentManager,"date_picker")
        }
        binding.stopRaceTimePicker.setOnTimeChangedListener(StopTimeChangedListener(this))

        // Today passes the current device time, and Tomorrow passes the same time one day later.
        // Both go through updateDisplayedTime, which also overwrites actualCalender.
        binding.chipToday.setOnClickListener {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR,0)
            updateDisplayedTime(calendar.timeInMillis)
        }
        binding.chipTomorrow.setOnClickListener {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR,1)
            updateDisplayedTime(calendar.timeInMillis)
        }


        binding.ratioRecycleView.adapter = RacerListAdapter2(emptyList(),racerClickHandler,false, null, null, null)
        // Type 1 picks the actual panel and type 3 the individual panel; any other type, for
        // example 2, falls through to flying. A null stopModel shows the actual panel with the
        // current time.
        viewModelMain.currentCat.observe(viewLifecycleOwner) { cat ->
            if (cat.stopModel != null) {
                if (cat.stopModel!!.type == 1) { //ACTUAL
                    showActualStop(cat)
                } else if (cat.stopModel!!.type == 3) { //INDIVIDUAL
                    showIndividualStop()
                } else { //FLYING
                    showFlyingStop()
                }
            } else { //if stop model is null  //ACTUAL IS DEFAULT TYPE
                binding.stopTypeActual.isChecked = true
                showActualStop(cat)
            }
        }

        // Switching panels here reloads each panel's values from currentCat, so unsaved edits in
        // the panel being left are not carried over.
        binding.stopTypeGroup.setOnCheckedChangeListener { _, id ->
            if (id == binding.stopTypeActual.id) {
                showActualStop(viewModelMain.currentCat.value!!)
            } else if (id == binding.stopTypeFlying.id) {
                showFlyingStop()
            } else if (id == binding.stopTypeIndividual.id) {
                showIndividualStop()
            }
        }

        binding.okButton.setOnClickListener(StopSaveClickListener(this))
        // A ratio must parse and the category's status must not be 1 before the list is rebuilt.
        // The rebuilt list needs racersMap and raceLive to hold values, because both are
        // dereferenced with !!.
        binding.refreshPartiButton.setOnClickListener {
            ratio = binding.ratio.text.toString().toDoubleOrNull()
            if (ratio == null) {
                AlertDialog.Builder(requireContext())
                    .setMessage("Enter ratio correctly")
                    .setNegativeButton(
                        "Ok",
                        OkDialogListener
                    )
                    .setTitle("Error")
                    .show()
            } else if (viewModelMain.currentCat.value!!.status == 1) { //race not started yet
                AlertDialog.Builder(requireContext())
                    .setMessage("For checking the ratio you must start the race")
                    .setNegativeButton(
                        "Ok",
                        OkDialogListener
                    )
                    .show()
            } else {
                binding.ratioRecycleView.adapter = RacerListAdapter2(
                    viewModelMain.racersMap.value!!.values.toList(),
                    racerClickHandler,
                    false,
                    null,
                    viewModelMain.raceLive.value!!,
                    ratio
                )
            }
        }

    }


    fun showFlyingStop() {
        binding.stopActualLayout.visibility = View.INVISIBLE
        binding.stopFlyingLayout.visibility = View.VISIBLE
        binding.stopIndividualLayout.visibility = View.INVISIBLE

        binding.stopTypeFlying.isChecked = true

        // When a stop model exists, its flyingTime is used whatever its type; otherwise the
        // default is 72,000,000 ms, which is 20 hours.
        flyingTimeMillis = if (viewModelMain.currentCat.value!!.stopModel != null) {
            viewModelMain.currentCat.value!!.stopModel!!.flyingTime
        } else { //default flying time 20hrs
            binding.chipToday.isChecked = true
            72000000
        }

        // Splits the duration into hours, minutes and seconds, with hours not wrapped at 24. For
        // example, 5,430,000 ms is 5430 s, which gives 1 h, (5430 % 3600) / 60 = 30 min and 30 s.
        val timeInSecs = flyingTimeMillis/1000
        val hours = timeInSecs/3600
        val min = (timeInSecs%3600)/60
        val sec = (timeInSecs%3600)%60

        binding.stopFlyingHr.setText(hours.toString())
        binding.stopFlyingMin.setText(min.toString())
        binding.stopFlyingSec.setText(sec.toString())

    }

    fun showIndividualStop() {
        binding.stopActualLayout.visibility = View.INVISIBLE
        binding.stopFlyingLayout.visibility = View.INVISIBLE
        binding.stopIndividualLayout.visibility = View.VISIBLE

        binding.stopTypeIndividual.isChecked = true

        // The ratio field is filled only from a saved individual stop (type 3); other saved types
        // leave whatever text is there.
        if (viewModelMain.currentCat.value!!.stopModel != null) {
            if (viewModelMain.currentCat.value!!.stopModel!!.type == 3) {
                binding.ratio.setText(
                    viewModelMain.currentCat.value!!.stopModel!!.ratio.toString()
                )
            }
        }
        // Clears the racer list so results from an earlier ratio are not shown beside a freshly
        // loaded value.
        binding.ratioRecycleView.adapter = RacerListAdapter2(emptyList(),racerClickHandler,false, null, null, null)
    }

    fun showActualStop(cat: CatModel) {
        binding.stopActualLayout.visibility = View.VISIBLE
        binding.stopFlyingLayout.visibility = View.INVISIBLE
        binding.stopIndividualLayout.visibility = View.INVISIBLE

        binding.stopTypeActual.isChecked = true

        // A saved nonzero stopTime wins. Otherwise the time is the sum of TPreference's getTD
        // value and the milliseconds since boot from elapsedRealtime.
        val milliseconds: Long = if (cat.stopModel != null) {
            if (cat.stopModel!!.stopTime != 0L) {
                cat.stopModel!!.stopTime
            } else {
                TPreference(requireActivity()).getTD() + SystemClock.elapsedRealtime()
            }
        } else { //default current time
            binding.chipToday.isChecked = true
            TPreference(requireActivity()).getTD() + SystemClock.elapsedRealtime()
        }
        actualCalender.timeInMillis = milliseconds
        actualCalender[Calendar.SECOND] = 0
        actualCalender[Calendar.MILLISECOND] = 0
        updateDisplayedTime(milliseconds)
    }

    /**
     * Seconds and milliseconds are zeroed so the saved instant falls exactly on the minute the
     * picker shows.
     */
    fun updateDisplayedTime(timeInMillis: Long){
        // What is shown is what is saved: the Today/Tomorrow chips move the stop date too
        actualCalender.timeInMillis = timeInMillis
        actualCalender[Calendar.SECOND] = 0
        actualCalender[Calendar.MILLISECOND] = 0

        val format = "Asia/Kolkata"
        val df = SimpleDateFormat("dd-MM-yyy")
        // The date text and the picker's hour and minute are both derived in Asia/Kolkata whatever
        // the device zone, so 18:30 UTC shows as 00:00 on the following date.
        df.timeZone = TimeZone.getTimeZone(format)
        val date = Calendar.getInstance().also { it.timeInMillis = timeInMillis }
        val week2: String = df.format(date.timeInMillis)
        binding.actualDate.setText(week2)

        //updating time
        val timezone = TimeZone.getTimeZone("Asia/Kolkata")
        val calendarTime=Calendar.getInstance()
        calendarTime.timeInMillis=timeInMillis
        calendarTime.timeZone=timezone
        val timeH=calendarTime.get(Calendar.HOUR_OF_DAY)//Based on 24hr clock
        val timeM=calendarTime.get(Calendar.MINUTE)

        // API 23 and up uses the hour/minute properties; older levels fall back to
        // currentHour/currentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.stopRaceTimePicker.hour=timeH
            binding.stopRaceTimePicker.minute = timeM
        } else{
            binding.stopRaceTimePicker.currentHour=timeH
            binding.stopRaceTimePicker.currentMinute=timeM
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated here because onActivityCreated, which runs afterwards, uses binding to attach
        // every listener.
        binding = FragmentRaceStopTimeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val ZERO = 0
    }
}
