/*
 * Tests, under Robolectric, what tapping a member row on a club page does for each kind of user.
 * Each test signs a user in, seeds the standard club and launches its page. It then drives the
 * newest AlertDialog through Robolectric shadows and checks the club, user and member documents in
 * Firestore. An admin gets a dialog offering to make a member an admin or remove them. A confirmed
 * removal deletes the member record, and an admin row cannot be removed. Tapping a row's location
 * opens a maps intent, or shows the coordinates in a dialog when no maps app is present.
 */
package com.dranolix.loftmanager.clubs

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.clubDoc
import com.dranolix.loftmanager.clubs.ClubTestData.child
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.latestDialogText
import com.dranolix.loftmanager.clubs.ClubTestData.launchClub
import com.dranolix.loftmanager.clubs.ClubTestData.list
import com.dranolix.loftmanager.clubs.ClubTestData.memberDoc
import com.dranolix.loftmanager.clubs.ClubTestData.rowWith
import com.dranolix.loftmanager.clubs.ClubTestData.seedStandardClub
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.userDoc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Make or remove an admin, remove from the club, and a member's location on the map, from the club page's member list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MembersTest {

    /**
     * JUnit runs this after every test in the class, whether the test passed or failed.
     */
    @org.junit.After
    fun close() = ClubTestData.closeAll()

    /**
     * Launches the club page, finds the row that rowWith returns for the name in parti_recycle,
     * and clicks its user_list_layout. Callers read any dialog that opens from ShadowDialog
     * afterwards.
     */
    private fun tapMember(club: com.dranolix.loftmanager.model.races.ClubInfoModel, name: String) =
        launchClub(club).onActivity { a ->
            rowWith(a.findViewById<RecyclerView>(R.id.parti_recycle), name).child<android.view.View>(R.id.user_list_layout).performClick()
        }

    /**
     * Clicks the item at this index in the newest AlertDialog, then calls idle() so the writes and
     * dialogs that follow settle before the caller checks them.
     */
    private fun chooseOption(index: Int) {
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(index)
        idle()
    }

    @Test
    fun adminMakesMemberAdmin() {
        signIn("admin1")
        val club = seedStandardClub()
        tapMember(club, "Racer m1")
        val items = shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).items.map { it.toString() }
        // For plain member m1 the dialog lists exactly these two items in this order, so index 0
        // below is Make Admin and index 1 is Remove From Club.
        assertEquals(listOf("Make Admin", "Remove From Club"), items)
        chooseOption(0)
        // The promotion is checked on both sides: the club's admins array gains m1's uid, and m1's
        // user document gains the club id in its admin list.
        assertTrue(list(clubDoc(club.idRef), "admins").contains(ClubTestData.uid("m1")))
        assertTrue(list(userDoc("m1"), "admin").contains(club.idRef))
    }

    @Test
    fun adminRemovesMemberFromClubAfterConfirming() {
        signIn("admin1")
        val club = seedStandardClub()
        tapMember(club, "Racer m1")
        chooseOption(1)
        // Remove From Club does not remove anyone at once; it opens this confirmation, and only
        // its positive button does the removal.
        assertEquals("Do you want to remove this user?", latestDialogText())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // After confirming, m1's member document is gone and m1's uid is no longer in the club's
        // involved array.
        assertNull(memberDoc(club.idRef, "m1"))
        assertFalse(list(clubDoc(club.idRef), "involved").contains(ClubTestData.uid("m1")))
    }

    @Test
    fun anAdminCannotBeRemoved() {
        signIn("admin1")
        val club = seedStandardClub()
        // a second admin, shown with the Admin tag and offered "Remove Admin"
        ClubTestData.db.collection("Clubs").document(club.idRef).update("admins", com.google.firebase.firestore.FieldValue.arrayUnion(ClubTestData.uid("m1")))
        // Lets the direct Firestore update settle before the club page is launched, so the page
        // sees m1 as an admin.
        idle()
        tapMember(club, "Racer m1")
        // For a row that belongs to an admin, the first item reads Remove Admin instead of Make
        // Admin.
        assertEquals("Remove Admin", shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).items[0].toString())
        chooseOption(1)
        // Index 1 is still the remove item, but for an admin it only shows this message. The
        // accepted flag on m1's member document stays true, so the membership is kept.
        assertEquals("You can't remove a admin", latestDialogText())
        assertTrue(memberDoc(club.idRef, "m1")!!["accepted"] as Boolean)
    }

    @Test
    fun memberRowsOfferNothingToNonAdmins() {
        signIn("m1")
        val club = seedStandardClub()
        // Keeps the dialog that was newest before the tap. The identity check afterwards shows
        // that the tap opened no new dialog, and this holds even when before is null.
        val before = ShadowDialog.getLatestDialog()
        tapMember(club, "Racer admin1")
        assertTrue(ShadowDialog.getLatestDialog() === before)
    }

    @Test
    fun adminOwnRowOffersNothing() {
        signIn("admin1")
        val club = seedStandardClub()
        val before = ShadowDialog.getLatestDialog()
        // The signed-in admin's own row behaves like a row seen by a non-admin: no dialog opens.
        tapMember(club, "Racer admin1")
        assertTrue(ShadowDialog.getLatestDialog() === before)
    }

    @Test
    fun memberLocationOpensTheMap() {
        signIn("m1")
        val club = seedStandardClub()
        // This test clicks user_role_admin_dummy inside the row, not the row layout. That click
        // starts an activity instead of opening a dialog.
        launchClub(club).onActivity { a ->
            rowWith(a.findViewById<RecyclerView>(R.id.parti_recycle), "Racer admin1").child<android.view.View>(R.id.user_role_admin_dummy).performClick()
            val intent: Intent = shadowOf(a).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals("com.google.android.apps.maps", intent.`package`)
            assertEquals("geo", intent.data!!.scheme)
            // The decoded geo URI must contain admin1's latitude 12.5, then longitude 77.25, then
            // the label in parentheses.
            assertTrue(Uri.decode(intent.data.toString()).contains("12.5,77.25(Racer admin1)"))
        }
    }

    @Test
    fun withoutAMapsAppTheCoordinatesAreShown() {
        signIn("m1")
        val club = seedStandardClub()
        launchClub(club).onActivity { a ->
            shadowOf(a.application).checkActivities(true)
            // With checkActivities(true), Robolectric throws ActivityNotFoundException for an
            // intent that no installed activity handles. The maps intent therefore fails here, and
            // the page falls back to a dialog.
            rowWith(a.findViewById<RecyclerView>(R.id.parti_recycle), "Racer admin1").child<android.view.View>(R.id.user_role_admin_dummy).performClick()
        }
        idle()
        // The fallback dialog shows the same coordinates, 12.5 after Lat- and 77.25 after Lon-.
        assertEquals("Location of Racer admin1 is Lat-12.5 Lon-77.25", latestDialogText())
    }
}
