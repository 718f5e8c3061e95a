/*
 * Robolectric tests that open ClubActivity for a seeded club and check what the page shows to each
 * kind of signed-in user. Each test signs a user in, seeds a club with seedStandardClub, launches
 * the page and checks its views inside onActivity. In that club admin1 is the admin, admin1 and m1
 * are accepted members, and p1 is only a pending request. Since the tests differ only in who is
 * signed in, the signIn call must come before launchClub. The shared @After closes every page a
 * test launched.
 */
package com.dranolix.loftmanager.clubs

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.launchClub
import com.dranolix.loftmanager.clubs.ClubTestData.seedStandardClub
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.visible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The club page opened with the clubInfo extra, and what each role sees on it. */
@RunWith(RobolectricTestRunner::class)
class ClubPageTest {

    /**
     * Runs after each test, so a page left open by one test cannot change shared state while the
     * next test runs.
     */
    @org.junit.After
    fun close() = ClubTestData.closeAll()

    @Test
    fun memberSeesNamesLicenceAndAcceptedMembers() {
        // m1 is an accepted member who is not in the admin list.
        signIn("m1")
        // A licence count of 3 is set so the text at the licence-count check below can be told
        // apart from the default of 5.
        val club = seedStandardClub(licensecount = 3)
        launchClub(club).onActivity { a ->
            assertEquals("Hawks", a.findViewById<TextView>(R.id.club_short_name).text.toString())
            assertEquals("Hawks Racing Club", a.findViewById<TextView>(R.id.club_long_name).text.toString())
            // The expected date uses the same dd-MM-yyyy pattern and default locale as the page.
            // By default club.license is 30 days after the seeding time, in milliseconds.
            val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Date(club.license))
            assertEquals("License Available Till - $date", a.findViewById<TextView>(R.id.club_license_date).text.toString())
            // The 3 comes straight from licensecount on the seeding line.
            assertEquals("Remaining License-3", a.findViewById<TextView>(R.id.club_license_available).text.toString())
            // the pending request p1 is not a member yet
            assertEquals("Members - 2", a.findViewById<TextView>(R.id.parti_count).text.toString())
            // The list holds one row per accepted member, admin1 and m1. It matches the count
            // above because p1 is left out.
            assertEquals(2, a.findViewById<RecyclerView>(R.id.parti_recycle).adapter!!.itemCount)
        }
    }

    /**
     * A member gets the options and member cards but none of the admin controls.
     */
    @Test
    fun memberSeesOptionsButNoAdminParts() {
        signIn("m1")
        launchClub(seedStandardClub()).onActivity { a ->
            assertFalse(visible(a.findViewById(R.id.join_club)))
            assertTrue(visible(a.findViewById(R.id.club_options_card)))
            assertTrue(visible(a.findViewById(R.id.parti_info_card)))
            assertTrue(visible(a.findViewById(R.id.view_history)))
            assertFalse(visible(a.findViewById(R.id.create_race)))
            assertFalse(visible(a.findViewById(R.id.license_info_card)))
            assertFalse(visible(a.findViewById(R.id.view_request)))
            assertFalse(visible(a.findViewById(R.id.give_license)))
            // For a member the icon cannot be tapped. For an admin it is enabled, and the
            // icon-change flow is tested in IconAndRaceTest.
            assertFalse(a.findViewById<android.view.View>(R.id.club_image).isEnabled)
        }
    }

    @Test
    fun adminSeesCreateRaceLicenceAndRequests() {
        // admin1 is both an admin and an accepted member of the standard club.
        signIn("admin1")
        launchClub(seedStandardClub()).onActivity { a ->
            assertTrue(visible(a.findViewById(R.id.create_race)))
            assertTrue(visible(a.findViewById(R.id.license_info_card)))
            assertTrue(visible(a.findViewById(R.id.view_request)))
            assertTrue(a.findViewById<android.view.View>(R.id.club_image).isEnabled)
            // the admin flavour's licence granting stays hidden in the user build
            assertFalse(visible(a.findViewById(R.id.give_license)))
        }
    }

    @Test
    fun outsiderSeesOnlyJoin() {
        // stranger is in neither the admin list nor the involved list of the club.
        signIn("stranger")
        launchClub(seedStandardClub()).onActivity { a ->
            assertTrue(visible(a.findViewById(R.id.join_club)))
            assertFalse(visible(a.findViewById(R.id.club_options_card)))
            assertFalse(visible(a.findViewById(R.id.parti_info_card)))
        }
    }
}
