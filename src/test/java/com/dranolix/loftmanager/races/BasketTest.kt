/*
 * Tests the race basket screen from a racer's view and from an admin's view. A racer sees only
 * their own birds of the selected category and replaces the basket through the loft selection
 * screen. Once the race has started, the add and select buttons are hidden. An admin sees every
 * racer's birds of the category and narrows them by participant or by ring. The admin also
 * downloads a PDF report whose rows follow the current filter. Lists are read from laid-out child
 * views, and shows retries until the list's updates have been applied.
 */
package com.dranolix.loftmanager.races

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.StartSteps
import com.dranolix.loftmanager.clubs.ClubTestData.db
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.races.RaceTestData.chooseItem
import com.dranolix.loftmanager.races.RaceTestData.destination
import com.dranolix.loftmanager.races.RaceTestData.docs
import com.dranolix.loftmanager.races.RaceTestData.drawer
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.screen
import com.dranolix.loftmanager.races.RaceTestData.seedBird
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.races.RaceTestData.visible
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen
import com.dranolix.loftmanager.ui.dorvoFen.basketing.BasketingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The basket, choosing loft birds for it, the basket bird report; and the status gate on basket changes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class BasketTest {
    /**
     * Runs after every test in the class, even when the test fails.
     */
    @After
    fun close() = RaceTestData.closeAll()

    /**
     * Lays the list out first so its children exist, then reads item_pigeon_name from each child
     * in display order.
     */
    private fun rings(list: RecyclerView): List<String> {
        RaceTestData.layOut(list)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.item_pigeon_name).text.toString() }
    }

    /** The rings shown once the list's background diff has been applied. */
    private fun shows(list: RecyclerView, expected: List<String>) {
        // runCatching swallows a timeout from idleUntil, so the assertEquals below reports the
        // last list seen next to the expected one.
        var seen: List<String> = emptyList()
        runCatching { StartSteps.idleUntil("the list to show $expected") { seen = rings(list); seen == expected } }
        assertEquals(expected, seen)
    }

    /**
     * Reads the list once, without retrying, so callers use it only after shows has seen the list
     * settle. first() throws if no card has the ring.
     */
    private fun card(list: RecyclerView, ring: String): View {
        rings(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.item_pigeon_name).text == ring }
    }

    /**
     * The cast fails if the basket drawer item opens any screen other than BasketingFragment.
     */
    private fun basket(a: DorvoFen) = drawer(a, R.id.nav_race_basket) as BasketingFragment

    private fun list(f: BasketingFragment) = f.view!!.findViewById<RecyclerView>(R.id.birds_recycle_race)

    @Test
    fun theRacerSeesTheirBirdsOfTheCategoryAndChoosesLoftBirds() {
        signIn("m1")
        val race = seedRace()
        // In the race, m1 has b1 in category A and b2 in category B, and admin1 has b3 in category
        // A.
        seedBird(race, "b1", "m1", "A", "IN-21-001")
        seedBird(race, "b2", "m1", "B", "IN-21-002")
        seedBird(race, "b3", "admin1", "A", "IN-21-100")
        // m1's loft: two alive birds (one of them in the basket already) and a sold one
        val loft = db.collection("User").document(uid("m1")).collection("Birds")
        loft.document("b1").set(BirdInfo(idRef = "b1", ringNo = "IN-21-001", sex = 1))
        loft.document("b4").set(BirdInfo(idRef = "b4", ringNo = "IN-21-004", color = "Red"))
        loft.document("b5").set(BirdInfo(idRef = "b5", ringNo = "IN-21-005", status = BirdInfo.STATUS_SOLD))
        idle()
        open(race).onActivity { a ->
            val f = basket(a)
            // Only b1 appears: b2 is in category B and b3 belongs to admin1.
            shows(list(f), listOf("IN-21-001"))
            // the other category's birds
            (a.findViewById<RadioGroup>(R.id.cat_radio_group).getChildAt(1) as RadioButton).performClick()
            idle()
            // The second radio button shows category B, where m1 has only b2.
            shows(list(f), listOf("IN-21-002"))
            (a.findViewById<RadioGroup>(R.id.cat_radio_group).getChildAt(0) as RadioButton).performClick()
            // Back on category A before selecting, which is why b4 is later stored with cat A.
            idle()

            // Select birds opens m1's loft with the basket's birds chosen
            f.view!!.findViewById<View>(R.id.select_bird).performClick()
            idle()
            assertEquals(R.id.selectBirdForRaceFragment, destination(a))
            val choose = screen(a)
            val loftList = choose.view!!.findViewById<RecyclerView>(R.id.my_pigeon_recycle_view)
            // Before filtering, the loft list shows all three of m1's birds, the sold b5 included.
            shows(loftList, listOf("IN-21-001", "IN-21-004", "IN-21-005"))
            choose.view!!.findViewById<View>(R.id.status_filter_alive).performClick()
            idle()
            // The alive filter drops b5, whose status is STATUS_SOLD.
            shows(loftList, listOf("IN-21-001", "IN-21-004"))
            // a tap toggles a bird: b1 out, b4 in
            card(loftList, "IN-21-001").performClick()
            card(loftList, "IN-21-004").performClick()
            choose.view!!.findViewById<View>(R.id.button).performClick()
            idle()
            assertEquals(R.id.nav_race_basket, destination(a))
            val birds = docs(raceRef(race).collection("RaceBirds").whereEqualTo("uid", uid("m1")))
            // After confirming, m1's basket holds b4 in place of b1, and b2 is still there. The
            // selection changed only category A and left category B's birds alone.
            assertEquals(setOf("b2", "b4"), birds.map { it["idRef"] }.toSet())
            val b4 = birds.first { it["idRef"] == "b4" }
            assertEquals("A", b4["cat"])
            assertEquals(false, b4["new"])
            // b4 came from the loft, so it is stored with new set to false and keeps the loft
            // record's color, Red.
            assertEquals("Red", b4["color"])
            shows(list(screen(a) as BasketingFragment), listOf("IN-21-004"))
        }
    }

    /** Birds may be chosen or added only before the race starts, and only by a racer or an admin. */
    @Test
    fun basketChangesCloseOnceTheRaceHasStarted() {
        signIn("m1")
        val open = seedRace(status = 1)
        open(open).onActivity { a ->
            val f = basket(a)
            // With status 1 the race is still open, so both basket buttons are visible.
            assertTrue(visible(f.view!!.findViewById(R.id.select_bird)))
            assertTrue(visible(f.view!!.findViewById(R.id.add_bird)))
        }
        val started = seedRace(status = 2)
        open(started).onActivity { a ->
            val f = basket(a)
            // With status 2 the race has started, and both buttons are hidden.
            assertFalse(visible(f.view!!.findViewById(R.id.select_bird)))
            assertFalse(visible(f.view!!.findViewById(R.id.add_bird)))
        }
    }

    @Test
    fun theAdminSeesEveryBasketAndDownloadsTheBirdReport() {
        signIn("admin1")
        val race = seedRace()
        seedBird(race, "b1", "m1", "A", "IN-21-001")
        seedBird(race, "b3", "admin1", "A", "IN-21-100")
        seedBird(race, "b2", "m1", "B", "IN-21-002")
        open(race).onActivity { a ->
            val f = basket(a)
            // The admin sees m1's and admin1's category A birds; b2 is in category B and is not
            // shown.
            shows(list(f), listOf("IN-21-001", "IN-21-100"))
            // the participant search narrows to one racer's birds
            val search = f.view!!.findViewById<TextView>(R.id.race_birds_user_search)
            // Setting the participant text to m1's name and email narrows the list to m1's birds.
            search.text = "Racer m1, m1@example.com"
            idle()
            shows(list(f), listOf("IN-21-001"))

            // Download Pdf: the server builds the report, the user picks where to save it
            a.findViewById<Toolbar>(R.id.toolbar_race).menu.performIdentifierAction(R.id.race_basketing_download, 0)
            idle()
            // chooseItem(0) picks the first item of the dialog that follows the download action.
            chooseItem(0)
            idle()
            // the report's rows: m1's birds of category A only
            val text = RaceTestData.savedPdf(a, "Spring Derby_basketing_")
            assertTrue(text, text.contains("IN-21-001"))
            // admin1's bird is left out because m1 is still the picked racer.
            assertFalse(text, text.contains("IN-21-100"))
            // b2 is left out because the report covers only the selected category, A.
            assertFalse(text, text.contains("IN-21-002"))

            // Clear drops the picked racer: the list and the report show every racer's birds again
            f.view!!.findViewById<View>(R.id.clear_button).performClick()
            idle()
            // Clear empties the participant search field.
            assertEquals("", search.text.toString())
            shows(list(f), listOf("IN-21-001", "IN-21-100"))
            a.findViewById<Toolbar>(R.id.toolbar_race).menu.performIdentifierAction(R.id.race_basketing_download, 0)
            idle()
            chooseItem(0)
            val all = RaceTestData.savedPdf(a, "Spring Derby_basketing_")
            assertTrue(all, all.contains("IN-21-001") && all.contains("IN-21-100"))
            // Even with no racer picked, the report still leaves out category B's b2.
            assertFalse(all, all.contains("IN-21-002"))

            // a ring number typed key by key narrows the list, and deleting widens it again
            val typed = search as EditText
            "IN-21-00".forEach { typed.append(it.toString()) }
            // The text is appended one character at a time, as typing would do. "IN-21-00" occurs
            // in IN-21-001 but not in IN-21-100.
            idle()
            shows(list(f), listOf("IN-21-001"))
            // Deleting the last two characters leaves "IN-21-", which matches both rings, so the
            // list widens again.
            typed.text.delete(typed.length() - 2, typed.length())
            idle()
            shows(list(f), listOf("IN-21-001", "IN-21-100"))
        }
    }
}
