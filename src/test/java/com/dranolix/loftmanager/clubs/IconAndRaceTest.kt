/*
 * Robolectric tests of admin flows in ClubActivity: changing the club icon and creating a race,
 * plus one check that the control destination opens in this build. positive() taps the positive
 * button of the newest AlertDialog and then idles. For the icon, the test writes a small PNG to
 * the cache, confirms the dialog, catches the content picker and answers it with that file. It
 * then reads the icon field of the club document. For the race, the form is submitted and the
 * result dialog is polled for, because the write completes on Firestore's own threads.
 */
package com.dranolix.loftmanager.clubs

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.clubDoc
import com.dranolix.loftmanager.clubs.ClubTestData.db
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.latestDialogText
import com.dranolix.loftmanager.clubs.ClubTestData.launchClub
import com.dranolix.loftmanager.clubs.ClubTestData.seedStandardClub
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.model.races.RacerModelSmall
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** An admin changes the club icon, and an admin who is a member creates a race. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class IconAndRaceTest {

    /**
     * Closes the pages launched by the test, after each test.
     */
    @After
    fun close() = ClubTestData.closeAll()

    /**
     * Works only when the newest dialog is an AlertDialog; any other kind of dialog makes the cast
     * fail.
     */
    private fun positive() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun adminChangesTheClubIcon() {
        signIn("admin1")
        val club = seedStandardClub()
        val picture = File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "icon.png")
        // The picture is an 8 by 8 PNG, enough for the page to read an image from it.
        FileOutputStream(picture).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        launchClub(club).onActivity { a ->
            a.findViewById<View>(R.id.club_image).performClick()
            idle()
            assertEquals("Do You Want to change the club icon?", latestDialogText())
            positive()
            // This is the picker the page launched for a result. Its intent is checked below and
            // then answered.
            val picker = shadowOf(a).nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
            // This delivers the result as the picker would, pointing at the file written above.
            shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        }
        idle()
        // Two idle passes let work queued during the first pass run too, before the document is
        // read.
        idle()
        val icon = clubDoc(club.idRef)!!["icon"] as String
        // The icon value is used as the failure message, so a failing run shows what was stored.
        assertTrue(icon, icon.isNotEmpty())
    }

    /** The form checks the name, then the race is written with its share link. */
    @Test
    fun adminCreatesARaceFormChecksThenLinkStep() {
        signIn("admin1")
        val club = seedStandardClub()
        launchClub(club).onActivity { a ->
            a.findViewById<View>(R.id.create_race).performClick()
            idle()
            assertEquals("Create Race", a.supportActionBar!!.title.toString())
            // the defaults of the form
            assertEquals("06:30 am", a.findViewById<TextView>(R.id.from_time).text.toString())
            assertEquals("06:30 pm", a.findViewById<TextView>(R.id.to_time).text.toString())
            // a name is required
            a.findViewById<View>(R.id.create_race).performClick()
            // Submitting with a blank name sets the error Empty on the name field and writes
            // nothing.
            assertEquals("Empty", a.findViewById<TextView>(R.id.race_name).error.toString())
            a.findViewById<TextView>(R.id.race_name).text = "Spring Cup"
            a.findViewById<TextView>(R.id.race_location).text = "Hosur"
            a.findViewById<View>(R.id.create_race).performClick()
        }
        var done = false
        // Polls at most 200 rounds, each an idle plus a 10 ms sleep. It stops as soon as either
        // the success or the error dialog appears, and real time must pass for the write to
        // complete.
        repeat(200) { if (!done) { idle(); Thread.sleep(10); done = latestDialogText() in setOf("Race Created Successfully", "Error creating Race") } }
        assertEquals("Race Created Successfully", latestDialogText())
        var link: String? = null
        db.collection("Races").whereEqualTo("clubID", club.idRef).get().addOnSuccessListener {
            // single() fails unless exactly one race was written for this club.
            link = it.documents.single().getString("link")
        }
        idle()
        assertTrue(link!!, link!!.startsWith("https://links.racingapp.example/"))
    }

    @Test
    fun controlScreenOpens() {
        // the admin build's drawer item; in this user build it is hidden, so the destination is opened directly
        val login = com.dranolix.loftmanager.StartSteps.launch()
        com.dranolix.loftmanager.StartSteps.signIn(login, "j14@example.com")
        val main = com.dranolix.loftmanager.StartSteps.main(com.dranolix.loftmanager.StartSteps.enterName(login, "Racer j14"))
        val nav = main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
        // The drawer entry for the control screen must be hidden in this build.
        assertTrue(!nav.menu.findItem(R.id.nav_control).isVisible)
        // The destination can still be reached by navigating to its id directly.
        androidx.navigation.Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.nav_control)
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertTrue(host.childFragmentManager.fragments[0] is com.dranolix.loftmanager.ui.control.ControlFragment)
    }
}
