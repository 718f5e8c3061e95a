/*
 * Robolectric tests that drive a signed-in MainActivity through ShellSteps and StartSteps and
 * check the account status, the pair alarms and the reminder notification. Each test calls
 * ShellSteps.start first; any seeded end times are written to the user document before
 * MainActivity opens. Status checks read the toolbar colour and the latest alert dialog. Alarm
 * checks read the ShadowAlarmManager once the SetAllAlarmService start the app requested has been
 * run, and the reminder test fires one of those alarms and inspects the notification it posts.
 */
package com.dranolix.loftmanager

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import com.dranolix.loftmanager.ShellSteps.DAY
import com.dranolix.loftmanager.model.PairModel
import com.dranolix.loftmanager.model.SPreference
import com.dranolix.loftmanager.model.TPreference
import com.dranolix.loftmanager.services.AlarmReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.Calendar
import java.util.Date

/** The rules the shell jobs rest on: the account status, its once-a-day dialogs, the pair alarms and the reminder. */
@RunWith(RobolectricTestRunner::class)
class ShellRulesTest {
    /**
     * This is a getter, not a stored value, so every use reads the clock again rather than reusing
     * a time taken when the test object was built.
     */
    private val now get() = System.currentTimeMillis()

    /**
     * The safe cast turns a background that is missing or not a ColorDrawable into null, which
     * never equals the colour, so the result is false.
     */
    private fun expiryColour(main: MainActivity) =
        (main.toolBar.background as? ColorDrawable)?.color == ContextCompat.getColor(main, R.color.account_expiry_color)

