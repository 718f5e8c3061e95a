/*
 * Checks the My Races list of the main shell against races written straight into the shared
 * database. Races from earlier tests stay there, so each test tags its race names with a fresh id
 * and compares only names ending with that tag. The first test works the list as admin1: filter,
 * open, then delete through the long-press dialog. The second shows that a participant who is not
 * an admin gets no dialog.
 */
package com.dranolix.loftmanager.races

import android.content.Intent
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.ShellSteps
import com.dranolix.loftmanager.clubs.ClubTestData
import com.dranolix.loftmanager.clubs.ClubTestData.db
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.races.RaceTestData.chooseItem
import com.dranolix.loftmanager.races.RaceTestData.positive
import com.dranolix.loftmanager.races.RaceTestData.raceDoc
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen
import com.dranolix.loftmanager.ui.races.RacesListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** My Races from the main drawer: the active and all filters, opening a race, deleting one as its admin. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RacesListTest {
    @After
    fun close() = RaceTestData.closeAll()

    /**
     * Lays the list out 100000 px high so every card is bound as a child. It then reads each
     * card's race name and keeps only this test's tagged names, in list order.
     */
    private fun names(list: RecyclerView, tag: String): List<String> {
        list.measure(0, 0); list.layout(0, 0, 400, 100000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.race_name).text.toString() }.filter { it.endsWith(tag) }
    }

    /**
     * Uses the same layout, then returns the first card with exactly this name; throws if no such
     * card is shown.
     */
    private fun card(list: RecyclerView, name: String): android.view.View {
        list.measure(0, 0); list.layout(0, 0, 400, 100000)
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.race_name).text == name }
    }

    @Test
    fun listsMyRacesActiveOrAllOpensOneAndItsAdminDeletesIt() {
        // admin1's races: an open one (the seeded race), a published one, and one of another club admin1 is not in
        // (the database keeps the races of earlier tests: the names here are this test's own)
        val tag = ClubTestData.newId("")
        val active = seedRace(name = "Spring$tag")
        // A copy of the seeded race under a new id, with status 4, a new name and a date 30 days
        // earlier.
        val published = active.copy(idRef = active.idRef + "-old", name = "Autumn$tag", status = 4, raceDate = active.raceDate - 30 * ShellSteps.DAY)
        db.collection("Races").document(published.idRef).set(published)
        // admin1 is not in this race's involved list.
        db.collection("Races").document("other").set(RaceModel(idRef = "other", name = "Not Mine", involved = listOf(uid("m1"))))
        val main = ShellSteps.start("admin1")
        val screen = ShellSteps.open(main, R.id.nav_races) as RacesListFragment
        idle()
        val list = screen.binding.recycle
        // The default filter leaves out the status 4 race.
        assertEquals(listOf("Spring$tag"), names(list, tag))
        screen.view!!.findViewById<RadioButton>(R.id.status_all).performClick()
        idle()
        // With the all filter both races show, the active one first.
        assertEquals(listOf("Spring$tag", "Autumn$tag"), names(list, tag))

        // a tap opens the race screen with the race
        card(list, "Spring$tag").performClick()
        // The tap starts DorvoFen as a new activity rather than navigating inside the shell.
        val opened: Intent = shadowOf(main).nextStartedActivity
        assertEquals(DorvoFen::class.java.name, opened.component!!.className)
        assertEquals(active.idRef, opened.getParcelableExtra<RaceModel>("raceModel")!!.idRef)
        // The whole race is passed in the intent, with both its categories.
        assertEquals(2, opened.getParcelableExtra<RaceModel>("raceModel")!!.cat.size)

        // the race's admin long-presses: Open Race / Delete this race, then confirms
        card(list, "Autumn$tag").performLongClick()
        idle()
        assertEquals("What to do with Autumn$tag", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        // Item 1 is Delete this race; positive then confirms it.
        chooseItem(1)
        positive()
        // The race document is gone, and the list drops its card.
        assertNull(raceDoc(published))
        assertEquals(listOf("Spring$tag"), names(list, tag))
    }

    @Test
    fun aParticipantWhoIsNoAdminGetsNoOptions() {
        val tag = ClubTestData.newId("")
        seedRace(name = "Spring$tag")
        val main = ShellSteps.start("m1")
        val screen = ShellSteps.open(main, R.id.nav_races) as RacesListFragment
        idle()
        val list = screen.binding.recycle
        // m1 is a participant but not in the race's admins.
        card(list, "Spring$tag").performLongClick()
        idle()
        // No alert dialog is shown at all.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
