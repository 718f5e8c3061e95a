/*
 * Robolectric tests of the race screen's liberation page. Each test signs in, seeds a race through
 * RaceTestData and opens it, then drives the fragment's bound views. It checks both the text those
 * views show and what was written back to the race document. Clicks are followed by idle() so
 * pending main-looper work has run before assertions read views or documents. The time tests pass
 * through confirmation alerts and a time picker. The point tests pass through a location fix, a
 * maps intent and a picture result.
 */
package com.dranolix.loftmanager.races

import android.app.TimePickerDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.races.RaceTestData.alertMessage
import com.dranolix.loftmanager.races.RaceTestData.drawer
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.positive
import com.dranolix.loftmanager.races.RaceTestData.raceDoc
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.races.RaceTestData.seedResult
import com.dranolix.loftmanager.races.RaceTestData.visible
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen
import com.dranolix.loftmanager.ui.dorvoFen.liberation.LiberationFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar
import java.util.TimeZone

/** The liberation point and time of a category; the time refused once the category has accepted results. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class LiberationTest {
    /**
     * JUnit runs this after every test method, whether the test passed or failed.
     */
    @After
    fun close() = RaceTestData.closeAll()

    /**
     * Opens the liberation destination from the drawer and casts the result; the cast throws if
     * the drawer lands on a different fragment.
     */
    private fun liberation(a: DorvoFen) = drawer(a, R.id.nav_race_liberation) as LiberationFragment

    /**
     * Completes whichever time picker was shown last: it sets the hour and minute, presses the
     * positive button, then idles so the race document already holds the new time when callers
     * read it.
     */
    private fun pickTime(h: Int, m: Int) {
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(h, m)
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Pulls one category's map out of the race document's cat field; the two !! mean a missing
     * document or category fails with an exception rather than an assertion message.
     */
    @Suppress("UNCHECKED_CAST")
    private fun cat(id: String, race: com.dranolix.loftmanager.model.races.RaceModel) =
        (raceDoc(race)!!["cat"] as Map<String, Map<String, Any>>)[id]!!

    /**
     * An admin on a freshly seeded race. The first pick of 07:30 stores raceStartTime and moves
     * category A and the race to status 2, while B stays at 1. A second pick needs a confirmation
     * and then replaces the time.
     */
    @Test
    fun theAdminSetsTheLiberationTimeWhichStartsTheCategory() {
        signIn("admin1")
        val race = seedRace()
        open(race).onActivity { a ->
            val f = liberation(a)
            assertEquals("Liberation time: not set", f.binding.subtitleText.text.toString())
            f.binding.subtitleText.performClick()
            idle()
            pickTime(7, 30)
            val a1 = cat("A", race)
            // The stored value is epoch millis; read back in GMT+5:30 it must give the 7 and 30
            // passed to pickTime, so the assertions hold only if the stored instant is 07:30 in
            // that zone.
            val start = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30")).apply { timeInMillis = (a1["raceStartTime"] as Number).toLong() }
            assertEquals(7, start.get(Calendar.HOUR_OF_DAY))
            assertEquals(30, start.get(Calendar.MINUTE))
            assertEquals(2L, (a1["status"] as Number).toLong())
            assertEquals(2L, (raceDoc(race)!!["status"] as Number).toLong())
            // Only category A was started by the pick; B keeps status 1.
            assertEquals(1L, (cat("B", race)["status"] as Number).toLong())
            assertEquals("Liberation time: 07:30:00", f.binding.subtitleText.text.toString())

            // changing it is confirmed, then allowed while no result of the category is accepted
            f.binding.subtitleText.performClick()
            idle()
            assertEquals("Do you want to change the liberation time?", alertMessage())
            // Only after this confirmation does the picker open again for 08:00.
            positive()
            pickTime(8, 0)
            assertEquals("Liberation time: 08:00:00", f.binding.subtitleText.text.toString())
        }
    }

    /**
     * The race already runs (status 2) and holds one result for m1 with the accepted value 2.
     * After the change is confirmed, a refusal alert appears instead of a picker.
     */
    @Test
    fun theTimeIsRefusedOnceTheCategoryHasAcceptedResults() {
        signIn("admin1")
        val race = seedRace(status = 2)
        // Read before the screen opens, so the last assertion proves no new start time was
        // written.
        val before = (cat("A", race)["raceStartTime"] as Number).toLong()
        seedResult(race, "r1", "m1", 2, System.currentTimeMillis())
        open(race).onActivity { a ->
            val f = liberation(a)
            f.binding.subtitleText.performClick()
            idle()
            positive()
            assertTrue(alertMessage()!!.startsWith("Some Results are already accepted."))
            // The latest dialog is the alert, not a TimePickerDialog, so the picker never opened.
            assertFalse(ShadowDialog.getLatestDialog() is TimePickerDialog)
            assertEquals(before, (cat("A", race)["raceStartTime"] as Number).toLong())
        }
    }

    @Test
    fun thePointFromTheGpsAndInTheMap() {
        signIn("admin1")
        val race = seedRace()
        // the device's GPS is on
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        android.provider.Settings.Secure.putInt(ApplicationProvider.getApplicationContext<Context>().contentResolver, "location_mode",
            android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        open(race).onActivity { a ->
            val f = liberation(a)
            // Before any fix arrives, the latitude field shows the seeded race point, whose
            // latitude is 12.0.
            assertEquals("12.0", f.binding.inputField.text.toString())
            // a fix arrives a moment after the race screen started its location updates
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
            val fix = Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 13.5; longitude = 78.25; accuracy = 5f; time = System.currentTimeMillis()
                // Both wall time and elapsed realtime are stamped with the current clocks.
                elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
            }
            shadowOf(manager).simulateLocation(fix)
            idle()
            // what the fused client last delivered to the race screen's location model (Robolectric's location
            // manager carries provider state over from earlier tests, so the fix is also handed over directly)
            androidx.lifecycle.ViewModelProvider(a).get(app.viewmodel.LocationViewModel::class.java).location.value = fix
            // The action button copies the current fix into the two fields, giving 13.5 and 78.25.
            f.binding.actionButton.performClick()
            idle()
            assertEquals("13.5", f.binding.inputField.text.toString())
            assertEquals("78.25", f.binding.secondInput.text.toString())
            // an invalid point is refused before any photo
            f.binding.inputField.setText("95")
            f.binding.confirmButton.performClick()
            assertEquals("Enter a valid latitude", f.binding.inputField.error)
            // the race's point in a maps app
            f.binding.cancelButton.performClick()
            val maps = shadowOf(a).nextStartedActivity
            assertTrue(maps.data.toString(), maps.data.toString().startsWith("geo:12.0,77.0"))
        }
    }

    /**
     * Signed in as racer m1, the page hides the conv control and disables the latitude field, and
     * tapping the time text opens no dialog at all.
     */
    @Test
    fun aRacerOnlySeesTheLiberation() {
        signIn("m1")
        val race = seedRace()
        open(race).onActivity { a ->
            val f = liberation(a)
            assertFalse(visible(f.binding.convControl))
            assertFalse(f.binding.inputField.isEnabled)
            f.binding.subtitleText.performClick()
            idle()
            // A null latest dialog means not even a confirmation alert was shown.
            assertEquals(null, ShadowDialog.getLatestDialog())
        }
    }

    @Test
    fun theLiberationPhotoGoesToStorageWithThePoint() {
        signIn("admin1")
        val race = seedRace()
        val picture = java.io.File(ApplicationProvider.getApplicationContext<Context>().cacheDir, "liberation.jpg")
        // An 8x8 JPEG is written to the cache dir, so the picture result points at a readable
        // image file.
        java.io.FileOutputStream(picture).use {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        open(race).onActivity { a ->
            val f = liberation(a)
            f.binding.inputField.setText("12.75")
            f.binding.secondInput.setText("77.5")
            f.binding.confirmButton.performClick()
            idle()
            // The confirm click started an activity for result; answering it with RESULT_OK and
            // the file URI simulates the user picking that photo.
            val picker = shadowOf(a).nextStartedActivityForResult
            shadowOf(a).receiveResult(picker.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(picture)))
            idle()
            // A second idle pass, so work queued while the first pass ran has also run before the
            // toast and the document are read.
            idle()
            assertEquals("Success", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            val doc = raceDoc(race)!!
            // An exact delta of 0.0 works because 12.75 and 77.5 are exactly representable as
            // doubles.
            assertEquals(12.75, (doc["libLat"] as Number).toDouble(), 0.0)
            assertEquals(77.5, (doc["libLon"] as Number).toDouble(), 0.0)
            val photo = cat("A", race)["libPhoto"] as String
            // Category A gets a file: URI under LiberationPhotos, while B's libPhoto stays the
            // empty string.
            assertTrue(photo, photo.startsWith("file:") && photo.contains("LiberationPhotos"))
            assertEquals("", cat("B", race)["libPhoto"])
        }
    }
}
