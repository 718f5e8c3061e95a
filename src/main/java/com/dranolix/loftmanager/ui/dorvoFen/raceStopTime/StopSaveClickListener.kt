/*
 * Saves the stop definition chosen in RaceStopTimeFragment when OK is tapped. The checked radio
 * button decides which of three RaceStopTimeModel shapes is built: type 1 with actualCalender's
 * instant, type 2 with a flying duration in milliseconds, or type 3 with a ratio. Each shape is
 * written to the race document at "cat.<idRef>.stopModel" through raceRef.update, and the screen
 * then pops back. Invalid input marks the field or shows a dialog and leaves the screen open; if
 * no button is checked, nothing happens.
 */
package com.dranolix.loftmanager.ui.dorvoFen.raceStopTime

import android.app.AlertDialog
import android.view.View
import androidx.navigation.fragment.findNavController
import app.util.OkDialogListener.INSTANCE as OkDialogListener
import com.dranolix.loftmanager.model.races.RaceStopTimeModel
import java.util.Calendar

class StopSaveClickListener() : View.OnClickListener {
    /**
     * Must be set through the secondary constructor before onClick runs.
     */
    private lateinit var fragment: RaceStopTimeFragment
    override fun onClick(v: View) {
        if (fragment.binding.stopTypeGroup.checkedRadioButtonId == fragment.binding.stopTypeActual.id) { //FOR ACTUAL
            // Zeroed again here so the stored stopTime is a whole minute whatever path last set
            // actualCalender.
            fragment.actualCalender[Calendar.SECOND] = 0
            fragment.actualCalender[Calendar.MILLISECOND] = 0
            val actualTime = fragment.actualCalender.timeInMillis
            val stop = RaceStopTimeModel(type = 1, stopTime = actualTime)
            fragment.viewModelMain.raceRef.update(
                mapOf(
                    "cat.${fragment.viewModelMain.currentCat.value!!.idRef}.stopModel" to stop
                )
            )
            // Navigates back right after issuing the update, without waiting for its Task to
            // finish.
            fragment.findNavController().popBackStack()
        } else if (fragment.binding.stopTypeGroup.checkedRadioButtonId == fragment.binding.stopTypeFlying.id) {
            val flyingTimeHour = fragment.binding.stopFlyingHr.text.toString()
            val flyingTimeMin = fragment.binding.stopFlyingMin.text.toString()
            val flyingTimeSecSt = fragment.binding.stopFlyingSec.text.toString()
            // An empty seconds field counts as 0, but hours and minutes are required and flag an
            // "Empty" error instead.
            val flyingTimeSec = if (fragment.binding.stopFlyingSec.text
                    .isEmpty()
            ) "0" else flyingTimeSecSt
            if (flyingTimeHour.isEmpty()) {
                fragment.binding.stopFlyingHr.error = "Empty"
            } else if (flyingTimeMin.isEmpty()) {
                fragment.binding.stopFlyingMin.error = "Empty"
            } else {
                // For hours "1", minutes "30" and empty seconds, the result is 3,600,000 +
                // 1,800,000 + 0 = 5,400,000 ms. toLong throws NumberFormatException if a field
                // holds non-digit text.
                val flyingTime = flyingTimeHour.toLong() * 60 * 60 * 1000 +
                        flyingTimeMin.toLong() * 60 * 1000 +
                        flyingTimeSec.toLong() * 1000

                val stop = RaceStopTimeModel(type = 2, flyingTime = flyingTime)
                fragment.viewModelMain.raceRef.update(
                    mapOf(
                        "cat.${fragment.viewModelMain.currentCat.value!!.idRef}.stopModel" to stop
                    )
                )
                fragment.findNavController().popBackStack()
            }
        } else if (fragment.binding.stopTypeGroup.checkedRadioButtonId == fragment.binding.stopTypeIndividual.id) {
            // Stored on the fragment so the parsed value is shared with the refresh button's list.
            fragment.ratio = fragment.binding.ratio.text.toString().toDoubleOrNull()
            if (fragment.ratio == null) {
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage("Enter ratio correctly")
                    .setNegativeButton(
                        "Ok",
                        OkDialogListener
                    )
                    .show()
            } else {
                // Only reached when the ratio parsed, so the non-null assertion holds for this
                // branch.
                val stop = RaceStopTimeModel(type = 3, ratio = fragment.ratio!!)
                fragment.viewModelMain.raceRef.update(
                    mapOf(
                        "cat.${fragment.viewModelMain.currentCat.value!!.idRef}.stopModel" to stop
                    )
                )
                fragment.findNavController().popBackStack()
            }
        }
    }

    constructor(fragment: RaceStopTimeFragment) : this() {
        this.fragment = fragment
    }
}
