/*
 * Robolectric tests of the race home screen and what an admin reaches from it. These cover the
 * participant list's action menu, the participant chooser, one racer's tag gallery, and the
 * single-device check made when the race screen opens. Most tests sign in as admin1, open a seeded
 * race and act on list rows found by name. They then check the alert shown and the race document,
 * its RaceParti entries or its Results. Rows are found only after a forced measure and layout,
 * because a RecyclerView creates child views only for the rows it has laid out.
 */
package com.dranolix.loftmanager.races

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.race.gallery.TagGalleryDialogFragment
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.list
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.races.RaceTestData.alertMessage
import com.dranolix.loftmanager.races.RaceTestData.chooseItem
import com.dranolix.loftmanager.races.RaceTestData.destination
import com.dranolix.loftmanager.races.RaceTestData.drawer
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.positive
import com.dranolix.loftmanager.races.RaceTestData.raceDoc
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.read
import com.dranolix.loftmanager.races.RaceTestData.screen
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.races.RaceTestData.seedResult
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen
import com.dranolix.loftmanager.ui.dorvoFen.raceInfo.RaceInfoFragment
import com.dranolix.loftmanager.ui.dorvoFen.selectParti.SelectPartiForRaceFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Race info and participant admin, choosing participants, one racer's tag gallery; and their rules. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RaceInfoTest {
    @After
    fun close() = RaceTestData.closeAll()

    /**
     * Lays the list out at 400 by 3000 px so its seeded rows get child views; only the rows that
     * fit that height are returned.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(0, 0); list.layout(0, 0, 400, 3000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * first throws NoSuchElementException when no row carries that name, which fails the test.
     */
    private fun row(list: RecyclerView, name: String) = rows(list).first { it.findViewById<TextView>(R.id.user_list_name).text == name }

    /**
     * Goes through the drawer on every call, so each use gets the race home fragment currently
     * shown.
     */
    private fun info(a: DorvoFen) = drawer(a, R.id.nav_race_home) as RaceInfoFragment

    /** The admin's action on a racer: 0 admin, 1 conveyor, 2 kick out, 3 gallery, 4 birds. */
    private fun act(a: DorvoFen, name: String, action: Int) {
        // Clicking the row opens the action list, and chooseItem then picks an entry by its index.
        row(info(a).view!!.findViewById(R.id.parti_recycle), name).findViewById<View>(R.id.user_list_layout).performClick()
        idle()
        chooseItem(action)
    }

    /**
     * admin1 makes m1 an admin and back, then conveyor and back, opens m1's basket and finally
     * kicks m1 out. Each admin and conveyor pick toggles, so the same index twice returns the
     * document to where it started.
     */
    @Test
    fun showsTheRaceAndItsParticipantsAndTheAdminManagesThem() {
        signIn("admin1")
        val race = seedRace()
        open(race).onActivity { a ->
            val view = info(a).view!!
            assertEquals("Spring Derby", view.findViewById<TextView>(R.id.race_name).text.toString())
            assertEquals("Old Birds", view.findViewById<TextView>(R.id.race_cat).text.toString())
            assertEquals("Participants - 2", view.findViewById<TextView>(R.id.parti_count).text.toString())
            assertEquals("Racer admin1,", view.findViewById<TextView>(R.id.admins).text.toString())

            act(a, "Racer m1", 0)   // make admin
            // The admins list keeps its order, with the new admin appended after admin1.
            assertEquals(listOf(uid("admin1"), uid("m1")), list(raceDoc(race), "admins"))
            act(a, "Racer m1", 0)   // remove admin
            assertEquals(listOf(uid("admin1")), list(raceDoc(race), "admins"))
            act(a, "Racer m1", 1)   // make conveyor
            assertEquals(uid("m1"), raceDoc(race)!!["supervisorUID"])
            assertEquals("Racer m1", info(a).view!!.findViewById<TextView>(R.id.conveyor).text.toString())
            act(a, "Racer m1", 1)
            // Picking conveyor again clears supervisorUID to the empty string rather than removing
            // the field.
            assertEquals("", raceDoc(race)!!["supervisorUID"])

            act(a, "Racer m1", 4)   // the racer's basket
            assertEquals(R.id.nav_race_basket, destination(a))
            // The basket screen gets the racer's uid as its user argument.
            assertEquals(uid("m1"), screen(a).arguments!!.getString("user"))

            act(a, "Racer m1", 2)   // kick out, confirmed
            positive()
            // Kicking out deletes m1's RaceParti document and drops m1 from involved; the count
            // text follows with 1.
            assertNull(read(raceRef(race).collection("RaceParti").document(uid("m1"))))
            assertEquals(listOf(uid("admin1")), list(raceDoc(race), "involved"))
            assertEquals("Participants - 1", info(a).view!!.findViewById<TextView>(R.id.parti_count).text.toString())
        }
    }

    /** Who may be kicked out: not oneself, not an admin, not the conveyor, nobody once the race is published. */
    @Test
    fun kickingOutIsRefusedForSelfAdminsConveyorAndAfterPublishing() {
        signIn("admin1")
        val race = seedRace()
        // m1 is made an admin before the screen opens, so the second attempt hits the admin
        // refusal.
        raceRef(race).update(mapOf("admins" to listOf(uid("admin1"), uid("m1"))))
        open(race).onActivity { a ->
            act(a, "Racer admin1", 2)
            assertEquals("You can't remove yourself from race", alertMessage())
            act(a, "Racer m1", 2)
            assertEquals("You can't remove an admin from race", alertMessage())
            // Each later case first clears what stopped the previous one, then sets up its own
            // condition: admin rights go and m1 becomes conveyor, then the conveyor is cleared and
            // status becomes 4.
            raceRef(race).update(mapOf("admins" to listOf(uid("admin1")), "supervisorUID" to uid("m1")))
            idle()
            act(a, "Racer m1", 2)
            assertEquals("You can't remove conveyor from race", alertMessage())
            raceRef(race).update(mapOf("supervisorUID" to "", "status" to 4))
            idle()
            act(a, "Racer m1", 2)
            assertEquals("You can't remove user after publishing race", alertMessage())
            // After all four refusals, m1's RaceParti entry still exists.
            assertNotNull(read(raceRef(race).collection("RaceParti").document(uid("m1"))))
        }
    }

    /**
     * With m2 added as an accepted club member, the chooser lists three names and admin1 can't be
     * deselected. Toggling m1 out and m2 in, then submitting, rewrites involved and RaceParti and
     * returns to race home.
     */
    @Test
    fun theAdminChoosesParticipantsFromTheClubAndCannotDropAnAdmin() {
        signIn("admin1")
        val race = seedRace()
        // a third accepted member of the club
        ClubTestData.seedMember(RaceTestData.club.idRef, ClubTestData.racer("m2", true))
        open(race).onActivity { a ->
            info(a).view!!.findViewById<View>(R.id.edit_parti).performClick()
            idle()
            val choose = screen(a) as SelectPartiForRaceFragment
            val list = choose.view!!.findViewById<RecyclerView>(R.id.parti_recycle)
            // accepted members only, by name
            assertEquals(listOf("Racer admin1", "Racer m1", "Racer m2"), rows(list).map { it.findViewById<TextView>(R.id.user_list_name).text.toString() })
            row(list, "Racer admin1").findViewById<View>(R.id.user_list_layout).performClick()
            idle()
            assertEquals("You can't remove admin", alertMessage())
            row(list, "Racer m1").findViewById<View>(R.id.user_list_layout).performClick()   // out
            row(list, "Racer m2").findViewById<View>(R.id.user_list_layout).performClick()   // in
            choose.view!!.findViewById<View>(R.id.submit_button).performClick()
            idle()
            assertEquals(listOf(uid("admin1"), uid("m2")), list(raceDoc(race), "involved"))
            assertNull(read(raceRef(race).collection("RaceParti").document(uid("m1"))))
            // The new RaceParti entry copies the member's display name into username.
            assertEquals("Racer m2", read(raceRef(race).collection("RaceParti").document(uid("m2")))!!["username"])
            assertEquals(R.id.nav_race_home, destination(a))
        }
    }

    /** A club with no member left to choose still closes the loading dialog. */
    @Test
    fun aClubWithoutMembersStillClosesTheLoadingDialog() {
        signIn("admin1")
        val race = seedRace()
        // Deletes the ClubParti documents of the three seeded names, leaving the chooser with no
        // member to list.
        for (name in listOf("admin1", "m1", "p1")) ClubTestData.db.collection("Clubs").document(race.clubID).collection("ClubParti").document(uid(name)).delete()
        open(race).onActivity { a ->
            info(a).view!!.findViewById<View>(R.id.edit_parti).performClick()
            idle()
            assertTrue(screen(a) is SelectPartiForRaceFragment)
            // The latest alert dialog must no longer be showing once the empty member list has
            // loaded.
            assertFalse(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().isShowing)
        }
    }

    /** Participant edits close once the race has stopped. */
    @Test
    fun participantsCannotBeEditedOnceTheRaceIsOver() {
        signIn("admin1")
        val race = seedRace()
        open(race).onActivity { a ->
            val edit = info(a).view!!.findViewById<View>(R.id.edit_parti)
            assertTrue(RaceTestData.visible(edit))
            // Status 3 is written while the screen is open; the edit control stays visible, but a
            // click now raises an alert and navigation stays on race home.
            raceRef(race).update(mapOf("status" to 3))
            idle()
            edit.performClick()
            idle()
            assertEquals("Can't add participants after race is over", alertMessage())
            assertEquals(R.id.nav_race_home, destination(a))
        }
        // Opened again with status 3 from the start, the edit control is hidden.
        open(race.copy(status = 3)).onActivity { a ->
            assertFalse(RaceTestData.visible(info(a).view!!.findViewById(R.id.edit_parti)))
        }
    }

    /**
     * m1's gallery lists only m1's results, with accepted values 3 and 2 shown as REJECTED and
     * ACCEPTED in time order. Long-pressing the rejected one and confirming sets its accepted to
     * 1.
     */
    @Test
    fun theRacersTagGalleryAndReapprovingARejectedPhoto() {
        signIn("admin1")
        val race = seedRace(status = 2)
        val now = System.currentTimeMillis()
        seedResult(race, "r1", "m1", 3, now - 2 * RaceTestData.HOUR)
        seedResult(race, "r2", "m1", 2, now - RaceTestData.HOUR)
        seedResult(race, "r3", "admin1", 1, now)
        open(race).onActivity { a ->
            act(a, "Racer m1", 3)
            // The gallery is a dialog fragment added under the tag dialog; idling after finding it
            // lets its list load.
            val gallery = a.supportFragmentManager.findFragmentByTag("dialog") as TagGalleryDialogFragment
            idle()
            val list = gallery.binding.sequenceRecycleView
            val shown = rows(list)
            // admin1's own result r3 does not appear in m1's gallery.
            assertEquals(listOf("REJECTED", "ACCEPTED"), shown.map { it.findViewById<TextView>(R.id.original_image).text.toString() })
            shown[0].findViewById<View>(R.id.imageView_seq_item).performLongClick()
            idle()
            assertEquals("Do you want to re approve this result?", org.robolectric.Shadows.shadowOf(RaceTestData.latestAlert()).title.toString())
            positive()
            // Reapproval sets accepted back to 1, the value shown as PENDING elsewhere in these
            // tests.
            assertEquals(1L, (read(raceRef(race).collection("Results").document("r1"))!!["accepted"] as Number).toLong())
        }
    }

    /** A single-device race: the first device binds itself; another device must register (15 s), else the race closes. */
    @Test
    fun singleDeviceBindingAndRegistration() {
        signIn("m1")
        val race = seedRace(singleDevice = true)
        // Stores this device's ID in SPreference before the race opens, so the screen compares the
        // stored entry against device-1.
        com.dranolix.loftmanager.model.SPreference(a()).putID("device-1")
        // An empty onActivity only opens the screen; the idle that follows lets the binding write
        // land.
        open(race).onActivity { }
        idle()
        val parti = raceRef(race).collection("RaceParti").document(uid("m1"))
        assertEquals("device-1", read(parti)!!["deviceID"])
        assertEquals("Racer m1", read(parti)!!["username"])   // the racer's entry keeps its other fields

        // another device: DorvoFen asks to register it
        parti.update(mapOf("deviceID" to "device-2"))
        idle()
        var register: Intent? = null
        open(race).onActivity { d ->
            register = org.robolectric.Shadows.shadowOf(d).nextStartedActivityForResult?.intent
        }
        assertEquals("com.dranolix.loftmanager.ui.dorvoFen.registerDevice.RaceRegisterActivity", register!!.component!!.className)
        assertEquals(race.idRef, register!!.getStringExtra("raceid"))
        // The intent carries the local device ID, not the device-2 stored in RaceParti.
        assertEquals("device-1", register!!.getStringExtra("deviceID"))
        val reg = org.robolectric.Robolectric.buildActivity(
            com.dranolix.loftmanager.ui.dorvoFen.registerDevice.RaceRegisterActivity::class.java, register).setup().get()
        reg.findViewById<View>(R.id.race_reg_button).performClick()
        // Advances fake time by 16 s, one second past the 15 s the registration takes.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(16))
        idle()
        // Registration writes device-1 back and then finishes with RESULT_OK.
        assertEquals("device-1", read(parti)!!["deviceID"])
        assertTrue(reg.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(reg).resultCode)
    }

    /** The single-device decision: a refused registration closes the race screen; a race that is not single-device never asks. */
    @Test
    fun theSingleDeviceDecision() {
        signIn("m1")
        com.dranolix.loftmanager.model.SPreference(a()).putID("device-1")
        val race = seedRace(singleDevice = true)
        // The stored device already differs from the local one before the first open.
        raceRef(race).collection("RaceParti").document(uid("m1")).update(mapOf("deviceID" to "device-2"))
        open(race).onActivity { d ->
            val shadow = org.robolectric.Shadows.shadowOf(d)
            val request = shadow.nextStartedActivityForResult
            assertNotNull(request)
            // Answering the registration with RESULT_CANCELED makes the race activity finish.
            shadow.receiveResult(request.intent, android.app.Activity.RESULT_CANCELED, null)
            assertTrue(d.isFinishing)
        }
        // Same mismatch on a race without singleDevice: no registration request, the activity
        // stays open and the stored device-2 is left untouched.
        val free = seedRace(singleDevice = false)
        raceRef(free).collection("RaceParti").document(uid("m1")).update(mapOf("deviceID" to "device-2"))
        open(free).onActivity { d ->
            assertNull(org.robolectric.Shadows.shadowOf(d).nextStartedActivityForResult)
            assertFalse(d.isFinishing)
        }
        assertEquals("device-2", read(raceRef(free).collection("RaceParti").document(uid("m1")))!!["deviceID"])
    }

    /**
     * The application context, used here to reach SPreference.
     */
    private fun a(): android.content.Context = androidx.test.core.app.ApplicationProvider.getApplicationContext()
}
