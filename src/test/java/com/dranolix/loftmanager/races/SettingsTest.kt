/*
 * Robolectric tests of DorvoFen's race settings. The toolbar menu opens RaceSettingsFragment, a
 * preference is clicked, its dialog is filled and confirmed, and the race document is read back to
 * check what was written. The helpers settings, tap and enter each end with idle, so queued
 * main-thread work and writes settle before the next step or assertion. As admin1 the tests set
 * distance, points, secretary and the current category's tag colour. They also check the flying
 * window's start/end rules and its stored minutes, and the stop rule written into category A for
 * each stop type. As m1, clicking a preference opens no dialog.
 */
package com.dranolix.loftmanager.races

import android.app.AlertDialog
import android.app.TimePickerDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.races.RaceTestData.alertMessage
import com.dranolix.loftmanager.races.RaceTestData.destination
import com.dranolix.loftmanager.races.RaceTestData.latestAlert
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.raceDoc
import com.dranolix.loftmanager.races.RaceTestData.screen
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen
import com.dranolix.loftmanager.ui.dorvoFen.flyingTime.FlyingTimeDialog
import com.dranolix.loftmanager.ui.dorvoFen.raceStopTime.RaceStopTimeFragment
import com.dranolix.loftmanager.ui.dorvoFen.settings.RaceSettingsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.TimeZone

