/*
 * Opens the race screen for the member m1 and checks its starting destination, its category radio
 * buttons and its drawer navigation. The chosen category is read back from the activity's
 * RaceDetailViewModel.
 */
package com.dranolix.loftmanager.races

import android.widget.RadioButton
import android.widget.RadioGroup
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.races.RaceTestData.destination
import com.dranolix.loftmanager.races.RaceTestData.drawer
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.races.RaceTestData.vm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The race screen DorvoFen: its category choice and its drawer and bottom navigation over race_navigation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RaceScreenTest {
    @After
    fun close() = RaceTestData.closeAll()

    @Test
    fun opensOnTheRaceClockWithACategoryChoiceAndItsNavigation() {
        signIn("m1")
        val race = seedRace()
        open(race).onActivity { a ->
            assertEquals(R.id.nav_race_trap, destination(a))
            val cats = a.findViewById<RadioGroup>(R.id.cat_radio_group)
            // One button per seeded category, A's name before B's.
            assertEquals(listOf("Old Birds", "Young Birds"), (0 until cats.childCount).map { (cats.getChildAt(it) as RadioButton).text.toString() })
            (cats.getChildAt(1) as RadioButton).performClick()
            idle()
            // Tapping the second button makes category B the view model's current category.
            assertEquals("B", vm(a).catLive.value!!.idRef)
            drawer(a, R.id.nav_race_home)
            // The drawer item replaces the clock with the race home.
            assertEquals(R.id.nav_race_home, destination(a))
        }
    }
}
