/*
 * Hosts the navigation drawer and toolbar, and runs the app's startup work around them. onCreate
 * applies the stored night mode and builds the ViewModel over the local database's race DAO. It
 * then picks the start destination from the launch intent, wires navigation, and starts Remote
 * Config, alarm rescheduling, a clock-offset check and LiveData observers whose handlers are
 * separate listener classes. Those handlers reach the private binding and viewModel through the
 * companion's static accessors. loadUserData uses them to show account dialogs only when a stored
 * alert time is more than 24 hours from the time base elapsedRealtime() plus TPreference.getTD().
 */
package com.dranolix.loftmanager

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.viewmodel.AccountNavClickListener
import app.viewmodel.LoadTimeObserver
import app.viewmodel.MainActivityViewModel
import app.viewmodel.NewMessageObserver
import app.viewmodel.NotesClickListener
import app.viewmodel.UserInfoObserver
import app.viewmodel.VersionCheckListener
import app.viewmodel.ViewModelFactory
import app.databinding.MainActivityBinding
import app.util.DialogUtils
import app.util.LongPreferenceLiveData
import app.util.UserDocumentLoader
import com.google.android.material.navigation.NavigationView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dranolix.loftmanager.database.LocalDatabase
import com.dranolix.loftmanager.model.SPreference
import com.dranolix.loftmanager.model.TPreference
import com.dranolix.loftmanager.services.SetAllAlarmService
import java.util.UUID
import kotlin.math.abs

class MainActivity : AppCompatActivity() {

    /**
     * Must be assigned in onCreate before onSupportNavigateUp can run, since that method reads it.
     */
    lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var viewModel: MainActivityViewModel
    lateinit var sPreference: SPreference
    lateinit var tPreference: TPreference
    /**
     * Tag for the Log.d call in onCreate.
     */
    val logTag: String = "LOGIN"
    lateinit var userNameView: TextView
    lateinit var phoneNumberView: TextView
    lateinit var userImageView: ImageView
    private lateinit var headerLayout: LinearLayout
    private lateinit var binding: MainActivityBinding
    lateinit var toolBar: Toolbar
    /**
     * Warning window in days for loadUserData: 7 days becomes 7 * 24 * 60 * 60 * 1000 =
     * 604,800,000 ms.
     */
    var expiryDays = 7L