/** Race settings, the daily flying window, the category's stop rule; their checks and the values written. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class SettingsTest {
    /**
     * JUnit runs RaceTestData.closeAll after every test, whether it passed or failed.
     */
    @After
    fun close() = RaceTestData.closeAll()

    /**
     * Reaches the settings screen through the race toolbar's menu item rather than by navigating
     * directly. It then returns the current screen cast to RaceSettingsFragment, so the test fails
     * at once if navigation landed elsewhere.
     */
    private fun settings(a: DorvoFen): RaceSettingsFragment {
        a.findViewById<Toolbar>(R.id.toolbar_race).menu.performIdentifierAction(R.id.race_setting_option, 0)
        idle()
        return screen(a) as RaceSettingsFragment
    }

    /**
     * The !! makes a preference key that does not exist fail the test with a NullPointerException
     * instead of silently clicking nothing.
     */
    private fun tap(f: RaceSettingsFragment, key: String) {
        f.findPreference<Preference>(key)!!.performClick()
        idle()
    }

    private fun enter(text: String) {
        // Works on the most recently shown alert, so it must be called right after tap has opened
        // the preference's editor.
        val dialog = latestAlert()
        (dialog.findViewById<View>(android.R.id.custom) as android.view.ViewGroup).let { group ->
            fun edit(v: View): EditText? = v as? EditText ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
            // The local edit function searches depth-first from the dialog's custom container. It
            // returns the view itself if it is an EditText, otherwise the first EditText among a
            // ViewGroup's children in order, or null. The !! fails the test when the dialog holds
            // no field.
            edit(group)!!.setText(text)
        }
        // The positive button runs the dialog's save path; the idle that follows lets the write
        // land before raceDoc reads it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Gives the map of one category under the race's "cat" field; either !! fails the test when
     * the race document or that category is absent.
     */
    @Suppress("UNCHECKED_CAST")
    private fun cat(race: Map<String, Any>?, id: String) = (race!!["cat"] as Map<String, Map<String, Any>>)[id]!!

    @Test
    fun theAdminSetsDistancePointsSecretaryAndTheCategorysTagColour() {
        signIn("admin1")
        // the app's start (MainActivity) loads Remote Config's defaults, among them the tag colours
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_defaults)
        val race = seedRace()
        open(race).onActivity { a ->
            val f = settings(a)
            // Checks that the menu action really navigated to the settings destination before any
            // preference is touched.
            assertEquals(R.id.raceSettingsFragment, destination(a))
            tap(f, "race_dfl")
            enter("750")
            tap(f, "race_point")
            enter("12")
            tap(f, "secretory_name")
            enter("Sam")
            val doc = raceDoc(race)
            // Values are compared through Number.toLong so the check holds whichever numeric type
            // the read gives back; 750 and 12 are the values typed above.
            assertEquals(750L, (doc!!["dfl"] as Number).toLong())
            assertEquals(12L, (doc["points"] as Number).toLong())
            assertEquals("Sam", doc["secretoryName"])
            // The seeded race's name is still present, so saving single fields did not replace the
            // rest of the document.
            assertEquals("Spring Derby", doc["name"])
            // The summary shows the typed value with its unit, so the preference was refreshed
            // after the save.
            assertEquals("750 Meters", f.findPreference<Preference>("race_dfl")!!.summary)

            // the tag colour of the current category, from the colours of Remote Config
            tap(f, "race_tag_color")
            val picker = latestAlert()
            // Picks the second colour: its row view is built through the adapter and passed to
            // performItemClick with position 1 and id 1.
            picker.listView.performItemClick(picker.listView.adapter.getView(1, null, picker.listView), 1, 1)
            idle()
            // Category A, the current one, takes #00FF00 from row 1, while category B is expected
            // at #0000FF after the pick.
            assertEquals("#00FF00", cat(raceDoc(race), "A")["color"])
            assertEquals("#0000FF", cat(raceDoc(race), "B")["color"])
        }
    }

    @Test
    fun aRacerOnlyReadsTheSettings() {
        signIn("m1")
        val race = seedRace()
        open(race).onActivity { a ->
            val f = settings(a)
            tap(f, "race_dfl")
            // No dialog has been shown during this test, so getLatestDialog gives null: for a
            // racer the click opens no editor.
            assertEquals(null, ShadowDialog.getLatestDialog())
        }
    }

    /**
     * Sets the time on the latest dialog and presses its positive button so the dialog's listener
     * receives it. The cast fails the test if the latest dialog is not a TimePickerDialog.
     */
    private fun pickTime(h: Int, m: Int) {
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(h, m)
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun theFlyingWindowKeepsStartBeforeEndAndIsSavedWithTheRace() {
        signIn("admin1")
        val race = seedRace()
        open(race).onActivity { a ->
            tap(settings(a), "race_board_time")
            // FlyingTimeDialog is a child fragment of the nav host's current fragment; single()
            // fails if there are none or several.
            val dialog = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_race)!!.childFragmentManager.fragments
                .filterIsInstance<FlyingTimeDialog>().single()
            val view = dialog.binding.root
            // The default window is 06:30 am to 06:30 pm, shown in 12-hour form with lower-case
            // am/pm.
            assertEquals("06:30 am", view.findViewById<TextView>(R.id.from_time).text.toString())
            assertEquals("06:30 pm", view.findViewById<TextView>(R.id.to_time).text.toString())
            // a start after the end, then an end before the start, are refused
            view.findViewById<View>(R.id.from_time).performClick()
            idle()
            // 19:00 is after the 06:30 pm end, so the new start is refused.
            pickTime(19, 0)
            assertEquals("Start time can't be greater than end time", alertMessage())
            view.findViewById<View>(R.id.to_time).performClick()
            idle()
            // 06:00 is before the 06:30 am start, so the new end is refused.
            pickTime(6, 0)
            assertEquals("End time can't be lesser than start time", alertMessage())
            // equal times pass
            view.findViewById<View>(R.id.from_time).performClick()
            idle()
            pickTime(7, 15)
            // 07:15 lies inside the window, so it is taken and shown as 07:15 am.
            assertEquals("07:15 am", view.findViewById<TextView>(R.id.from_time).text.toString())
            view.findViewById<View>(R.id.ok).performClick()
            idle()
            val doc = raceDoc(race)!!
            @Suppress("UNCHECKED_CAST")
            val window = (doc["flyingTime"] as List<Map<String, Any>>)[0]
            // Times are stored as minutes after midnight: 7 × 60 + 15 = 435, and the unchanged
            // 06:30 pm end is 18 × 60 + 30 = 1110, so the refused picks left no trace.
            assertEquals(435L, (window["start"] as Number).toLong())
            assertEquals(1110L, (window["end"] as Number).toLong())
            assertEquals("Spring Derby", doc["name"])   // the race keeps its other fields
        }
    }

    @Test
    fun theStopRuleOfTheCategoryIsWrittenForEachType() {
        signIn("admin1")
        val race = seedRace()
        open(race).onActivity { a ->
            fun stop(): RaceStopTimeFragment {
                // Each call reopens the settings and then the stop-time screen, because confirming
                // a rule returns to settings, as asserted below.
                tap(settings(a), "race_stop_time")
                return screen(a) as RaceStopTimeFragment
            }
            // flying time: 5 h 30 min
            var f = stop()
            f.binding.stopTypeFlying.performClick()
            f.binding.stopFlyingHr.setText("5")
            f.binding.stopFlyingMin.setText("30")
            // Seconds are left empty; the stored duration below has no seconds part, so an empty
            // field counts as zero.
            f.binding.stopFlyingSec.setText("")
            f.binding.okButton.performClick()
            idle()
            assertEquals(R.id.raceSettingsFragment, destination(a))
            @Suppress("UNCHECKED_CAST")
            var model = cat(raceDoc(race), "A")["stopModel"] as Map<String, Any>
            // Type 2 is the flying-time rule. The duration is in milliseconds: (5 × 3600 + 30 ×
            // 60) × 1000 = 19,800,000.
            assertEquals(2L, (model["type"] as Number).toLong())
            assertEquals(19_800_000L, (model["flyingTime"] as Number).toLong())

            // a ratio that is no number is refused; 2.5 min/km is written
            f = stop()
            f.binding.stopTypeIndividual.performClick()
            f.binding.ratio.setText("fast")
            f.binding.okButton.performClick()
            idle()
            assertEquals("Enter ratio correctly", alertMessage())
            // The refusal leaves the same screen open, so the ratio is corrected in place and
            // confirmed again.
            f.binding.ratio.setText("2.5")
            f.binding.okButton.performClick()
            idle()
            @Suppress("UNCHECKED_CAST")
            model = cat(raceDoc(race), "A")["stopModel"] as Map<String, Any>
            assertEquals(3L, (model["type"] as Number).toLong())
            // Type 3 is the ratio rule; 2.5 is stored as typed and compared with zero tolerance.
            assertEquals(2.5, (model["ratio"] as Number).toDouble(), 0.0)

            // a clock time: tomorrow at 17:45 (India time)
            f = stop()
            f.binding.stopTypeActual.performClick()
            // The chip picks the day after today for the clock time.
            f.binding.chipTomorrow.performClick()
            f.binding.stopRaceTimePicker.hour = 17
            f.binding.stopRaceTimePicker.minute = 45
            f.binding.okButton.performClick()
            idle()
            @Suppress("UNCHECKED_CAST")
            model = cat(raceDoc(race), "A")["stopModel"] as Map<String, Any>
            // Type 1 is the clock-time rule.
            assertEquals(1L, (model["type"] as Number).toLong())
            // stopTime is epoch milliseconds. Read in GMT+5:30 it must fall on tomorrow's day of
            // year at 17:45, matching the picker's hour and minute in that zone.
            val saved = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30")).apply { timeInMillis = (model["stopTime"] as Number).toLong() }
            val tomorrow = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30")).apply { add(Calendar.DAY_OF_YEAR, 1) }
            assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), saved.get(Calendar.DAY_OF_YEAR))
            assertEquals(17, saved.get(Calendar.HOUR_OF_DAY))
            assertEquals(45, saved.get(Calendar.MINUTE))
            // the other category has no rule
            assertEquals(null, cat(raceDoc(race), "B")["stopModel"])
        }
    }
}
