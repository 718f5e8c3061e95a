/*
 * Checks how races connect to their club. The first test opens the club's race history as m1 and
 * taps the seeded Spring Derby card. It then launches the intent that was started, to confirm that
 * DorvoFen's view model holds that race. The second test creates a race as admin1 from the club
 * page and accepts the Add Participants prompt. It then picks m1, submits, and queries Firestore
 * for the club's race to check its involved list and RaceParti documents.
 */
package com.dranolix.loftmanager.races

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData
import com.dranolix.loftmanager.clubs.ClubTestData.db
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.latestDialogText
import com.dranolix.loftmanager.clubs.ClubTestData.launchClub
import com.dranolix.loftmanager.clubs.ClubTestData.list
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.races.RaceTestData.positive
import com.dranolix.loftmanager.races.RaceTestData.read
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A club's races: its race list opens the race screen, and a race created in the club gets its participants. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ClubRacesTest {
    /**
     * Runs after every test in the class, even when the test fails.
     */
    @After
    fun close() = RaceTestData.closeAll()

    @Test
    fun theClubsRaceListOpensTheRaceScreen() {
        signIn("m1")
        val race = seedRace()
        // Set inside onActivity and read after it, so the intent outlives the club page callback.
        var opened: Intent? = null
        launchClub(RaceTestData.club).onActivity { a ->
            a.findViewById<View>(R.id.view_history).performClick()
            idle()
            val list = a.findViewById<RecyclerView>(R.id.recycle)
            // The list is measured and laid out at 400 by 2000 by hand, because a RecyclerView
            // that has not been laid out has no child rows to search.
            list.measure(0, 0); list.layout(0, 0, 400, 2000)
            val card = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.race_name).text == "Spring Derby" }
            card.performClick()
            opened = shadowOf(a).nextStartedActivity
        }
        // The race card started DorvoFen and no other activity.
        assertEquals(DorvoFen::class.java.name, opened!!.component!!.className)
        // The intent is launched in its own scenario, which is closed at the end of the test.
        val scenario = ActivityScenario.launch<DorvoFen>(opened!!)
        idle()
        // The race screen's view model holds the race whose card was tapped.
        scenario.onActivity { d -> assertEquals(race.idRef, RaceTestData.vm(d).raceLive.value!!.idRef) }
        scenario.close()
    }

    @Test
    fun aRaceCreatedInTheClubGetsItsParticipants() {
        signIn("admin1")
        val club = ClubTestData.seedStandardClub()
        val page = launchClub(club)
        page.onActivity { a ->
            a.findViewById<View>(R.id.create_race).performClick()
            idle()
            // Fills the form's name and location. The second click on create_race, below, submits
            // the form.
            a.findViewById<TextView>(R.id.race_name).text = "Club Cup"
            a.findViewById<TextView>(R.id.race_location).text = "Hosur"
            a.findViewById<View>(R.id.create_race).performClick()
        }
        // Polls up to 200 times, idling and sleeping 10 ms each time, until the success dialog
        // shows. The loop never fails by itself; if the dialog never shows, positive or the reads
        // below fail instead.
        repeat(200) { if (latestDialogText() != "Race Created Successfully") { idle(); Thread.sleep(10) } }
        positive()   // Add Participants
        page.onActivity { a ->
            assertEquals(R.id.selectPartiForRaceFragment, a.findNavController(R.id.nav_host_fragment_club).currentDestination!!.id)
            val list = a.findViewById<RecyclerView>(R.id.parti_recycle)
            // The list is laid out by hand so its rows exist before m1's row is searched for.
            list.measure(0, 0); list.layout(0, 0, 400, 2000)
            val m1 = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.user_list_name).text == "Racer m1" }
            m1.findViewById<View>(R.id.user_list_layout).performClick()
            a.findViewById<View>(R.id.submit_button).performClick()
            idle()
        }
        var race: RaceModel? = null
        // single() fails unless the club has exactly one race.
        db.collection("Races").whereEqualTo("clubID", club.idRef).get().addOnSuccessListener { race = it.documents.single().toObject(RaceModel::class.java) }
        // Lets the query's success listener run before race is read.
        idle()
        val raceId = race!!.idRef
        // the creator is the race's admin and stays a participant
        assertEquals(setOf(uid("admin1"), uid("m1")), list(read(db.collection("Races").document(raceId)), "involved").toSet())
        // RaceParti documents are keyed by the participant's uid and carry their username.
        assertEquals("Racer m1", read(db.collection("Races").document(raceId).collection("RaceParti").document(uid("m1")))!!["username"])
        // The creator also gets a RaceParti document with their own username.
        assertEquals("Racer admin1", read(db.collection("Races").document(raceId).collection("RaceParti").document(uid("admin1")))!!["username"])
    }
}