    /**
     * This is null while no alert dialog has been shown, which the quiet cases assert.
     */
    private fun message() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() }

    @Test
    fun accountStatusExpired() {
        // Both end times are a day in the past, so neither the general end time nor the race end
        // time still counts.
        val main = ShellSteps.start(seed = mapOf("endTime" to Date(now - DAY), "endTimeRace" to Date(now - DAY)))
        StartSteps.idleUntil("the status") { message() != null }
        assertTrue(expiryColour(main))
        assertEquals("Account not active", message())
    }

    @Test
    fun accountStatusWithinSevenDaysWarns() {
        // Three days ahead falls inside the seven-day warning window the test name gives.
        val end = now + 3 * DAY
        val main = ShellSteps.start(seed = mapOf("endTime" to Date(end)))
        StartSteps.idleUntil("the status") { message() != null }
        assertTrue(!expiryColour(main))
        // The expected text is built with the same formatter and pattern the message uses, so it
        // matches whatever day the test runs on.
        assertEquals("Your account going to expire on " + app.util.DialogUtils.formatDate(end, "dd-MMM-yyyy") +
                "\nPls renew your account by contacting owner", message())
    }

    @Test
    fun accountStatusRaceSubscriberIsNotWarned() {
        // The race end time lies 30 days ahead while the general one is 3 days ahead, and no
        // warning is expected.
        val main = ShellSteps.start(seed = mapOf("endTime" to Date(now + 3 * DAY), "endTimeRace" to Date(now + 30 * DAY)))
        // The test waits for the header rather than a dialog because no dialog should appear, and
        // the header shows the activity has loaded.
        StartSteps.idleUntil("the header") { StartSteps.headerName(main) == "Ann" }
        assertTrue(!expiryColour(main))
        assertNull(message())
    }

    @Test
    fun accountStatusTrialIsQuiet() {
        val main = ShellSteps.start()
        StartSteps.idleUntil("the header") { StartSteps.headerName(main) == "Ann" }
        assertTrue(!expiryColour(main))
        assertNull(message())
    }

    @Test
    fun accountDialogsShowOnceADay() {
        val main = ShellSteps.start(seed = mapOf("endTime" to Date(now - DAY), "endTimeRace" to Date(now - DAY)))
        StartSteps.idleUntil("the status") { message() != null }
        // This baseline is needed because getShownDialogs counts every dialog shown so far, not
        // only the status dialogs.
        val shown = ShadowDialog.getShownDialogs().size
        val sync = TPreference(main)

        // the clock is synced again the same day: no second dialog
        sync.putTD(sync.getTD() + 1)
        // Raising the stored value stands for a clock sync; draining the looper lets the app
        // react, and the dialog count must stay the same on the same day.
        ShellSteps.idle()
        assertEquals(shown, ShadowDialog.getShownDialogs().size)

        // a day later it asks again
        ShadowSystemClock.advanceBy(Duration.ofHours(25))
        // The clock has moved 25 hours, a little over a full day, so this sync must show the
        // dialog once more.
        sync.putTD(sync.getTD() + 1)
        ShellSteps.idle()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        assertEquals("Account not active", message())
    }

    /**
     * For example, 840 gives 14:00 and 510 gives 08:30 on the first-egg day. Seconds and
     * milliseconds keep their values from firstEggDate, and days are added as plain multiples of
     * DAY.
     */
    private fun at(firstEggDate: Long, minuteOfDay: Int, days: Int): Long =
        Calendar.getInstance().apply {
            timeInMillis = firstEggDate
            set(Calendar.HOUR_OF_DAY, minuteOfDay / 60)
            set(Calendar.MINUTE, minuteOfDay % 60)
        }.timeInMillis + days * DAY

    /** (time, pairType, request code, pair) of each alarm set. */
    private fun scheduled() = ShellSteps.alarms().scheduledAlarms.map {
        // The PendingIntent's saved intent carries the extras the receiver will read.
        val intent = shadowOf(it.operation).savedIntent
        assertEquals(AlarmManager.RTC_WAKEUP, it.type)
        assertEquals(AlarmReceiver::class.java.name, intent.component!!.className)
        // The list is sorted by trigger time, so the order in which alarms were set does not
        // matter.
        listOf(it.triggerAtTime, intent.getIntExtra("pairType", 0), shadowOf(it.operation).requestCode, intent.getStringExtra("PAIR_INPUT_REF"))
    }.sortedBy { it[0] as Long }

    @Test
    fun alarmTimesForAPairAndTheirCancellation() {
        val main = ShellSteps.start()
        val egg = now + DAY
        // A fixed createdTime keeps the request codes predictable.
        val pair = PairModel(idRef = "pair-1", firstEggDate = egg, createdTime = 1700000000123L)
        MainActivity.getViewModel(main).putPairToLocalDb(pair)
        ShellSteps.run(ShellSteps.alarmServiceStart())
        // at 14:00 (840 minutes) on the days 5, 17 and 23 after the first egg; codes: createdTime less its first 5 digits, then 1/2/3
        assertEquals(listOf(
            listOf(at(egg, 840, 5), 2, 1231, "pair-1"),
            listOf(at(egg, 840, 17), 1, 1232, "pair-1"),
            listOf(at(egg, 840, 23), 3, 1233, "pair-1")), scheduled())

        // Settings: another hour reschedules every pair kept locally
        SPreference(main).putHour(8 * 60 + 30)
        // The service is started directly with this intent rather than waiting for the app to
        // start it.
        ShellSteps.run(Intent(main, com.dranolix.loftmanager.services.SetAllAlarmService::class.java))
        val newTimes = listOf(at(egg, 510, 5), at(egg, 510, 17), at(egg, 510, 23))
        // The test polls until the times match, since rescheduling may not finish within a single
        // idle. Only the times are compared here.
        StartSteps.idleUntil("the new times") { scheduled().map { it[0] } == newTimes }

        // the pair is deleted: its three alarms go
        MainActivity.getViewModel(main).deletePairFromDatabase("pair-1", pair)
        // Deleting the pair requests another service start, and running it must leave no alarms.
        ShellSteps.run(ShellSteps.alarmServiceStart())
        assertEquals(emptyList<Any>(), scheduled())
    }

    @Test
    fun alarmsAlreadyDueAreNotSet() {
        val main = ShellSteps.start()
        // With the first egg ten days back, day 5 is past while days 17 and 23 are still ahead.
        val egg = now - 10 * DAY
        MainActivity.getViewModel(main).putPairToLocalDb(PairModel(idRef = "pair-2", firstEggDate = egg, createdTime = 1700000000456L))
        ShellSteps.run(ShellSteps.alarmServiceStart())
        // activation (day 5) has passed; hatching and ring are still ahead
        assertEquals(listOf(1, 3), scheduled().map { it[1] })
        assertEquals(listOf(at(egg, 840, 17), at(egg, 840, 23)), scheduled().map { it[0] })
    }

    @Test
    fun reminderNotificationOpensMainActivityOnThePair() {
        val main = ShellSteps.start()
        // With firstEggDate set to now, the day-5 alarm of type 2 is still in the future.
        MainActivity.getViewModel(main).putPairToLocalDb(PairModel(idRef = "pair-3", firstEggDate = now, createdTime = 1700000000789L))
        ShellSteps.run(ShellSteps.alarmServiceStart())
        val activation = ShellSteps.alarms().scheduledAlarms.first { shadowOf(it.operation).savedIntent.getIntExtra("pairType", 0) == 2 }
        ShellSteps.alarms().fireAlarm(activation)
        ShellSteps.idle()

        // The reminder is read back under notification id 1.
        val notification = shadowOf(main.getSystemService(NotificationManager::class.java)).getNotification(1)
        assertEquals("important", notification.channelId)
        assertEquals("Loft Manager", shadowOf(notification).contentTitle.toString())
        assertEquals("Your Pair has been activated", shadowOf(notification).contentText.toString())
        val tap = shadowOf(notification.contentIntent)
        assertTrue(tap.isActivityIntent)
        val open = tap.savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        // what MainActivity reads to start on nav_follow_up with this pair
        assertEquals("Pair", open.getStringExtra("fromNotification"))
        assertEquals("pair-3", open.getStringExtra("PAIR_INPUT_REF"))
        // The bitwise and tests only the new-task bit among the intent's flags.
        assertNotEquals(0, open.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertEquals("Enter Result", notification.actions[0].title.toString())
    }

    @Test
    fun reminderTurnedOffInSettingsPostsNothing() {
        val main = ShellSteps.start()
        // This writes to the default shared-preferences file, named after the package, where the
        // setting lives.
        main.getSharedPreferences(main.packageName + "_preferences", 0).edit().putBoolean("checkEgg", false).apply()
        MainActivity.getViewModel(main).putPairToLocalDb(PairModel(idRef = "pair-4", firstEggDate = now, createdTime = 1700000000999L))
        ShellSteps.run(ShellSteps.alarmServiceStart())
        ShellSteps.alarms().fireAlarm(ShellSteps.alarms().scheduledAlarms.first { shadowOf(it.operation).savedIntent.getIntExtra("pairType", 0) == 2 })
        ShellSteps.idle()
        // Even though the alarm fired, no notification may be posted under id 1.
        assertNull(shadowOf(main.getSystemService(NotificationManager::class.java)).getNotification(1))
    }
}
