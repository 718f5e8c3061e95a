/*
 * Hosts the screens of one race, passed in as a RaceModel extra, behind a drawer, toolbar and
 * bottom bar that share one navigation controller. onCreate builds RaceDetailViewModel from the
 * race DAO and that race, then wires its LiveData both ways: category radio buttons follow catLive
 * and write back into it, intLive toggles the bottom bar, and finalResultLive starts
 * UploadService. A broadcast receiver, registered in onStart and removed in onStop, asks
 * LocationViewModel for fresh updates when location providers change. For a race with status below
 * 3, stringLive drives binding this device to the race or opening RaceRegisterActivity, whose
 * result comes back through onActivityResult.
 */
package com.dranolix.loftmanager.ui.dorvoFen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import app.viewmodel.LocationViewModel
import app.databinding.NavDrawerBinding
import app.approval.RaceDetailViewModel
import app.approval.RaceResultsViewModelFactory
import app.util.LocationPermissionChecker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.database.LocalDatabase
import com.dranolix.loftmanager.model.SPreference
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.services.UploadService
import com.dranolix.loftmanager.ui.dorvoFen.registerDevice.RaceRegisterActivity

class DorvoFen : AppCompatActivity() {
    private lateinit var binding: NavDrawerBinding
    private lateinit var toolbar: Toolbar
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var viewModel: RaceDetailViewModel
    private lateinit var locationViewModel: LocationViewModel
    private lateinit var catRadio: RadioGroup
    private val catButtonIds: MutableMap<String, Int> = mutableMapOf()
    private lateinit var GPSbroadcastReceiver: BroadcastReceiver
    private lateinit var sPreference: SPreference

