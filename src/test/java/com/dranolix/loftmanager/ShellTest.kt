/*
 * Exercises the shell around MainActivity under Robolectric: the drawer header, settings, account
 * info, about-us, share and rate entries, the dashboard, pair reminders and reactions to changes
 * pushed from elsewhere. Each test begins with ShellSteps.start, which returns a MainActivity for
 * a signed-in user, sometimes with seeded fields, then acts as a user or another device would:
 * clicks on views and preferences, drawer menu actions, ShellSteps.write changes or view-model
 * writes. Work that a click posts is drained with idle() straight afterwards. Results that arrive
 * later from Firestore, Auth or the local database are polled for with StartSteps.idleUntil.
 * Assertions then read views, dialogs, recorded intents, the signed-in user or documents fetched
 * back from Firestore.
 */
package com.dranolix.loftmanager

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.Preference
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.NotesModel
import com.dranolix.loftmanager.model.PairModel
import com.dranolix.loftmanager.model.SPreference
import com.dranolix.loftmanager.services.FireMessageService
import com.dranolix.loftmanager.ui.AccountInfoFragment
import com.dranolix.loftmanager.ui.control.clubLicense.ClubLicenseFragment
import com.dranolix.loftmanager.ui.login.LogInActivity
import com.dranolix.loftmanager.ui.settings.SettingsFragment
import com.dranolix.loftmanager.ShellSteps.DAY
import com.dranolix.loftmanager.ShellSteps.idle
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.util.Date

