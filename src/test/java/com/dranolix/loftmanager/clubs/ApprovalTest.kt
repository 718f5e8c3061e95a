/*
 * Tests how a club admin handles join requests. Before each test admin1 is signed in and the clock
 * is synced. Each test seeds a club with a pending request from p1, opens the request list from
 * the club page, taps accept or reject on p1's row, then reads the member and club documents back.
 * Accepting uses up a licence only when the request needs one. It is refused with a dialog when no
 * licence is left or the licence date has passed. Rejecting asks for confirmation first.
 */
package com.dranolix.loftmanager.clubs

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.DAY
import com.dranolix.loftmanager.clubs.ClubTestData.child
import com.dranolix.loftmanager.clubs.ClubTestData.clubDoc
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.latestDialogText
import com.dranolix.loftmanager.clubs.ClubTestData.launchClub
import com.dranolix.loftmanager.clubs.ClubTestData.list
import com.dranolix.loftmanager.clubs.ClubTestData.memberDoc
import com.dranolix.loftmanager.clubs.ClubTestData.rowWith
import com.dranolix.loftmanager.clubs.ClubTestData.seedStandardClub
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.syncClock
import com.dranolix.loftmanager.model.races.ClubInfoModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** An admin opens the join requests and accepts or rejects them; the licence checks refuse approval. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ApprovalTest {

    /**
     * Closes whatever ClubTestData opened, after every test.
     */
    @org.junit.After
    fun close() = ClubTestData.closeAll()

    @Before
    fun admin() {
        signIn("admin1")
        syncClock()
    }

    /** Opens the requests from the club page and taps a button on p1's row. */
    private fun onRequest(club: ClubInfoModel, button: Int) {
        // The clicks happen inside onActivity. The row lookup and the GPS text check must pass
        // before the chosen button is tapped.
        launchClub(club).onActivity { a ->
            a.findViewById<View>(R.id.view_request).performClick()
            idle()
            val row = rowWith(a.findViewById<RecyclerView>(R.id.recycle_view), "Racer p1")
            assertEquals("Lat-12.5;Lon-77.25", row.child<TextView>(R.id.gps).text.toString())
            row.child<View>(button).performClick()
        }
        // Drains the looper once the activity block returns, so the tapped button's work is done
        // before the documents are read.
        idle()
    }

    /**
     * The !! throws when p1's member document no longer exists, so this is used only where the
     * request is expected to remain.
     */
    private fun accepted(club: ClubInfoModel) = memberDoc(club.idRef, "p1")!!["accepted"] as Boolean

    /**
     * licensecount is read as a Number and narrowed to Int, so a stored Long compares with the
     * expected Int counts.
     */
    private fun licenceCount(club: ClubInfoModel) = (clubDoc(club.idRef)!!["licensecount"] as Number).toInt()

    @Test
    fun acceptMakesTheRequestAMember() {
        val club = seedStandardClub(licensecount = 2)
        onRequest(club, R.id.accept)
        assertTrue(accepted(club))
        // The request needs no licence here, so the count stays at 2.
        assertEquals(2, licenceCount(club))
    }

    @Test
    fun acceptingARacerWhoNeedsALicenceUsesOne() {
        val club = seedStandardClub(licensecount = 2, pendingNeedsLicense = true)
        onRequest(club, R.id.accept)
        assertTrue(accepted(club))
        // Worked case: a request that needs a licence, with licensecount 2, ends accepted with
        // licensecount 1.
        assertEquals(1, licenceCount(club))
    }

    @Test
    fun approvalRefusedWhenNoLicenceIsLeft() {
        // With licensecount 0 and a licence needed, the refusal dialog shows and the request stays
        // unaccepted.
        val club = seedStandardClub(licensecount = 0, pendingNeedsLicense = true)
        onRequest(club, R.id.accept)
        assertEquals("No License available.Contact Owner for getting more License", latestDialogText())
        assertFalse(accepted(club))
    }

    @Test
    fun approvalRefusedOnceTheLicenceDateHasPassed() {
        // A licence date one DAY in the past makes the accept tap show the expiry dialog instead
        // of approving.
        val club = seedStandardClub(license = System.currentTimeMillis() - DAY)
        onRequest(club, R.id.accept)
        assertEquals("License Date Expired. Can't add more participants to the club.Contact Owner for License", latestDialogText())
        assertFalse(accepted(club))
    }

    @Test
    fun rejectDropsTheRequestAfterConfirming() {
        val club = seedStandardClub()
        onRequest(club, R.id.reject)
        // The reject tap only opens a confirmation dialog; the request goes only after the
        // positive button is pressed.
        assertEquals("Do you want to reject this loft?", latestDialogText())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertNull(memberDoc(club.idRef, "p1"))
        // Rejecting deletes p1's member document and also removes p1's uid from the club's
        // involved list.
        assertFalse(list(clubDoc(club.idRef), "involved").contains(ClubTestData.uid("p1")))
    }
}
