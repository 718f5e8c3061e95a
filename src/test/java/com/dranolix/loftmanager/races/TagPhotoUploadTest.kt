/*
 * Robolectric test of a racer's tag photos on the race clock and of the upload that follows. Three
 * results are seeded, two of m1's and one of admin1's, and the view model's finalResultsLive must
 * hold only m1's, earliest first. A new result whose image is a local file URI is written, then
 * set on finalResultLive, which must start UploadService with ACTION_UPLOAD. The test runs that
 * service by hand and checks that the result's image field no longer holds the local URI. It also
 * checks that the last notification's content intent carries the race.
 */
package com.dranolix.loftmanager.races

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.model.races.FinalResultModel
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.races.RaceTestData.HOUR
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.read
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.races.RaceTestData.seedResult
import com.dranolix.loftmanager.races.RaceTestData.vm
import com.dranolix.loftmanager.services.UploadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The racer's own tag photos on the race clock, and a new tag photo uploaded by UploadService. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TagPhotoUploadTest {
    @After
    fun close() = RaceTestData.closeAll()

    @Test
    fun ownPhotosInTimeOrderThenUploadWritesTheUrlBackAndTheNotificationOpensTheRace() {
        signIn("m1")
        val race = seedRace(status = 2)
        val now = System.currentTimeMillis()
        // "late" is seeded before "early", so the order asserted below comes from finish times,
        // not from insertion order.
        seedResult(race, "late", "m1", 1, now - HOUR)
        seedResult(race, "early", "m1", 1, now - 2 * HOUR)
        seedResult(race, "other", "admin1", 1, now - 3 * HOUR)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Three bytes written to the app's cache give the upload a real file to read.
        val photo = File(app.cacheDir, "tag.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        open(race).onActivity { a ->
            assertEquals(listOf("early", "late"), vm(a).finalResultsLive.value!!.map { it.idRef })
            // the photo result the race clock writes, then hands to the race screen
            val result = FinalResultModel(idRef = "new", image = "file://" + photo.path, timeFinished = now, uid = uid("m1"), cat = "A", accepted = 1)
            raceRef(race).collection("Results").document("new").set(result)
            // Setting this LiveData hands the result to the race screen, which then starts the
            // upload.
            vm(a).finalResultLive.value = result
        }
        idle()
        // Robolectric records started services instead of running them; nextStartedService takes
        // the recorded Intent off that queue.
        val started = shadowOf(app).nextStartedService
        assertEquals(UploadService.ACTION_UPLOAD, started.action)
        // The service is created with the recorded Intent and given startCommand with flags 0 and
        // startId 1, so its upload actually runs.
        Robolectric.buildService(UploadService::class.java, started).create().startCommand(0, 1)
        idle()
        val image = read(raceRef(race).collection("Results").document("new"))!!["image"] as String
        assertNotEquals("file://" + photo.path, image)
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification's PendingIntent is unwrapped to the Intent it would send; its raceModel
        // extra must be this race.
        val opened: Intent = shadowOf(shadowOf(nm).allNotifications.last().contentIntent).savedIntent
        assertEquals(race.idRef, opened.getParcelableExtra<RaceModel>("raceModel")!!.idRef)
    }
}
