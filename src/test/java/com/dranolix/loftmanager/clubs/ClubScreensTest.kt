/*
 * Robolectric tests of ClubActivity screens on a tall window, so the cards and buttons under test
 * are laid out. They cover the loft card with its map intent, two dialogs, and navigation to the
 * licence screen. Dialog texts are read with latestDialogText after the onActivity block and
 * another idle, so queued work has finished first. currentFragment reads the destination shown
 * inside the club's NavHostFragment.
 */
package com.dranolix.loftmanager.clubs

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.latestDialogText
import com.dranolix.loftmanager.clubs.ClubTestData.launchClub
import com.dranolix.loftmanager.clubs.ClubTestData.newId
import com.dranolix.loftmanager.clubs.ClubTestData.seedClub
import com.dranolix.loftmanager.clubs.ClubTestData.seedStandardClub
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.ui.control.clubLicense.ClubLicenseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The own loft status, the create-race guard, and the empty licence screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ClubScreensTest {

    /**
     * Closes each page this class launched once a test ends.
     */
    @org.junit.After
    fun close() = ClubTestData.closeAll()

    /**
     * Takes the first child of the nav host's fragment manager, which is the destination on
     * screen. It throws if the nav host is missing or empty.
     */
    private fun currentFragment(a: FragmentActivity) =
        (a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_club) as NavHostFragment).childFragmentManager.fragments[0]

    @Test
    fun memberSeesOwnLoftApprovedAndOpensItOnTheMap() {
        signIn("m1")
        // The standard club stores m1 as accepted, with latitude 12.5 and longitude 77.25. The
        // loft card shows those values.
        launchClub(seedStandardClub()).onActivity { a ->
            a.findViewById<View>(R.id.view_loft).performClick()
            idle()
            assertEquals("12.5", a.findViewById<TextView>(R.id.lat).text.toString())
            assertEquals("77.25", a.findViewById<TextView>(R.id.lon).text.toString())
            val status = a.findViewById<TextView>(R.id.approval_status)
            assertEquals("APPROVED", status.text.toString())
            // An accepted request shows APPROVED in the content_green colour.
            assertEquals(ContextCompat.getColor(a, R.color.content_green), status.currentTextColor)
            a.findViewById<View>(R.id.view_in_map).performClick()
            // Robolectric records the intent that the map click started, so the test can read it
            // without any app opening.
            val intent: Intent = shadowOf(a).nextStartedActivity
            assertTrue(intent.data.toString().startsWith("geo:12.5,77.25"))
            // The label is checked after decoding, because the URI may carry it percent-encoded.
            assertTrue(android.net.Uri.decode(intent.data.toString()).contains("(Loft)"))
        }
    }

    @Test
    fun adminWithoutOwnLoftSeesNoLoft() {
        signIn("admin2")
        val id = newId("club")
        // admin2 is an admin and is listed as involved, but no ClubParti entry is seeded, so there
        // is no loft to show.
        launchClub(seedClub(id, listOf("admin2"), listOf("admin2"))).onActivity { a ->
            a.findViewById<View>(R.id.view_loft).performClick()
            idle()
            assertEquals("NA", a.findViewById<TextView>(R.id.lat).text.toString())
            assertEquals("No Loft Available", a.findViewById<TextView>(R.id.approval_status).text.toString())
            a.findViewById<View>(R.id.view_in_map).performClick()
        }
        // Idling outside onActivity lets the click's dialog appear before its text is read.
        idle()
        assertEquals("No Location Available", latestDialogText())
    }

    @Test
    fun adminWhoIsNotAMemberCannotCreateARace() {
        signIn("admin2")
        val id = newId("club")
        // The involved list is empty, so admin2 is an admin but not a member.
        launchClub(seedClub(id, listOf("admin2"), listOf())).onActivity { a ->
            a.findViewById<View>(R.id.create_race).performClick()
        }
        idle()
        assertEquals("You can't create race unless you join this club", latestDialogText())
    }

    @Test
    fun licenceScreenOpens() {
        signIn("admin1")
        launchClub(seedStandardClub()).onActivity { a ->
            NavHostFragment.findNavController(currentFragment(a)).navigate(R.id.action_clubInfoFragment_to_clubLicenseFragment2)
            idle()
            assertTrue(currentFragment(a) is ClubLicenseFragment)
        }
    }
}