    /**
     * Lets the navigation controller handle Up first, using the same top-level set and drawer as
     * the toolbar; the default handling runs only when it returns false.
     */
    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_race)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    /**
     * Pairs with the registration launch in onCreate, which uses request code 1121: any result
     * other than RESULT_OK, including backing out, closes this race screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1121 && resultCode != RESULT_OK) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //установка ночной темы
        val sheredPr = SPreference(this)
        // The night mode is chosen before super.onCreate so the stored preference is already set
        // when AppCompat creates the activity.
        if (sheredPr.isDarkMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        super.onCreate(savedInstanceState)
        // Инициализация DataBinding
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_race
        )

        LocationPermissionChecker(this).ensureLocationReady()

        sPreference = SPreference(this)

        catRadio = binding.appBarMainIncluded.appBarMainIncluded.catRadioGroup

        // The caller must supply a RaceModel under "raceModel"; without it the !! throws and the
        // activity fails to start.
        val raceModel = intent.getParcelableExtra<RaceModel>("raceModel")!!

        val app = application
        val db = LocalDatabase.getInstance(app).raceDao()

        val factory = RaceResultsViewModelFactory(
            db, app, raceModel
        )

        viewModel = ViewModelProvider(
            this,
            factory
        ).get(
            RaceDetailViewModel::class.java
        )

        locationViewModel = ViewModelProvider(this).get(LocationViewModel::class.java)

        // Builds one radio button per race category and records category idRef to generated view
        // id, so catLive and the checked button can be mapped in both directions.
        for (c in raceModel.cat.values.toList()) {
            val rb = RadioButton(this)
            rb.id = View.generateViewId()
            rb.text = c.name
            catRadio.addView(rb)
            catButtonIds[c.idRef] = rb.id
        }
        // With a single category there is nothing to choose, so the group is hidden; two or more
        // categories show it.
        if (raceModel.cat.size > 1) catRadio.visibility = View.VISIBLE else catRadio.visibility =
            View.GONE

        // Keeps the radio group in step with the selected category. It checks the button only if
        // it is not already checked, which avoids a redundant callback to the listener below.
        viewModel.catLive.observe(this, {
            val bt = catButtonIds[it.idRef]
            val radiobutton = findViewById<RadioButton>(bt!!)
            if (!radiobutton.isChecked) radiobutton.isChecked = true
        })

        catRadio.setOnCheckedChangeListener { _, checkedId ->
            val selectedCat = catButtonIds.filterValues { it == checkedId }.keys.toList()[0]
            // The listener finds the category key by reverse lookup of the checked id in
            // catButtonIds. It writes catLive only when the key differs from the current category,
            // so a check caused by the observer above does not echo back into catLive.
            if (viewModel.catLive.value!!.idRef != selectedCat) {
                viewModel.catLive.value = viewModel.raceLive.value!!.cat[selectedCat]
            }
        }

        //подключения навигации к элементам
        val navController = findNavController(R.id.nav_host_fragment_race)
        val navInflater = navController.navInflater
        val navGraph = navInflater.inflate(R.navigation.race_navigation)
        // The start destination is replaced before the graph is assigned, so the race opens on the
        // trap screen whatever the XML graph declares.
        navGraph.startDestination = R.id.nav_race_trap
        navController.graph = navGraph

        toolbar = findViewById(R.id.toolbar_race)
        setSupportActionBar(toolbar)

        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout_race)
        val navView: NavigationView = findViewById(R.id.nav_view_race)

        //top bar and navigation drawer menu
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_race_home, R.id.nav_race_trap, R.id.nav_race_result
            ), drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        NavigationUI.setupWithNavController(navView, navController)

        // Связка bottom bar
        val bottomBar: BottomNavigationView = findViewById(R.id.race_bottom_nav_view)
        bottomBar.setupWithNavController(navController)

        // Each provider change, such as GPS being switched on, triggers a new location request so
        // updates resume without restarting the screen.
        GPSbroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                when (intent!!.action) {
                    LocationManager.PROVIDERS_CHANGED_ACTION -> {
                        locationViewModel.requestLocationUpdates(this@DorvoFen)
                    }
                }
            }
        }

        // intLive carries a destination id; the bottom bar is shown only for the three top-level
        // race screens and hidden on all others.
        viewModel.intLive.observe(this) {
            binding.appBarMainIncluded.appBarMainIncluded.raceBottomNavView.visibility =
                if (it == R.id.nav_race_trap || it == R.id.nav_race_result || it == R.id.nav_race_home) {
                    View.VISIBLE
                } else View.GONE
        }

        locationViewModel.requestLocationUpdates(this)

        // A non-null final result is handed to UploadService together with the race and its id
        // under action "action_upload". The value is then reset to null, so the same result is not
        // uploaded again when LiveData redelivers its last value to a new observer.
        viewModel.finalResultLive.observe(this) {
            if (it != null) {
                val intent = Intent(this, UploadService::class.java)
                    .putExtra("FINAL_RESULT_MODEL", it)
                    .putExtra("raceModel", viewModel.raceLive.value)
                startService(
                    intent.putExtra("RACE_ID", viewModel.raceLive.value!!.idRef)
                        .setAction("action_upload")
                )
                viewModel.finalResultLive.value = null
            }
        }
        // Bind this device to the race, or ask to register it when another device is bound
        if (raceModel.status < 3)
            // Acts only on a non-null value and only for single-device races. An empty value
            // stores this device's ID in the user's RaceParti document. A different ID opens
            // registration. A matching ID leaves everything as it is.
            viewModel.stringLive.observe(this) {
                if (it != null) {
                    val deviceID = sPreference.getID()
                    if (raceModel.singleDevice) {
                        if (it.isEmpty()) {
                            viewModel.raceRef
                                .collection("RaceParti")
                                .document(viewModel.userUid)
                                .update(
                                    mapOf("deviceID" to deviceID)
                                )
                        } else {
                            if (deviceID != it) {
                                val intent = Intent(this, RaceRegisterActivity::class.java)
                                intent.putExtra("raceid", viewModel.raceModel.value!!.idRef)
                                intent.putExtra("user", viewModel.userUid)
                                intent.putExtra("deviceID", deviceID)
                                startActivityForResult(intent, 1121)
                            }
                        }
                    }
                }
            }
    }

    companion object {
        const val NO_FLAGS = 0
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_race)
        return item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)
    }

    /**
     * Registration here and unregistration in onStop must stay paired; the receiver listens only
     * while the activity is visible.
     */
    override fun onStart() {
        super.onStart()
        registerReceiver(GPSbroadcastReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(GPSbroadcastReceiver)
    }
}