/** One test per shell job, each from the start as a user: MainActivity, its drawer and its screens. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    /**
     * Clicks one of an AlertDialog's buttons, given as a DialogInterface.BUTTON_* constant, then
     * drains the main looper so that any work the button's listener posted has run before the
     * caller asserts.
     */
    private fun press(dialog: android.app.AlertDialog, which: Int) {
        dialog.getButton(which).performClick()
        idle()
    }

    /**
     * The header is bound from the seeded user data, here a name and a phone number, and tapping
     * the header must navigate to the account-info destination.
     */
    @Test
    fun drawerHeaderShowsTheUserAndOpensAccountInfo() {
        // Seeds the user's phno field, so the header's phone line has a known value to compare
        // against.
        val main = ShellSteps.start("Ann", mapOf("phno" to "+441234"))
        // The name is filled in only after the user data loads, so the test polls for it (up to
        // 1000 looper passes, 10 ms apart) instead of asserting straight after start. The phone
        // number is read once the name has appeared.
        StartSteps.idleUntil("the header") { text(main, R.id.main_user_name) == "Ann" }
        assertEquals("+441234", text(main, R.id.main_ph_no))

        main.findViewById<View>(R.id.main_header_layout).performClick()
        idle()
        assertEquals(R.id.nav_account_info, ShellSteps.destination(main))
    }

    /**
     * The new-message icon follows the notes list: it is hidden while the list is empty, shown
     * once it holds a note and hidden again when the list is emptied.
     */
    @Test
    fun unseenNotesShowTheNewMessageIcon() {
        val main = ShellSteps.start()
        // the device's default notification sound, which the icon plays
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, Settings.System.DEFAULT_NOTIFICATION_URI), ShadowMediaPlayer.MediaInfo())
        val icon = main.findViewById<View>(R.id.new_message)
        // Before any note is written the icon must be GONE, which is the baseline for the later
        // changes.
        assertEquals(View.GONE, icon.visibility)

        // One note is enough to show the icon. The change reaches the screen later, so it is
        // polled for rather than asserted at once.
        ShellSteps.write(mapOf("notes" to listOf(NotesModel("Club meeting", 1234L))))
        StartSteps.idleUntil("the icon") { icon.visibility == View.VISIBLE }

        ShellSteps.write(mapOf("notes" to emptyList<NotesModel>()))
        StartSteps.idleUntil("the icon to hide") { icon.visibility == View.GONE }
    }

    @Test
    fun expiredAccountTurnsTheToolbarAndAsksToActivate() {
        val now = System.currentTimeMillis()
        // Both endTime and endTimeRace lie one DAY in the past, and the start is expected to raise
        // an "Account not active" dialog.
        val main = ShellSteps.start(seed = mapOf("endTime" to Date(now - DAY), "endTimeRace" to Date(now - DAY)))
        // The dialog appears only after the seeded data is read, so the test polls for any alert
        // dialog before taking the latest one.
        StartSteps.idleUntil("the dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Account not active", shadowOf(dialog).message.toString())

        // The positive button must start an ACTION_VIEW intent. Robolectric records the intent
        // instead of launching it, so the test reads it back with nextStartedActivity.
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        val link = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://loftmanager.example/contact", link.dataString)
    }

    /**
     * A passwordTime newer than this session makes MainActivity show a sign-in-again dialog. Its
     * button signs out, starts LogInActivity and finishes MainActivity.
     */
    @Test
    fun newerPasswordTimeForcesANewSignIn() {
        val main = ShellSteps.start()
        StartSteps.idleUntil("the header") { text(main, R.id.main_user_name) == "Ann" }
        // "sign out everywhere" on another device a minute later
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        // The server timestamp is taken after the one-minute clock advance, so it is later than
        // the time the session started with.
        ShellSteps.write(mapOf("passwordTime" to FieldValue.serverTimestamp()))

        // There is no polling here: the test expects the dialog to be showing already when the
        // write call returns.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Pls SIGN IN into the app again", shadowOf(dialog).message.toString())
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        // Signing out clears FirebaseAuth's current user. MainActivity must also start
        // LogInActivity and finish, so the user cannot go back to it.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(LogInActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    /**
     * Saving a pair whose first egg is laid now must produce three scheduled alarms. Firing the
     * one whose saved intent has pairType 1 posts the hatching reminder.
     */
    @Test
    fun savingAPairSetsItsRemindersAndTheAlarmPostsTheReminder() {
        val main = ShellSteps.start()
        val pair = PairModel(idRef = "pair-1", firstEggDate = System.currentTimeMillis())
        // The pair goes through the view model's local-database write, as the screens do, before
        // the alarm service is run with its start intent.
        MainActivity.getViewModel(main).putPairToLocalDb(pair)
        ShellSteps.run(ShellSteps.alarmServiceStart())
        assertEquals(3, ShellSteps.alarms().scheduledAlarms.size)

        // the hatching alarm goes off
        val hatching = ShellSteps.alarms().scheduledAlarms.first { shadowOf(it.operation).savedIntent.getIntExtra("pairType", 0) == 1 }
        // Sending the alarm's PendingIntent delivers its saved intent as the system would at the
        // alarm time. The looper is then drained so the work it triggers runs.
        hatching.operation!!.send()
        idle()
        // The reminder is expected under notification id 1 in the app's NotificationManager.
        val notification = shadowOf(ShellSteps.app.getSystemService(android.app.NotificationManager::class.java)).getNotification(1)
        assertEquals("Your pair has hatched. Pls enter results", shadowOf(notification).contentText.toString())
    }

    /**
     * The test passes as long as onNewToken runs to the end for a signed-in user without throwing.
     * It makes no assertion afterwards.
     */
    @Test
    fun tokenRefreshIsTakenWhileSignedIn() {
        ShellSteps.start()
        // offline the served messaging library hands out no token, so the upload (StartTest) has nothing to store
        Robolectric.buildService(FireMessageService::class.java).create().get().onNewToken("token-2")
        idle()
    }

    /**
     * The settings screen shows the account's values as preference summaries. Editing the name
     * must update the summary, the Auth profile and the user document.
     */
    @Test
    fun settingsShowTheAccountAndChangeName() {
        val main = ShellSteps.start()
        val settings = ShellSteps.open(main, R.id.nav_setting) as SettingsFragment
        assertEquals(R.id.nav_setting, ShellSteps.destination(main))
        assertEquals("Ann", settings.findPreference<Preference>("name")!!.summary)
        assertNull(settings.findPreference<Preference>("phno")!!.summary)
        // These are the values for an untouched account: the reminder hour reads 02:00 pm and the
        // activation period 5 days.
        assertEquals("02:00 pm", settings.findPreference<Preference>("timeHour1")!!.summary)
        assertEquals("5 days", settings.findPreference<Preference>("activation1")!!.summary)
        assertEquals("1.2.5", settings.findPreference<Preference>("appVersion")!!.summary)

        // The name preference opens an AlertDialog whose view is a single EditText, which the test
        // fills before pressing the positive button.
        settings.findPreference<Preference>("name")!!.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("Ann Lee")
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        // The summary is polled for first; by the time it changes, the Auth display name is
        // expected to have changed too.
        StartSteps.idleUntil("the new name") { settings.findPreference<Preference>("name")!!.summary == "Ann Lee" }
        assertEquals("Ann Lee", FirebaseAuth.getInstance().currentUser!!.displayName)
        // Reads the user document back from Firestore and waits for the Task to complete before
        // checking its name field.
        val doc = ShellSteps.userDoc().get()
        StartSteps.idleUntil("the document") { doc.isComplete }
        assertEquals("Ann Lee", doc.result.getString("name"))
    }

    /**
     * Changing the activation days or the reminder hour stores the value in SPreference and
     * updates the summary. After each change, the intent from ShellSteps.alarmServiceStart carries
     * no pairModel extra.
     */
    @Test
    fun settingsChangeReminderDaysAndHourAndRescheduleAlarms() {
        val main = ShellSteps.start()
        val settings = ShellSteps.open(main, R.id.nav_setting) as SettingsFragment
        settings.findPreference<Preference>("activation1")!!.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText("6")
        press(dialog, DialogInterface.BUTTON_POSITIVE)
        assertEquals(6, SPreference(main).activation)
        assertEquals("6 days", settings.findPreference<Preference>("activation1")!!.summary)
        assertFalse(ShellSteps.alarmServiceStart().hasExtra("pairModel"))

        settings.findPreference<Preference>("timeHour1")!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // The hour preference stores minutes after midnight. Setting the picker to 8:30 and
        // pressing OK stores 8 * 60 + 30 = 510, and the summary shows 08:30 am in 12-hour form.
        picker.updateTime(8, 30)
        press(picker, DialogInterface.BUTTON_POSITIVE)
        assertEquals(8 * 60 + 30, SPreference(main).hour)
        assertEquals("08:30 am", settings.findPreference<Preference>("timeHour1")!!.summary)
        assertFalse(ShellSteps.alarmServiceStart().hasExtra("pairModel"))
    }

    @Test
    fun settingsDarkTheme() {
        val main = ShellSteps.start()
        val settings = ShellSteps.open(main, R.id.nav_setting) as SettingsFragment
        // Clicking DARK_THEME saves dark mode in SPreference and switches AppCompat's process-wide
        // default night mode to MODE_NIGHT_YES.
        settings.findPreference<Preference>("DARK_THEME")!!.performClick()
        assertTrue(SPreference(main).isDarkMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // the app recreates its screens in the new theme; the night mode is process-wide, so it is put back here
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    @Test
    fun settingsSignOut() {
        val main = ShellSteps.start()
        val settings = ShellSteps.open(main, R.id.nav_setting) as SettingsFragment
        // Sign-out clears the Auth user and finishes MainActivity with no looper pass in between.
        settings.findPreference<Preference>("signout")!!.performClick()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertTrue(main.isFinishing)
    }

    /**
     * The update preference opens the app's link. Sign-out-everywhere finishes MainActivity, signs
     * out and leaves a passwordTime in the user's document.
     */
    @Test
    fun settingsUpdateLinkAndSignOutEverywhere() {
        val main = ShellSteps.start()
        // The uid is read before signing out, because currentUser is null afterwards and the
        // document must still be looked up.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val settings = ShellSteps.open(main, R.id.nav_setting) as SettingsFragment
        settings.findPreference<Preference>("checkUpdate")!!.performClick()
        assertEquals("https://loftmanager.example/app", shadowOf(main).nextStartedActivity.dataString)

        settings.findPreference<Preference>("signoutAll")!!.performClick()
        // This sign-out completes asynchronously, so the test polls until MainActivity is
        // finishing before it checks Auth.
        StartSteps.idleUntil("the sign-out") { main.isFinishing }
        assertNull(FirebaseAuth.getInstance().currentUser)
        val doc = FirebaseFirestore.getInstance().collection("User").document(uid).get()
        StartSteps.idleUntil("the document") { doc.isComplete }
        // A non-null passwordTime is the value the check in newerPasswordTimeForcesANewSignIn
        // reacts to in another session.
        assertNotNull(doc.result.toObject(com.dranolix.loftmanager.model.UserModel::class.java)!!.passwordTime)
    }

    /**
     * Account info shows the user's name and validity, and replaces the profile picture with a
     * file picked through ACTION_GET_CONTENT.
     */
    @Test
    fun accountInfoShowsValidityAndChangesThePicture() {
        val main = ShellSteps.start()
        main.findViewById<View>(R.id.main_header_layout).performClick()
        idle()
        val info = ShellSteps.screen(main) as AccountInfoFragment
        val root = info.requireView()
        StartSteps.idleUntil("the profile") { root.findViewById<TextView>(R.id.user_name).text.toString() == "Ann" }
        // Only the label and line break at the start of the validity text are checked, not the
        // date that follows.
        assertTrue(root.findViewById<TextView>(R.id.user_account_validity).text.startsWith("Account Valid Till: \n"))

        root.findViewById<View>(R.id.image_edit_card).performClick()
        // Tapping the edit card asks for content through startActivityForResult. Robolectric
        // records the request instead of opening a picker.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The test writes a small file in the cache directory and returns its file URI as the
        // picked image.
        val picture = File(main.cacheDir, "me.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // receiveResult hands the URI to the activity as if the picker had returned it with
        // RESULT_OK.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // The upload and the profile update run asynchronously, so the test polls until Auth
        // reports a photo URL.
        StartSteps.idleUntil("the new picture") { FirebaseAuth.getInstance().currentUser!!.photoUrl != null }
        val doc = ShellSteps.userDoc().get()
        StartSteps.idleUntil("the document") { doc.isComplete }
        assertEquals(FirebaseAuth.getInstance().currentUser!!.photoUrl.toString(), doc.result.getString("profilePic"))
        // The stored URL ends with the path Profile%20Pic/ followed by the uid; %20 is the
        // percent-encoded space.
        assertTrue(doc.result.getString("profilePic")!!.endsWith("Profile%20Pic/" + FirebaseAuth.getInstance().currentUser!!.uid))
    }

    /**
     * About-us shows the support name. The email entry starts a chooser around an ACTION_SENDTO
     * mail intent, and the other contact entry opens a VIEW link.
     */
    @Test
    fun aboutUsShowsTheContactsAndOpensThem() {
        val main = ShellSteps.start()
        val root = ShellSteps.open(main, R.id.nav_about_us).requireView()
        assertEquals("Loft Manager Support", root.findViewById<TextView>(R.id.info_name).text.toString())
        root.findViewById<View>(R.id.info_email).performClick()
        // Because the email entry starts a chooser, the mail intent sits in the chooser's
        // EXTRA_INTENT extra. The address is the first element of EXTRA_EMAIL.
        val mail = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("support@loftmanager.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!![0])
        root.findViewById<View>(R.id.info_whatsapp).performClick()
        assertEquals("https://loftmanager.example/contact", shadowOf(main).nextStartedActivity.dataString)
    }

    /**
     * Share and rate are drawer entries that start other apps without changing the screen, so the
     * destination stays at nav_my_pigeon after each.
     */
    @Test
    fun shareAndRateOpenTheAppLinkAndGoBack() {
        val main = ShellSteps.start()
        // performIdentifierAction runs the menu item as a tap on it would, through the navigation
        // view's selection handling.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_share, 0)
        idle()
        // Sharing also goes through a chooser, so the ACTION_SEND intent, with the app link as
        // EXTRA_TEXT, is read from its EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("https://loftmanager.example/app", share.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(R.id.nav_my_pigeon, ShellSteps.destination(main))

        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_rating, 0)
        idle()
        val rate = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals("https://loftmanager.example/app", rate.dataString)
        assertEquals(R.id.nav_my_pigeon, ShellSteps.destination(main))
    }

    /**
     * The dashboard counts the birds and pairs in the local database. The test first writes three
     * birds and two pairs through the view model.
     */
    @Test
    fun dashboardCountsBirdsAndPairs() {
        val main = ShellSteps.start()
        val vm = MainActivity.getViewModel(main)
        // The three birds have sexes 0, 1 and 2, and statuses 0, 3 and 0. For them the test
        // expects Total Cock 1, Alive 2, Missing 1 and Disease 0.
        vm.putBirdDataToLocalDb(BirdInfo(idRef = "b1", sex = 0, status = 0))
        vm.putBirdDataToLocalDb(BirdInfo(idRef = "b2", sex = 1, status = 3))
        vm.putBirdDataToLocalDb(BirdInfo(idRef = "b3", sex = 2, status = 0))
        val now = System.currentTimeMillis()
        // One pair's first egg is 8 days old and the other's is from today. The test expects them
        // counted as 1 activated and 1 under Other Pairs.
        vm.putPairToLocalDb(PairModel(idRef = "p1", firstEggDate = now - 8 * DAY))
        vm.putPairToLocalDb(PairModel(idRef = "p2", firstEggDate = now))

        val root = ShellSteps.open(main, R.id.nav_dashboard).requireView()
        fun shown(id: Int) = root.findViewById<TextView>(id).text.toString()
        // The totals are computed off the main thread, so both are polled for before the other
        // counts are read.
        StartSteps.idleUntil("the totals") { shown(R.id.dash_total_pigeons) == "Total Pigeons - 3" && shown(R.id.dash_total_pairs) == "Total Pairs - 2" }
        assertEquals("Total Cock - 1", shown(R.id.dash_total_cock))
        assertEquals("Total Alive Pigeons - 2", shown(R.id.dash_total_alive_pigeon))
        assertEquals("Total Activated - 1", shown(R.id.dash_total_activated))
        assertEquals("Other Pairs - 1", shown(R.id.dash_total_dummy_pairs))
        assertEquals("1 Pigeons", root.findViewById<View>(R.id.dash_missing_no).findViewById<TextView>(R.id.dash_value).text.toString())
        assertEquals("0 pigeons", root.findViewById<View>(R.id.dash_disease_no).findViewById<TextView>(R.id.dash_value).text.toString())
        // Time and date depend on the clock, so the test only checks that they are filled.
        assertTrue(shown(R.id.dash_time).isNotBlank())
        assertTrue(shown(R.id.dash_date).isNotBlank())
    }

    /**
     * The licence screen opens with no content: its view is an empty FrameLayout.
     */
    @Test
    fun giveLicenceScreenOpensEmpty() {
        // reached from the club screen (club graph); here it is put on MainActivity's screen stack directly
        val main = ShellSteps.start()
        // commitNow adds the fragment and creates its view before returning, so requireView works
        // straight afterwards. param1 and param2 are passed as its arguments.
        main.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ClubLicenseFragment::class.java, androidx.core.os.bundleOf("param1" to "a", "param2" to "b")).commitNow()
        val licence = main.supportFragmentManager.fragments.first { it is ClubLicenseFragment }
        assertTrue(licence.requireView() is android.widget.FrameLayout)
        assertEquals(0, (licence.requireView() as android.view.ViewGroup).childCount)
    }

    /**
     * The control screen has no visible drawer item. Navigating to nav_control by id through the
     * NavController still makes it the current destination.
     */
    @Test
    fun controlOpensAndIsHiddenInTheDrawer() {
        val main = ShellSteps.start()
        assertFalse(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_control).isVisible)
        androidx.navigation.Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.nav_control)
        idle()
        assertEquals(R.id.nav_control, ShellSteps.destination(main))
    }
}