    /**
     * Lets the NavController handle Up, or open the drawer on a top-level destination, and falls
     * back to the default behaviour only when it returns false.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment)
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * Queries Play for an update and, if one is available or a developer-triggered update is
     * already running, launches the update flow, with the result coming back to onActivityResult.
     */
    fun checkForAppUpdate(requestCode: Int) {
        val appUpdateManager = AppUpdateManagerFactory.create(this)

        val appUpdateInfoTask = appUpdateManager.appUpdateInfo

        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                // The request code doubles as the update type
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    requestCode,
                    this,
                    requestCode
                )
                // Only request code 0 records the check time; a flow started with 1 leaves the
                // stored time unchanged.
                if (requestCode == 0)
                    TPreference(this).putupCheckTime()
            }
        }
    }

    /**
     * A cancelled or failed flow started with request code 1 immediately starts a new check with
     * 1, so the user is prompted again until the update succeeds; code 0 is not retried.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 1)
                checkForAppUpdate(1)

        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * The order matters: night mode, then layout and ViewModel, then the nav graph, then the
     * listeners that depend on the toolbar and drawer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        sPreference = SPreference(this)
        // Night mode is set before super.onCreate so the activity is created in the stored mode.
        if (sPreference.isDarkMode())
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        else
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        Log.d(logTag, "MAIN ACTIVITY Called")
        val application = application
        val dao = LocalDatabase.getInstance(application).raceDao()
        val viewModelFactory = ViewModelFactory(dao, application)
        // The ViewModel is scoped to this activity, so it survives configuration changes, and the
        // factory supplies the DAO and application.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MainActivityViewModel::class.java)
        tPreference = TPreference(this)
        val navController = findNavController(R.id.nav_host_fragment)

        val navInflater = navController.navInflater
        val rootGraph = navInflater.inflate(R.navigation.mobile_navigation)
        // The input ref is taken only when fromNotification equals "Pair"; any other launch yields
        // null and the normal start screen.
        val inputRef: String? =
            if (intent.hasExtra("fromNotification")
                && intent.getStringExtra("fromNotification") == "Pair"
            )
                intent.getStringExtra("PAIR_INPUT_REF")
            else
                null

        // The start destination has to be set on the inflated graph before it is assigned to the
        // controller at 148, because it only takes effect then.
        if (inputRef == null) {
            rootGraph.startDestination = R.id.nav_my_pigeon
        } else {
            rootGraph.startDestination = R.id.nav_follow_up
            // The ref is cached in the ViewModel so the follow-up screen can read it, and
            // notification id 1 is dismissed because it has been acted on.
            viewModel.userIdCache = inputRef
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(1)
        }


        navController.graph = rootGraph
        toolBar = findViewById(R.id.toolbar)
        setSupportActionBar(toolBar)

        val am = getSystemService(ALARM_SERVICE) as AlarmManager

        // Every non-null pair model emitted is handed to SetAllAlarmService as an extra; null
        // emissions are ignored.
        viewModel.pairModel.observe(this, { pairModel ->
            if (pairModel != null) {
                val intent = Intent(this, SetAllAlarmService::class.java)
                intent.putExtra("pairModel", pairModel)
                startService(intent)
            }
        })

        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)
        val navController1 = findNavController(R.id.nav_host_fragment)

        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        val topLevelSet: Set<Int> = setOf(
            R.id.nav_dashboard,
            R.id.nav_follow_up,
            R.id.nav_my_pigeon,
            R.id.nav_race_history,
            R.id.nav_treatment,
            R.id.nav_setting,
            R.id.nav_notes,
            R.id.nav_clubs,
            R.id.nav_races,
            R.id.nav_tree
        )
        // Passing the drawer makes every destination in the set show the drawer icon instead of an
        // Up arrow.
        appBarConfiguration = AppBarConfiguration(topLevelSet, drawerLayout)

        setupActionBarWithNavController(navController1, appBarConfiguration)
        navView.setupWithNavController(navController1)


        // All four views come from header 0, the first header of the NavigationView.
        userNameView = navView.getHeaderView(0).findViewById(R.id.main_user_name)
        phoneNumberView = navView.getHeaderView(0).findViewById(R.id.main_ph_no)
        userImageView = navView.getHeaderView(0).findViewById(R.id.main_user_image)
        headerLayout = navView.getHeaderView(0).findViewById(R.id.main_header_layout)

        // A tap on the header area goes to AccountNavClickListener with the drawer and controller,
        // so it can close the drawer and navigate.
        headerLayout.setOnClickListener(
            AccountNavClickListener(
                drawerLayout,
                navController1
            )
        )

        val menu = navView.menu
        if ("user" == "admin") {
            menu.findItem(R.id.nav_control).isVisible = true
        }

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // A minimum fetch interval of 0 means fetchAndActivate asks the server each time instead
        // of relying on a cached fetch.
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        // The XML defaults apply until a fetch activates, so the version listener still has values
        // if the fetch fails.
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)


        // VersionCheckListener runs only on a successful fetch and activate; on failure nothing
        // happens here.
        firebaseRemoteConfig
            .fetchAndActivate()
            .addOnSuccessListener(VersionCheckListener<Any>(this, firebaseRemoteConfig))

        if (sPreference.getVerNo() != 10205) {
            FirebaseMessaging.getInstance().subscribeToTopic("UPDATE")
            val id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            // When ANDROID_ID is null or empty, a random UUID is stored instead, so a new value is
            // generated on each such run.
            val token = if (id.isNullOrEmpty()) {
                UUID.randomUUID().toString()
            } else {
                id
            }
            SPreference(this).putVerNo(token)
        }

        // The boot flag is cleared before the service starts, so alarms are rescheduled once per
        // flag set and not on every launch.
        if (sPreference.hasBooted()) {
            sPreference.setBooted(false)
            startService(Intent(this, SetAllAlarmService::class.java))
        }



        val sharedPreference: SharedPreferences =
            getSharedPreferences("TPreference", Context.MODE_PRIVATE)
        // Each change to the long "DELAY" key in the "TPreference" preferences file, default 0, is
        // passed to LoadTimeObserver while the activity is active.
        LongPreferenceLiveData(sharedPreference, "DELAY", 0).observe(
            this,
            LoadTimeObserver(this)
        )
        // currentTimeMillis minus elapsedRealtime is the wall-clock time of boot. The check passes
        // when it is within 20,000 ms of the stored getTD() value, for example 1,000,000 against
        // 1,015,000 gives 15,000.
        val b = abs(
            System.currentTimeMillis() - SystemClock.elapsedRealtime() - TPreference(this).getTD()
        ) < 20000

        if (b) {
            TPreference(this).putSyncStatus(true)
        } else {
            // When the offsets disagree, sync is marked false and a new ForTime document with a
            // server timestamp is written; UserDocumentLoader runs only after the write succeeds.
            TPreference(this).putSyncStatus(false)
            val map = hashMapOf("timestamp" to FieldValue.serverTimestamp())
            val documentReference = FirebaseFirestore.getInstance().collection("ForTime").document()
            documentReference.set(map).addOnSuccessListener(UserDocumentLoader(documentReference, this))
        }

        // These observers are attached last, after toolBar and binding are set, because their
        // handlers use both.
        viewModel.userModel.observe(this, UserInfoObserver(this))
        viewModel.notes.observe(this, NewMessageObserver(this))
        binding.appBarMainIncluded.contentMainIncluded.notesButton.setOnClickListener(NotesClickListener(this))
    }

    companion object {
        /**
         * Zero-valued flags constant.
         */
        const val NO_FLAGS = 0
        /**
         * Static, with the activity passed in, so listener classes can run it while the activity's
         * private viewModel stays hidden.
         */
        @JvmStatic fun loadUserData(mainActivity: MainActivity) {
            val validLyt =
                mainActivity.viewModel.isSubscriptionValid() || mainActivity.viewModel.isRaceSubscriptionValid()
            // Without a valid regular or race subscription, the toolbar is tinted with the expiry
            // colour on every call, whatever the timing checks below decide.
            if (!validLyt) {
                mainActivity.toolBar.setBackgroundColor(
                    ContextCompat.getColor(
                        mainActivity,
                        R.color.account_expiry_color
                    )
                )
            }

            // 86,400,000 ms is 24 hours. Using abs means a stored alert time more than a day in
            // the future, for example after getTD changes, also lets the dialogs run.
            if (abs(
                    mainActivity.tPreference.getAccountAlertTime() - (SystemClock.elapsedRealtime() + TPreference(
                        mainActivity
                    ).getTD())
                ) > 86400000L
            ) {
                // The inactive-account dialog takes priority: its time is recorded and the method
                // returns, so the expiry warning never shows in the same call.
                if (!(mainActivity.viewModel.isSubscriptionValid() || mainActivity.viewModel.isRaceSubscriptionValid())) {
                    AlertDialog.Builder(mainActivity)
                        .setMessage("Account not active")
                        .setCancelable(true)
                        .setPositiveButton(
                            "Activate Account",
                            DialogUtils.ActivateAccountClickListener(mainActivity)
                        )
                        .setNegativeButton("Close", DialogUtils.CloseClickListener.CLOSE)
                        .create()
                        .show()
                    mainActivity.tPreference.putAccountAlert(
                        SystemClock.elapsedRealtime() + TPreference(
                            mainActivity
                        ).getTD()
                    )
                    return
                }
                // The warning has its own stored time, so it is limited separately from the
                // inactive-account dialog.
                if (abs(mainActivity.tPreference.getAccountWarning() - (SystemClock.elapsedRealtime() + TPreference(
                        mainActivity
                    ).getTD())) > 86400000L
                ) {
                    // This requires userModel to hold a value here; the !! throws otherwise.
                    val endTime = mainActivity.viewModel.userModel.value!!.endTime.time
                    // For example, an endTime 5 days ahead leaves 432,000,000 ms, which is under
                    // 604,800,000, so the warning shows unless a race subscription is valid.
                    if (endTime - (SystemClock.elapsedRealtime() + TPreference(mainActivity).getTD()) <
                        mainActivity.expiryDays * 24 * 60 * 60 * 1000 &&
                        !mainActivity.viewModel.isRaceSubscriptionValid()
                    ) {
                        DialogUtils.showActivateAccountDialog(
                            mainActivity,
                            StringBuilder("Your account going to expire on ")
                                .append(DialogUtils.formatDate(endTime, "dd-MMM-yyyy"))
                                .append("\n")
                                .append("Pls renew your account by contacting owner")
                                .toString()
                        )
                        // The warning time is recorded only when the dialog is actually shown, so
                        // a non-expiring account is checked again on the next call.
                        mainActivity.tPreference.putAccountWarning(
                            SystemClock.elapsedRealtime() + TPreference(
                                mainActivity
                            ).getTD()
                        )
                    }
                }

            }
        }

        /**
         * Exposes the private binding to callers outside the class.
         */
        @JvmStatic fun getBinding(activity: MainActivity): MainActivityBinding {

            return activity.binding
        }

        /**
         * Exposes the private ViewModel to callers outside the class.
         */
        @JvmStatic fun getViewModel(activity: MainActivity): MainActivityViewModel {
            return activity.viewModel
        }
    }
}
