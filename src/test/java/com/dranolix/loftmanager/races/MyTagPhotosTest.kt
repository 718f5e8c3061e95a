/*
 * Robolectric tests of the racer's own tag-photo page, with m1 as the viewer. Results are seeded
 * into the race's Results collection. The page is then reached either from the race clock's photo
 * list or from the drawer, and stepped through with its arrow buttons. Assertions read the
 * position text, the status and upload labels, and the category chips. They also check the stored
 * result document or the service that a tap starts.
 */
package com.dranolix.loftmanager.races

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.syncClock
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.model.races.FinalResultModel
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.races.RaceTestData.HOUR
import com.dranolix.loftmanager.races.RaceTestData.destination
import com.dranolix.loftmanager.races.RaceTestData.drawer
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.read
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.races.RaceTestData.seedResult
import com.dranolix.loftmanager.races.RaceTestData.visible
import com.dranolix.loftmanager.services.UploadService
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen
import com.google.android.material.chip.ChipGroup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The racer's own tag photos one at a time, reached from the race clock's photo list or the drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class MyTagPhotosTest {
    /**
     * JUnit runs this after every test method, whether the test passed or failed.
     */
    @After
    fun close() = RaceTestData.closeAll()

    /**
     * Writes a result for m1 in category A straight through the race reference, so a test can
     * choose its image string. accepted defaults to 1, which these tests see shown as PENDING.
     */
    private fun result(race: RaceModel, id: String, image: String, time: Long, accepted: Int = 1) {
        raceRef(race).collection("Results").document(id)
            .set(FinalResultModel(idRef = id, image = image, timeFinished = time, uid = uid("m1"), cat = "A", accepted = accepted))
        idle()
    }

    /**
     * Reads a view from the activity's current layout; it throws if the id is not present.
     */
    private fun text(a: DorvoFen, id: Int) = a.findViewById<TextView>(id).text.toString()

    /**
     * Lists the category chips in their group order; callers pick a category by the chip's tag.
     */
    private fun chips(a: DorvoFen) = a.findViewById<ChipGroup>(R.id.cat_chip_group).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }

    /**
     * Two own results: the older one accepted and the newer one pending. Tapping the clock list's
     * first photo opens the own-photo page at 1 / 2, and the arrows stop at both ends.
     */
    @Test
    fun tapAPhotoOnTheClockThenStepThroughOwnPhotos() {
        signIn("m1")
        val race = seedRace(status = 2)
        val now = System.currentTimeMillis()
        seedResult(race, "early", "m1", 2, now - 2 * HOUR)
        seedResult(race, "late", "m1", 1, now - HOUR)
        open(race).onActivity { a ->
            // the first photo of the clock's list (its row as the list's adapter makes it; the test photos have no pixels to lay out)
            @Suppress("UNCHECKED_CAST")
            val photos = a.findViewById<RecyclerView>(R.id.photos_recycle).adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // Binding position 0 gives the row of the earlier result, which the page then shows as
            // 1 / 2.
            val row = photos.createViewHolder(a.findViewById(R.id.photos_recycle), 0).also { photos.bindViewHolder(it, 0) }
            row.itemView.findViewById<View>(R.id.image_view).performClick()
            idle()
            assertEquals(R.id.nav_race_my_request, destination(a))
            assertEquals("1 / 2", text(a, R.id.image_number))
            assertEquals("ACCEPTED", text(a, R.id.status))
            a.findViewById<Button>(R.id.right_arrow_button).performClick()
            assertEquals("2 / 2", text(a, R.id.image_number))
            assertEquals("PENDING", text(a, R.id.status))
            a.findViewById<Button>(R.id.right_arrow_button).performClick()
            // A right tap on the last photo leaves the position at 2 / 2; the index does not wrap
            // around.
            assertEquals("2 / 2", text(a, R.id.image_number))
            a.findViewById<Button>(R.id.left_arrow_button).performClick()
            assertEquals("ACCEPTED", text(a, R.id.status))
        }
    }

    /** Without a tag photo of one's own only "No data" shows: no Bird details to tap on a photo that is not there. */
    @Test
    fun noOwnPhotoShowsNoDataAndNoBirdDetails() {
        signIn("m1")
        open(seedRace(status = 2)).onActivity { a ->
            drawer(a, R.id.nav_race_my_request)
            idle()
            assertTrue(a.findViewById<View>(R.id.no_data).isShown)
            assertFalse(a.findViewById<View>(R.id.enter_bird_details).isShown)
            assertFalse(a.findViewById<View>(R.id.right_arrow_button).isShown)
        }
    }

    /**
     * Three results aged 2 h, 1 h and 30 s. The 2 h one has an https image; the other two have
     * file: images. The 30 s one reads Uploading, the 1 h one reads Not Uploaded and offers a
     * retry, and the https one reads Upload Success.
     */
    @Test
    fun uploadedWhenHttpsElseUploadingThenNotUploadedAfterTwoMinutesWithRetry() {
        signIn("m1")
        syncClock()
        val race = seedRace(status = 2)
        val now = System.currentTimeMillis()
        result(race, "sent", "https://storage.example.com/RaceImages/sent", now - 2 * HOUR)
        result(race, "stuck", "file:///data/stuck.jpg", now - HOUR)
        result(race, "fresh", "file:///data/fresh.jpg", now - 30_000)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        open(race).onActivity { a ->
            drawer(a, R.id.nav_race_my_request)
            idle()
            // the newest photo first: taken 30 s ago, still on its way
            assertEquals("3 / 3", text(a, R.id.image_number))
            assertEquals("Uploading image...", text(a, R.id.upload_status))
            assertFalse(visible(a.findViewById(R.id.upload_status_button)))
            a.findViewById<Button>(R.id.left_arrow_button).performClick()
            assertEquals("Not Uploaded", text(a, R.id.upload_status))
            // Clears the services started so far, so nextStartedService below returns the one the
            // retry tap starts.
            shadowOf(app).clearStartedServices()
            a.findViewById<Button>(R.id.upload_status_button).apply { assertTrue(visible(this)) }.performClick()
            idle()
            // The retry tap switches the label to Uploading Pls wait.
            assertEquals("Uploading Pls wait", text(a, R.id.upload_status))
            val started = shadowOf(app).nextStartedService
            assertEquals(UploadService.ACTION_UPLOAD, started.action)
            // The result travels as a parcelable extra under FINAL_RESULT_MODEL; its idRef is
            // stuck, the hour-old file photo.
            assertEquals("stuck", started.getParcelableExtra<FinalResultModel>("FINAL_RESULT_MODEL")!!.idRef)
            a.findViewById<Button>(R.id.left_arrow_button).performClick()
            // One more step left reaches the https result, which counts as uploaded.
            assertEquals("Upload Success", text(a, R.id.upload_status))
        }
    }

    /**
     * Results at 4 h, 2 h and 1 h ago, with only the 2 h one accepted. Tapping chip B moves the 1
     * h pending result to category B. For the accepted result and for the 4 h one, every chip is
     * disabled.
     */
    @Test
    fun categoryChipMovesAPendingPhotoRacingAtItsFinishTimeOnly() {
        signIn("m1")
        val race = seedRace(status = 2)
        val now = System.currentTimeMillis()
        result(race, "before", "", now - 4 * HOUR)
        result(race, "done", "", now - 2 * HOUR, accepted = 2)
        result(race, "late", "", now - HOUR)
        open(race).onActivity { a ->
            drawer(a, R.id.nav_race_my_request)
            idle()
            // The page opens on late, the pending result, so every chip is enabled.
            assertTrue(chips(a).all { it.isEnabled })
            chips(a).first { it.tag == "B" }.performClick()
            idle()
            // Reads the stored document, so this checks the write itself rather than the chip
            // state.
            assertEquals("B", read(raceRef(race).collection("Results").document("late"))!!["cat"])
            // accepted: the category is settled
            a.findViewById<Button>(R.id.left_arrow_button).performClick()
            assertTrue(chips(a).none { it.isEnabled })
            // finished before the categories started
            a.findViewById<Button>(R.id.left_arrow_button).performClick()
            assertTrue(chips(a).none { it.isEnabled })
        }
    }
}
