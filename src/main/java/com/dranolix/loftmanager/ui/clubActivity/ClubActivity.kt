/*
 * Hosts the club screens. It applies the saved dark-mode choice, stores the club passed in the
 * launching intent in an activity-scoped ClubInfoViewModel and starts observing it, then links the
 * action bar to the navigation host. Fragments such as ClubApprovalFragment get the same view
 * model through activityViewModels, so they read the club set here.
 */
package com.dranolix.loftmanager.ui.clubActivity

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController
import app.club.listeners.ClubInfoViewModel
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.model.SPreference
import com.dranolix.loftmanager.model.races.ClubInfoModel

class ClubActivity  : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Night mode is set before super.onCreate so the chosen theme applies as the activity is
        // created.
        if (SPreference(this).isDarkMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.club_activity)
        // Throws if the intent has no "clubInfo" extra. The club is stored before observeClub is
        // called.
        viewModel.clubInfo.value = intent.getParcelableExtra<ClubInfoModel>("clubInfo")!!
        viewModel.observeClub()
        // Set up ActionBar
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_club) as NavHostFragment
        val navController = navHostFragment.navController

        // Only the graph's start destination is treated as top-level
        val appBarConfig = AppBarConfiguration(navController.graph)
        setupActionBarWithNavController(navController, appBarConfig)

        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
        }

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up is handled as a Back press, not as navigation to a parent destination.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Activity-scoped, so it is the instance the hosted fragments share.
     */
    private val viewModel by viewModels<ClubInfoViewModel>()

}
