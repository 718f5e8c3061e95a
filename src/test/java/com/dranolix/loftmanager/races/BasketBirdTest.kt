/*
 * Runs the race basket flow for racer m1 against a seeded race whose basket holds one bird, b1, in
 * category A. Through the race screen's drawer it opens the add form and checks that a ring number
 * is required. It then saves a new bird and reads it back from the race's RaceBirds collection.
 * Next it edits and deletes b1 through the same BirdsAddNewFragment form. Each step clicks views
 * through the form's binding, calls idle(), and checks the navigation destination and the stored
 * fields.
 */
package com.dranolix.loftmanager.races

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.StartSteps
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.races.RaceTestData.destination
import com.dranolix.loftmanager.races.RaceTestData.docs
import com.dranolix.loftmanager.races.RaceTestData.drawer
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.positive
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.read
import com.dranolix.loftmanager.races.RaceTestData.screen
import com.dranolix.loftmanager.races.RaceTestData.seedBird
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.ui.dorvoFen.birdsAddNewRace.BirdsAddNewFragment
import com.google.android.material.chip.Chip
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Adding a bird to the basket, editing it and deleting it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class BasketBirdTest {
    /**
     * Runs after every test in the class, even when the test fails.
     */
    @After
    fun close() = RaceTestData.closeAll()

    /**
     * Returns the basket card whose item_pigeon_name equals the ring. The bird may appear only
     * after its data arrives, so the list is laid out again and searched on every pass of
     * StartSteps.idleUntil until the card turns up.
     */
    private fun card(list: RecyclerView, ring: String): View {
        var found: View? = null
        StartSteps.idleUntil("$ring in the basket") {
            RaceTestData.layOut(list)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.item_pigeon_name).text == ring }
            found != null
        }
        return found!!
    }

    @Test
    fun theRacerAddsEditsAndDeletesABasketBird() {
        signIn("m1")
        val race = seedRace()
        seedBird(race, "b1", "m1", "A", "IN-21-001")
        open(race).onActivity { a ->
            drawer(a, R.id.nav_race_basket).view!!.findViewById<View>(R.id.add_bird).performClick()
            // The add_bird click above replaces the basket with the add form.
            idle()
            var form = screen(a) as BirdsAddNewFragment
            // A new bird has nothing to delete, so the form hides its delete button.
            assertEquals(View.GONE, form.binding.birdDelete.visibility)
            // the ring number is required
            form.binding.birdSave.performClick()
            idle()
            // Saving with an empty ring number stores nothing and shows this error on the ring
            // field's layout.
            assertEquals("Enter the ring number", form.binding.textLayoutRingNoBorder.error)
            form.binding.textLayoutRingNo.setText("IN-22-777")
            // The false argument sets the color text without filtering, so no suggestion list
            // opens.
            form.binding.textLayoutColor.setText("Chequer", false)
            form.binding.radioFemale.performClick()
            form.binding.textLayoutOuterNo.setText("OT-5")
            // the bird flies in the other category
            (form.binding.catAddChipGroupBird.getChildAt(1) as Chip).performClick()
            form.binding.birdSave.performClick()
            idle()
            // A valid save returns to the basket.
            assertEquals(R.id.nav_race_basket, destination(a))
            // single() fails unless exactly one basket bird has the new ring number.
            val added = docs(raceRef(race).collection("RaceBirds").whereEqualTo("ringNo", "IN-22-777")).single()
            assertEquals(uid("m1"), added["uid"])
            // The second chip, index 1, stores category B.
            assertEquals("B", added["cat"])
            // A bird added through this form is stored with new set to true, while b1 below is
            // stored as false after it is edited.
            assertEquals(true, added["new"])
            // The female radio button stores sex as 1. The value is read through Number so the
            // check does not depend on which numeric type Firestore returns.
            assertEquals(1L, (added["sex"] as Number).toLong())
            assertEquals("OT-5", added["or"])
            assertEquals("Chequer", added["color"])

            // a tap on a basket bird edits it: the inner tag
            card(screen(a).view!!.findViewById(R.id.birds_recycle_race), "IN-21-001").performClick()
            idle()
            form = screen(a) as BirdsAddNewFragment
            // Tapping a basket card opens the same form filled with that bird's fields.
            assertEquals("IN-21-001", form.binding.textLayoutRingNo.text.toString())
            form.binding.textLayoutInnerNo.setText("IT-9")
            form.binding.birdSave.performClick()
            idle()
            // The edit saves to b1's own document, not to a new one.
            val edited = read(raceRef(race).collection("RaceBirds").document("b1"))!!
            assertEquals("IT-9", edited["ir"])
            assertEquals(false, edited["new"])
            // Editing the inner tag leaves the category as A.
            assertEquals("A", edited["cat"])

            // and deletes it, once confirmed
            card(screen(a).view!!.findViewById(R.id.birds_recycle_race), "IN-21-001").performClick()
            idle()
            (screen(a) as BirdsAddNewFragment).binding.birdDelete.performClick()
            idle()
            // The delete asks for confirmation; positive presses its positive button, and only
            // then is the document removed.
            positive()
            assertNull(read(raceRef(race).collection("RaceBirds").document("b1")))
            assertEquals(R.id.nav_race_basket, destination(a))
        }
    }
}
