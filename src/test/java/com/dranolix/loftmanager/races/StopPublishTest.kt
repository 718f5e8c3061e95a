/*
 * Robolectric test of the race clock's stop-and-publish flow, signed in as admin1. The race is
 * seeded with status 2, bird b1 of m1 in category A, and one accepted result for that bird. The
 * stop_race button stops the selected category: A goes to 3 while the race stays at 2. Stopping
 * the second category from the radio group moves the race to 3 and turns the button into "Publish
 * Result". Publishing sets race and category to 4, shows the report button, and writes a history
 * document for the bird under m1's user.
 */
package com.dranolix.loftmanager.races

import android.content.DialogInterface
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.db
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.model.races.FinalResultModel
import com.dranolix.loftmanager.races.RaceTestData.HOUR
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.raceDoc
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.read
import com.dranolix.loftmanager.races.RaceTestData.seedBird
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.races.RaceTestData.visible
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The race admin stops each category on the race clock, then publishes: statuses 3, then 4, and the birds' race history. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class StopPublishTest {
    @After
    fun close() = RaceTestData.closeAll()

    /**
     * Reads doc.cat[cat].status as text, so a stored Long or Integer compares equally with the
     * strings in the test; a missing category fails the casts.
     */
    @Suppress("UNCHECKED_CAST")
    private fun catStatus(doc: Map<String, Any>, cat: String) = ((doc["cat"] as Map<String, Any>)[cat] as Map<String, Any>)["status"].toString()

    @Test
    fun stopEachCategoryThenPublish() {
        signIn("admin1")
        val race = seedRace(status = 2)
        seedBird(race, "b1", "m1", "A", "IN-21-1")
        // An accepted (2) result for b1, finished an hour ago, gives the publish step a finished
        // bird to record.
        raceRef(race).collection("Results").document("r1").set(
            FinalResultModel(idRef = "r1", timeFinished = System.currentTimeMillis() - HOUR, uid = uid("m1"), cat = "A", accepted = 2, birdID = "b1", distance = 100000.0)
        )
        open(race).onActivity { a ->
            val button = a.findViewById<Button>(R.id.stop_race)
            assertEquals("Stop Race", button.text.toString())
            // the result report is offered only once the race is published
            assertFalse(visible(a.findViewById(R.id.generate_report)))
            button.performClick()
            // Stopping asks for confirmation; its positive button is pressed before idle lets the
            // write land.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            var doc = raceDoc(race)!!
            assertEquals("3", catStatus(doc, "A"))
            // Only category A is stopped; the race itself stays at 2 while the other category is
            // not.
            assertEquals("2", doc["status"].toString())
            (a.findViewById<RadioGroup>(R.id.cat_radio_group).getChildAt(1) as RadioButton).performClick()
            idle()
            a.findViewById<Button>(R.id.stop_race).performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            doc = raceDoc(race)!!
            // With both categories stopped the race moves to 3, and the button turns to
            // publishing.
            assertEquals("3", doc["status"].toString())
            assertEquals("Publish\n Result", a.findViewById<Button>(R.id.stop_race).text.toString())
            // No dialog is answered here: the publish click alone leads to status 4.
            a.findViewById<Button>(R.id.stop_race).performClick()
            idle()
            doc = raceDoc(race)!!
            assertEquals("4", doc["status"].toString())
            assertEquals("4", catStatus(doc, "A"))
            assertTrue(visible(a.findViewById(R.id.generate_report)))
        }
        // Idle outside the activity block, so writes started by publishing land before the history
        // document is read.
        idle()
        // The history document id is the race's idRef and the bird id joined by an underscore,
        // here "<idRef>_b1".
        assertNotNull(read(db.collection("User").document(uid("m1")).collection("TormeNix").document(race.idRef + "_b1")))
    }
}
