/*
 * Opens a race's results list as admin1 or m1, taps the one seeded result and checks the details
 * screen it lands on. Birds go into the race's RaceBirds collection, and the result r1 names bird
 * b1 by birdID, so the details show that bird's ring and year. From the details, the basket button
 * leads to the basket filtered to the result's racer. The tag button opens
 * SelectBirdDetailsDialog, whose choice rewrites both the result and the birds' resid links. A
 * racer gets the basket but no control to change the bird.
 */
package com.dranolix.loftmanager.races

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.race.tag.SelectBirdDetailsDialog
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.StartSteps
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.model.races.BirdInfoRace
import com.dranolix.loftmanager.model.races.FinalResultModel
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.races.RaceTestData.HOUR
import com.dranolix.loftmanager.races.RaceTestData.destination
import com.dranolix.loftmanager.races.RaceTestData.drawer
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.read
import com.dranolix.loftmanager.races.RaceTestData.screen
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.races.RaceTestData.visible
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A result's details reached from the results list, and the bird and tags of a result chosen from there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ResultDetailsTest {
    @After
    fun close() = RaceTestData.closeAll()

    /**
     * Seeds a bird owned by m1 unless another owner is given, with an empty outer tag unless or is
     * given; every bird has year 2021.
     */
    private fun bird(race: RaceModel, id: String, cat: String, ring: String, or: String = "", owner: String = "m1") {
        raceRef(race).collection("RaceBirds").document(id)
            .set(BirdInfoRace(idRef = id, ringNo = ring, year = 2021, sex = 1, color = "Blue", or = or, cat = cat, uid = uid(owner)))
        idle()
    }

    /** m1's accepted result "r1" of category A, its bird b1. */
    private fun result(race: RaceModel) {
        raceRef(race).collection("Results").document("r1").set(
            FinalResultModel(idRef = "r1", timeFinished = System.currentTimeMillis() - HOUR, uid = uid("m1"), cat = "A",
                accepted = 2, velocity = 1000.0, distance = 100000.0, totalTime = 3600, birdID = "b1", or = "OT-1", ir = "IR-1")
        )
        idle()
    }

    /** Opens the results list and taps the only result, as the user does. */
    private fun details(a: DorvoFen): View {
        drawer(a, R.id.nav_race_result)
        val list = a.findViewById<RecyclerView>(R.id.recycle)
        // Lays the list out so that row 0 exists as a child view to click.
        RaceTestData.layOut(list)
        list.getChildAt(0).performClick()
        idle()
        // The tap must reach the details destination before its view is returned.
        assertEquals(R.id.resultDetailsFragment, destination(a))
        return screen(a).view!!
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun theResultShowsItsBirdAndOpensTheOwnersBasket() {
        signIn("admin1")
        val race = seedRace(status = 3)
        bird(race, "b1", "A", "IN-21-001")
        // b9 is admin1's bird in the same category, so it must stay out of m1's basket.
        bird(race, "b9", "A", "IN-21-100", owner = "admin1")
        result(race)
        open(race).onActivity { a ->
            val v = details(a)
            assertEquals("Ring No: IN-21-001", text(v, R.id.ring_no))
            assertEquals("Year: 2021", text(v, R.id.year))
            // The tag line joins the result's own or and ir values.
            assertEquals("Outer No. OT-1; Inner No. IR-1", text(v, R.id.tag_no))
            v.findViewById<View>(R.id.view_basket).performClick()
            idle()
            assertEquals(R.id.nav_race_basket, destination(a))
            // the basket shows the result's racer's birds only
            val basket = screen(a).view!!.findViewById<RecyclerView>(R.id.birds_recycle_race)
            // The basket fills after a load, so each check lays the list out again before reading
            // its rows.
            StartSteps.idleUntil("the racer's birds") {
                RaceTestData.layOut(basket)
                (0 until basket.childCount).map { text(basket.getChildAt(it), R.id.item_pigeon_name) } == listOf("IN-21-001")
            }
        }
    }

    @Test
    fun theAdminPicksAnotherBasketBirdAndItsOuterTagForTheResult() {
        signIn("admin1")
        val race = seedRace(status = 3)
        bird(race, "b1", "A", "IN-21-001")
        bird(race, "b2", "A", "IN-21-002", or = "OT-9")
        // b3 is category B, so it must not be offered for a category A result.
        bird(race, "b3", "B", "IN-21-003")
        result(race)
        open(race).onActivity { a ->
            val v = details(a)
            v.findViewById<View>(R.id.select_tag_info).performClick()
            idle()
            // The dialog is found by its fragment tag "dialog".
            val dialog = a.supportFragmentManager.findFragmentByTag("dialog") as SelectBirdDetailsDialog
            val d = dialog.requireView()
            val chips = d.findViewById<ChipGroup>(R.id.chip_group_dialog)
            // the basket birds of the result's racer and category, its own bird chosen
            assertEquals(listOf("IN-21-001/2021", "IN-21-002/2021"), (0 until chips.childCount).map { (chips.getChildAt(it) as Chip).text.toString() })
            // Each chip's tag holds a bird id; the result's own b1 starts checked.
            assertEquals("b1", d.findViewById<Chip>(chips.checkedChipId).tag)
            val outer = d.findViewById<EditText>(R.id.text_layout_outer_tag_no)
            // b1 has no outer tag, so the field stays editable.
            assertTrue(outer.isEnabled)
            // b2 has an outer tag: it is shown and locked
            (chips.getChildAt(1) as Chip).performClick()
            // Choosing b2 fills in its stored outer tag.
            assertEquals("OT-9", outer.text.toString())
            // The field is then locked against editing.
            assertFalse(outer.isEnabled)
            d.findViewById<EditText>(R.id.text_layout_inner_tag).setText("IR-7")
            d.findViewById<View>(R.id.submit_tag).performClick()
            idle()
            // After submit, the details show the newly chosen bird.
            assertEquals("Ring No: IN-21-002", text(v, R.id.ring_no))
        }
        val r1 = read(raceRef(race).collection("Results").document("r1"))!!
        // The result takes b2 and both tags while keeping accepted 2.
        assertEquals(listOf("b2", "OT-9", "IR-7", 2L), listOf(r1["birdID"], r1["or"], r1["ir"], (r1["accepted"] as Number).toLong()))
        // b2's resid now points to r1.
        assertEquals("r1", read(raceRef(race).collection("RaceBirds").document("b2"))!!["resid"])
        // b1's resid is emptied.
        assertEquals("", read(raceRef(race).collection("RaceBirds").document("b1"))!!["resid"])
    }

    /** A racer sees the bird read from the race's basket, and may not change it. */
    @Test
    fun aRacerReadsTheBirdFromTheBasketAndCannotChangeIt() {
        // m1 owns the result but is not a race admin.
        signIn("m1")
        val race = seedRace(status = 3)
        bird(race, "b1", "A", "IN-21-001")
        result(race)
        open(race).onActivity { a ->
            val v = details(a)
            assertEquals("Ring No: IN-21-001", text(v, R.id.ring_no))
            // No control to change the bird is shown, while the basket button stays.
            assertFalse(visible(v.findViewById(R.id.enter_bird_info)))
            assertTrue(visible(v.findViewById(R.id.view_basket)))
        }
    }
}
