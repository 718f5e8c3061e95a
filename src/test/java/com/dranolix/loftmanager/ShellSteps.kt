package com.dranolix.loftmanager

import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.dranolix.loftmanager.services.SetAllAlarmService
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager

/** The host's part of the shell jobs: a signed-in user on MainActivity, the drawer, the services the app starts. */
object ShellSteps {
    const val DAY = 24L * 60 * 60 * 1000

    val app: Application get() = ApplicationProvider.getApplicationContext()

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun userDoc(): DocumentReference =
        FirebaseFirestore.getInstance().collection("User").document(FirebaseAuth.getInstance().currentUser!!.uid)

    /**
     * A new user signs in and enters the name; before MainActivity opens, the test may change the user's document as
     * the server or another device would (e.g. a paid end time).
     */
    fun start(name: String = "Ann", seed: Map<String, Any?>? = null): MainActivity {
        val login = StartSteps.launch()
        StartSteps.signIn(login, name.lowercase() + "@example.com")
        val next = StartSteps.enterName(login, name)
        if (seed != null) write(seed)
        return StartSteps.main(next)
    }

    fun write(fields: Map<String, Any?>) {
        val task = userDoc().update(fields)
        StartSteps.idleUntil("the user document write") { task.isComplete }
        idle()
    }

    /** Taps a drawer item and returns the screen it opens. */
    fun open(main: MainActivity, item: Int): Fragment {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(item, 0)
        idle()
        return screen(main)
    }

    fun screen(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    fun destination(main: MainActivity): Int = main.findNavController(R.id.nav_host_fragment).currentDestination!!.id

    /** The next start of SetAllAlarmService the app asked for (other services skipped). */
    fun alarmServiceStart(): Intent {
        var found: Intent? = null
        StartSteps.idleUntil("SetAllAlarmService to be started") {
            var next = shadowOf(app).nextStartedService
            while (next != null && next.component?.className != SetAllAlarmService::class.java.name) next = shadowOf(app).nextStartedService
            found = next
            next != null
        }
        return found!!
    }

    /** Runs the service as the system does for that start. */
    fun run(start: Intent) {
        Robolectric.buildService(SetAllAlarmService::class.java, start).create().startCommand(0, 1)
        idle()
    }

    fun alarms(): ShadowAlarmManager = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
}
