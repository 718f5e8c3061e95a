/*
 * Robolectric tests that fire the trap screen's take-photo listener once per test and compare the
 * message of the alert it raises. The tests vary the signed-in user, the race status and the
 * location fix. A shared helper syncs the clock, switches GPS on, opens the race, hands a fix or
 * none to the location view model and then clicks. Each case sets up just enough to pass the
 * earlier checks, so the message shows which check stopped the tap.
 */
package com.dranolix.loftmanager.races

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.syncClock
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.screen
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.ui.dorvoFen.trapBird.TrapBirdFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/** The take-photo checks in their order, each stopping with its message: not started, not a participant, no fix, too far. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PhotoCheckOrderTest {
    @After
    fun close() = RaceTestData.closeAll()

    /**
     * Returns the latest alert's message. The message is captured inside onActivity and returned
     * after it; a null lat leaves the view model's location null.
     */
    private fun tap(race: RaceModel, lat: Double?): String {
        syncClock()
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        android.provider.Settings.Secure.putInt(ApplicationProvider.getApplicationContext<Context>().contentResolver, "location_mode",
            android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        var message = ""
        open(race).onActivity { a ->
            val fix = lat?.let { Location(LocationManager.GPS_PROVIDER).apply { latitude = it; longitude = 77.25; time = System.currentTimeMillis() } }
            // Set directly on the activity's LocationViewModel before the click, so the check
            // reads this fix.
            ViewModelProvider(a).get(app.viewmodel.LocationViewModel::class.java).location.value = fix
            val f = screen(a) as TrapBirdFragment
            // Invokes the listener directly for position 0, passing null as the clicked view.
            f.TagPhotoClickListener(0).onClick(null)
            idle()
            message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        }
        return message
    }

    @Test
    fun notStarted() {
        signIn("m1")
        // Status 1 stops the tap at the first check, even though a fix is present.
        assertEquals("Race Not started for this category", tap(seedRace(status = 1), 12.5))
    }

    @Test
    fun notAParticipant() {
        signIn("stranger")
        // stranger is signed in on a started race without being one of its participants.
        assertEquals("You are not part of this race", tap(seedRace(status = 2), 12.5))
    }

    @Test
    fun noFix() {
        signIn("m1")
        // The race is started and m1 takes part, but the fix is null.
        assertEquals("Location Error.Try Again Later", tap(seedRace(status = 2), null))
    }

    @Test
    fun tooFarFromTheLoft() {
        signIn("m1")
        // Every earlier check passes; latitude 12.55 puts the fix 5531 meters from the loft,
        // against the 500 allowed.
        assertEquals("You are 5531 meters away from Loft. Allowed distance is 500", tap(seedRace(status = 2), 12.55))
    }
}
