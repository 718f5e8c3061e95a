package com.dranolix.loftmanager.clubs

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.DAY
import com.dranolix.loftmanager.clubs.ClubTestData.clubDoc
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.latestDialogText
import com.dranolix.loftmanager.clubs.ClubTestData.launchClub
import com.dranolix.loftmanager.clubs.ClubTestData.list
import com.dranolix.loftmanager.clubs.ClubTestData.memberDoc
import com.dranolix.loftmanager.clubs.ClubTestData.seedStandardClub
import com.dranolix.loftmanager.clubs.ClubTestData.seedUser
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runners.MethodSorters
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * A user who is not a member asks to join: location permission and setting, confirmation, the GPS wait, the camera
 * photo, then the request in ClubParti with the stamped photo and requirelicense.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
// Robolectric keeps some location provider state from test to test; the run without permission goes last
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class JoinTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun device() {
        Robolectric.setupContentProvider(MediaRows::class.java, MediaStore.AUTHORITY)
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Settings.Secure.putInt(context.contentResolver, "location_mode", Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun close() = ClubTestData.closeAll()

    private fun fix(accuracy: Float) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = 12.97; longitude = 77.59; this.accuracy = accuracy; time = System.currentTimeMillis()
        elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
    }

    private fun positive() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Joins as j4 with the given race subscription end; returns the club. */
    private fun join(raceEnd: Long) = seedStandardClub().also { club ->
        signIn("j4")
        seedUser("j4", raceEnd)
        // the device already has a GPS fix, which the fused client hands over as its last location
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(5f))
        launchClub(club).onActivity { a ->
            // a fix arrives a moment after the location updates started
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            shadowOf(locationManager).simulateLocation(fix(5f))
            idle()
            // what the fused client last delivered to the page's location model (Robolectric's location manager
            // carries provider state over from earlier test classes, so the fix is also handed over directly)
            androidx.lifecycle.ViewModelProvider(a).get(app.viewmodel.LocationViewModel::class.java).location.value = fix(5f)
            a.findViewById<View>(R.id.join_club).performClick()
            idle()
            assertEquals("Joining Club requires Loft location and its photo for Admin Confirmation", latestDialogText())
            positive()
            // the GPS wait dialog counts down 20 s, then the camera opens
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
            val camera = shadowOf(a).nextStartedActivityForResult ?: throw AssertionError("no camera; dialog: " + latestDialogText())
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
            // the camera app writes the photo where the MediaStore row points
            val row = camera.intent.getParcelableExtra<android.net.Uri>(MediaStore.EXTRA_OUTPUT)!!
            FileOutputStream(MediaRows.file(context, row)).use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        }
        idle()
        idle()
    }

    @Test
    fun join1_requestCarriesLocationPhotoAndNeedsALicence() {
        // the user's race subscription ends before the club's licence: the club must give one
        val club = join(System.currentTimeMillis() - DAY)
        assertEquals("Request Send to Admin", latestDialogText())
        val request = memberDoc(club.idRef, "j4")!!
        assertEquals(false, request["accepted"])
        assertEquals(true, request["requirelicense"])
        assertEquals("Racer j4", request["username"])
        assertEquals(12.97, request["lat"] as Double, 1e-9)
        assertEquals(77.59, request["lon"] as Double, 1e-9)
        assertTrue((request["loftImage"] as String).isNotEmpty())
        assertTrue(list(clubDoc(club.idRef), "involved").contains(uid("j4")))
    }

    @Test
    fun join2_noLicenceNeededWhenTheOwnSubscriptionOutlastsTheClubs() {
        val club = join(System.currentTimeMillis() + 365 * DAY)
        assertEquals("Request Send to Admin", latestDialogText())
        assertEquals(false, memberDoc(club.idRef, "j4")!!["requirelicense"])
    }

    @Test
    fun join2b_aPhotoAddressThatCannotBeHadEndsTheWaitWithFailed() {
        signIn("j4")
        val model = app.club.listeners.ui.dialogs.ClubInfoViewModel()
        // the photo was uploaded, then asking for its address fails (here the object is not in storage)
        app.club.listeners.ui.dialogs.ImageUrlListener<Any?>(model, model.storage.getReference("LoftImages").child("gone"),
            com.dranolix.loftmanager.model.races.RacerModelSmall()).onSuccess(null)
        idle()
        assertEquals("Failed", model.joinResult.value)
    }

    @Test
    fun join4_theGpsWaitGoesOnWhenTheFixIsLost() {
        val club = seedStandardClub()
        signIn("j4")
        seedUser("j4", System.currentTimeMillis() + 365 * DAY)
        launchClub(club).onActivity { a ->
            val location = androidx.lifecycle.ViewModelProvider(a).get(app.viewmodel.LocationViewModel::class.java).location
            location.value = fix(5f)
            a.findViewById<View>(R.id.join_club).performClick()
            idle()
            positive()
            // a mock fix clears the location while the wait counts down: no accuracy to show
            location.value = null
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals("Getting GPS signal Pls Wait...\nAccurate to ", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textView29).text.toString())
        }
    }

    @Test
    fun join3_withoutLocationPermissionItIsAskedFirst() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val club = seedStandardClub()
        signIn("j4b")
        seedUser("j4b", 0)
        launchClub(club).onActivity { a ->
            val before = ShadowDialog.getLatestDialog()
            a.findViewById<View>(R.id.join_club).performClick()
            idle()
            val asked = shadowOf(a).lastRequestedPermission
            assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
            // no confirmation until the permission is granted and Join is tapped again
            assertTrue(ShadowDialog.getLatestDialog() === before)
        }
        assertNull(memberDoc(club.idRef, "j4b"))
        assertFalse(list(clubDoc(club.idRef), "involved").contains(uid("j4b")))
    }
}

/** The device's media store, as far as the camera step uses it: a new row per insert, its file in the _data column. */
class MediaRows : android.content.ContentProvider() {
    private var rows = 0
    override fun onCreate() = true
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri =
        android.content.ContentUris.withAppendedId(uri, (++rows).toLong())
    override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        android.database.MatrixCursor(arrayOf("_data")).apply { addRow(arrayOf(file(context!!, uri).path)) }
    override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
    override fun getType(uri: android.net.Uri): String? = "image/jpeg"

    companion object {
        fun file(context: Context, row: android.net.Uri) = File(context.cacheDir, "media-" + row.lastPathSegment + ".jpg")
    }
}
