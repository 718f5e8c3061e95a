package com.dranolix.loftmanager.races

import android.view.View
import android.widget.TextView
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.model.races.FinalResultModel
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.races.RaceTestData.HOUR
import com.dranolix.loftmanager.races.RaceTestData.chooseItem
import com.dranolix.loftmanager.races.RaceTestData.destination
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.savedPdf
import com.dranolix.loftmanager.races.RaceTestData.screen
import com.dranolix.loftmanager.races.RaceTestData.seedBird
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPopupMenu

/** The admin's result report of a published race, reached from the race clock. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ResultReportTest {
    @After
    fun close() = RaceTestData.closeAll()

    private fun result(race: RaceModel, id: String, owner: String, cat: String, accepted: Int, velocity: Double, bird: String) {
        raceRef(race).collection("Results").document(id).set(
            FinalResultModel(idRef = id, timeFinished = System.currentTimeMillis() - HOUR, uid = uid(owner), cat = cat,
                accepted = accepted, velocity = velocity, distance = 100000.0, totalTime = 100000 / velocity.toLong(), birdID = bird)
        )
        idle()
    }

    /** Seeds a published race with accepted results in two categories (and a pending one) and opens its race clock. */
    private fun publishedRace(): RaceModel {
        signIn("admin1")
        val race = seedRace(status = 4)
        seedBird(race, "b1", "m1", "A", "IN-21-001")
        seedBird(race, "b2", "admin1", "A", "IN-21-002")
        seedBird(race, "b3", "m1", "A", "IN-21-003")
        seedBird(race, "b4", "m1", "B", "IN-21-004")
        result(race, "slow", "m1", "A", 2, 20.0, "b1")
        result(race, "fast", "admin1", "A", 2, 25.0, "b2")
        result(race, "pending", "m1", "A", 1, 30.0, "b3")
        result(race, "young", "m1", "B", 2, 40.0, "b4")
        return race
    }

    /** The clock's Generate report button, as the admin reaches the report screen. */
    private fun reportForm(a: DorvoFen): View {
        a.findViewById<View>(R.id.generate_report).performClick()
        idle()
        assertEquals(R.id.resultReportFragment, destination(a))
        return screen(a).view!!
    }

    /** Generate report, Download Pdf, save where the user picks: the saved report's text. */
    private fun downloadPdf(a: DorvoFen, form: View): String {
        form.findViewById<View>(R.id.generate_report).performClick()
        chooseItem(0)
        idle()
        return savedPdf(a, "Spring Derby_Old Birds_")
    }

    @Test
    fun theAdminDownloadsTheRankedAcceptedResultsOfTheCategory() {
        open(publishedRace()).onActivity { a ->
            val form = reportForm(a)
            // the header as the screen fills it: the club's full name, the race, the category, the race's birds
            assertEquals("Hawks Racing Club", form.findViewById<TextView>(R.id.club_name).text.toString())
            assertEquals("Spring Derby", form.findViewById<TextView>(R.id.race_name).text.toString())
            assertEquals("Old Birds", form.findViewById<TextView>(R.id.category).text.toString())
            assertEquals("4", form.findViewById<TextView>(R.id.total_birds).text.toString())
            form.findViewById<TextView>(R.id.race_location).text = "Valley Loft"

            // Download Pdf: the server builds the report, the user picks where to save it
            val text = downloadPdf(a, form)
            // the accepted results of category A, fastest first, under the header typed in
            assertTrue(text, text.contains("Valley Loft"))
            assertTrue(text, text.indexOf("IN-21-002") in 0 until text.indexOf("IN-21-001"))
            assertFalse(text, text.contains("IN-21-003"))
            assertFalse(text, text.contains("IN-21-004"))
        }
    }

    /** The time unit picked from the menu, the number of results and the velocity decimals go to the report. */
    @Test
    fun theTimeUnitTheDecimalsAndTheNumberOfResultsShapeTheReport() {
        open(publishedRace()).onActivity { a ->
            val form = reportForm(a)
            val unit = form.findViewById<TextView>(R.id.time_taken_unit)
            assertEquals("Hours:Minutes:Seconds", unit.text.toString())
            unit.performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(0))
            assertEquals("Minutes with 2 decimal points", unit.text.toString())
            form.findViewById<TextView>(R.id.nos_result).text = "1"
            form.findViewById<TextView>(R.id.velocity_decimal).text = "2"
            val text = downloadPdf(a, form)
            // only the fastest: 4000 s as 66.67 minutes, 25 m/s as 1500.00 m/min
            assertTrue(text, text.contains("IN-21-002"))
            assertTrue(text, text.contains("66.67"))
            assertTrue(text, text.contains("1500.00") && !text.contains("1500.000"))
            assertFalse(text, text.contains("IN-21-001"))
        }
    }
}
