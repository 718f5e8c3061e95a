/*
 * Drives the race screen's results list under Robolectric against the test database. It seeds
 * result documents straight into the race's Results collection, acts through the screen, then
 * reads the documents back. Each test signs in admin1, seeds a race with RaceTestData, opens
 * DorvoFen and reaches the results screen from the drawer. The first test checks which results are
 * listed, their order, and how deleting treats a copied result versus an original. The second
 * checks the long-press menu's category change and re-approval, including the refusals for a
 * copied result.
 */
package com.dranolix.loftmanager.races

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ResultAdapter
import app.race.result.DeleteResultClickListener
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.StartSteps
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.model.races.FinalResultModel
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.races.RaceTestData.HOUR
import com.dranolix.loftmanager.races.RaceTestData.alertMessage
import com.dranolix.loftmanager.races.RaceTestData.chooseItem
import com.dranolix.loftmanager.races.RaceTestData.drawer
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.read
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.ui.dorvoFen.result.RaceResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The results list (accepted results of the category, fastest first, ranked) and the rules for deleting, moving
 *  and re-approving a result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RaceResultsTest {
    /**
     * Closes every launched race screen and the club test state after each test, so no activity
     * outlives its test.
     */
    @After
    fun close() = RaceTestData.closeAll()

    /**
     * Writes a result finished an hour ago, over 100000 m in 3600 s. Velocity is passed in rather
     * than derived, so the list order follows the given velocity. The idle lets the write land
     * before the screen opens.
     */
    private fun result(race: RaceModel, id: String, owner: String, cat: String, accepted: Int, velocity: Double, copied: Boolean = false) {
        raceRef(race).collection("Results").document(id).set(
            FinalResultModel(idRef = id, timeFinished = System.currentTimeMillis() - HOUR, uid = uid(owner), cat = cat,
                accepted = accepted, velocity = velocity, distance = 100000.0, totalTime = 3600, copied = copied)
        )
        idle()
    }

    @Test
    fun acceptedResultsOfTheCategoryByVelocityThenDeleteResetsOrRemovesACopy() {
        signIn("admin1")
        val race = seedRace(status = 3)
        result(race, "slow", "admin1", "A", 2, 900.0)
        result(race, "fast", "m1", "A", 2, 1200.0, copied = true)
        result(race, "pending", "m1", "A", 1, 1500.0)
        result(race, "young", "m1", "B", 2, 2000.0)
        // Assigned inside onActivity but read after it, where the test waits on the list outside
        // the activity callback.
        lateinit var adapter: ResultAdapter
        open(race).onActivity { a ->
            val f = drawer(a, R.id.nav_race_result) as RaceResultFragment
            idle()
            adapter = a.findViewById<RecyclerView>(R.id.recycle).adapter as ResultAdapter
            val list = adapter.currentList
            // Of the four results, pending has accepted 1 and young is category B, so only fast
            // (1200) then slow (900) are listed.
            assertEquals(listOf("fast", "slow"), list.map { it.result.idRef })
            // Positions follow that order, 1 for the fastest.
            assertEquals(listOf(1, 2), list.map { it.result.position })
            // with the young bird result gone too, these deletes leave the race no accepted result
            raceRef(race).collection("Results").document("young").delete()
            // Calls the delete listeners directly, with no dialog shown; list[0] is the copied
            // fast result and list[1] the original slow one.
            DeleteResultClickListener(f, list[0]).onClick(null, 0)
            DeleteResultClickListener(f, list[1]).onClick(null, 0)
        }
        // the list adapter works out the change on a background thread
        StartSteps.idleUntil("the emptied results list") { adapter.currentList.isEmpty() }
        // The copied result is removed outright.
        assertNull(read(raceRef(race).collection("Results").document("fast")))
        // The original is kept, with accepted set to 3.
        assertEquals(3L, (read(raceRef(race).collection("Results").document("slow"))!!["accepted"] as Number).toLong())
    }

    @Test
    fun theAdminMovesAnOriginalToTheOtherCategoryOrReapprovesItButNotACopiedResult() {
        signIn("admin1")
        val race = seedRace(status = 2)
        result(race, "moved", "m1", "A", 2, 1000.0)
        result(race, "again", "m1", "A", 2, 1100.0)
        result(race, "copy", "m1", "A", 2, 1200.0, copied = true)
        open(race).onActivity { a ->
            drawer(a, R.id.nav_race_result)
            idle()
            val list = a.findViewById<RecyclerView>(R.id.recycle)
            // All three category A results must be listed before any row is long-pressed.
            StartSteps.idleUntil("the results") { (list.adapter as ResultAdapter).currentList.size == 3 }
            // long-press a row: "Change to Young Birds", then View Picture, Delete Result, ReApprove Result
            fun choose(id: String, item: Int) {
                // Lays the list out again before each press, so the row index taken from
                // currentList matches a child view.
                RaceTestData.layOut(list)
                val i = (list.adapter as ResultAdapter).currentList.indexOfFirst { it.result.idRef == id }
                list.getChildAt(i).performLongClick()
                idle()
                chooseItem(item)
            }
            // Item 0 on a copy: the category change is refused with an alert.
            choose("copy", 0)
            assertEquals("You can't change category for a copied result", alertMessage())
            // Item 3 on a copy: re-approval is refused as well.
            choose("copy", 3)
            assertEquals("This is a copied result, So you can't reapprove this result\nDelete this result instead", alertMessage())
            choose("moved", 0)
            choose("again", 3)
        }
        // Lets the writes made by the menu choices finish before the documents are read.
        idle()
        val copy = read(raceRef(race).collection("Results").document("copy"))!!
        // After both refusals, the copy still has category A and accepted 2.
        assertEquals(listOf("A", 2L), listOf(copy["cat"], (copy["accepted"] as Number).toLong()))
        val moved = read(raceRef(race).collection("Results").document("moved"))!!
        assertEquals("B", moved["cat"])
        // Moving recomputes velocity from distance and time: 100000 / 3600 ≈ 27.78, replacing the
        // seeded 1000.
        assertEquals(100000.0 / (moved["totalTime"] as Number).toLong(), (moved["velocity"] as Number).toDouble(), 1e-9)
        val again = read(raceRef(race).collection("Results").document("again"))!!
        // Re-approving sets accepted back to 1 and zeroes distance and velocity.
        assertEquals(listOf(1L, 0.0, 0.0), listOf("accepted", "distance", "velocity").map { k ->
            (again[k] as Number).let { if (k == "accepted") it.toLong() else it.toDouble() } })
    }
}
