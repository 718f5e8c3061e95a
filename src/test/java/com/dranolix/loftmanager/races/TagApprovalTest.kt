/*
 * Robolectric test of the tag approval screen, plus helpers shared with TagApprovalRuleTest.
 * openApproval presses the admin's pending-requests button on the race clock, waits until the
 * adapter's list holds rows, and returns the screen. rows, row and result give the adapter, a
 * row's view and a stored result. The test seeds two pending results, accepts the earlier one and
 * rejects the later one. It then checks the empty-state view and the accepted values, distance and
 * velocity that were written.
 */
package com.dranolix.loftmanager.races

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PendingRequestAdapter
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.StartSteps
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.races.RaceTestData.HOUR
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.read
import com.dranolix.loftmanager.races.RaceTestData.screen
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.races.RaceTestData.seedResult
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen
import com.dranolix.loftmanager.ui.dorvoFen.approve.TagApprovalFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The race admin opens the pending tag photos from the race clock, accepts one and rejects the other. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TagApprovalTest {
    @After
    fun close() = RaceTestData.closeAll()

    @Test
    fun acceptOneWithDistanceAndVelocityRejectTheOther() {
        signIn("admin1")
        val race = seedRace(status = 2)
        seedResult(race, "r1", "m1", 1, System.currentTimeMillis() - 2 * HOUR)
        seedResult(race, "r2", "admin1", 1, System.currentTimeMillis() - HOUR)
        open(race).onActivity { a ->
            openApproval(a)
            // The list holds r1, the earlier finish, ahead of r2.
            assertEquals(listOf("r1", "r2"), rows(a).currentList.map { it.result.idRef })
            // Both rows are acted on before idle, so the second click uses row 1 as laid out
            // before the first action takes effect.
            row(a, 0).findViewById<View>(R.id.accept).performClick()
            row(a, 1).findViewById<View>(R.id.reject).performClick()
            idle()
            // Once both requests are handled the list is empty and no_req is shown.
            assertEquals(View.VISIBLE, a.findViewById<View>(R.id.no_req).visibility)
        }
        idle()
        val accepted = result(race, "r1")
        // Accepting writes 2 and a positive distance; rejecting writes 3, as checked for r2.
        assertEquals(2L, (accepted["accepted"] as Number).toLong())
        assertTrue((accepted["distance"] as Number).toDouble() > 0)
        // The velocity must equal distance divided by the whole-number totalTime, within 1e-9.
        assertEquals((accepted["distance"] as Number).toDouble() / (accepted["totalTime"] as Number).toLong(), (accepted["velocity"] as Number).toDouble(), 1e-9)
        assertEquals(3L, (result(race, "r2")["accepted"] as Number).toLong())
    }

    companion object {
        /** The race clock's pending-requests button (admins only) opens the tag approval screen. */
        fun openApproval(a: DorvoFen): TagApprovalFragment {
            a.findViewById<View>(R.id.goto_request).performClick()
            // the list adapter may diff the pending list off the main thread
            StartSteps.idleUntil("the pending rows") { rows(a).currentList.isNotEmpty() }
            return screen(a) as TagApprovalFragment
        }

        fun rows(a: DorvoFen) = a.findViewById<RecyclerView>(R.id.race_approval_recycle).adapter as PendingRequestAdapter

        /**
         * findViewHolderForAdapterPosition gives null when position i has no bound view holder, so
         * !! fails the test when that row is not laid out.
         */
        fun row(a: DorvoFen, i: Int): View =
            a.findViewById<RecyclerView>(R.id.race_approval_recycle).findViewHolderForAdapterPosition(i)!!.itemView

        /**
         * read returns the document's fields as a map; !! fails the test when the document does
         * not exist.
         */
        fun result(race: RaceModel, id: String) = read(raceRef(race).collection("Results").document(id))!!
    }
}
