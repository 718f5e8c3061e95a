package com.dranolix.loftmanager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.test.core.app.ApplicationProvider
import com.dranolix.loftmanager.ui.login.LogInActivity
import com.firebase.ui.auth.SignInActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The host's part of the start job under Robolectric: the launcher, the sign-in stand-in, the name prompt, MainActivity. */
object StartSteps {
    /** Runs the main looper until done() holds; the Room work of the start runs on background threads meanwhile. */
    fun idleUntil(what: String, done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Starts the launcher activity of the manifest, as the system does. */
    fun launch(): LogInActivity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val login = Robolectric.buildActivity(LogInActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return login
    }

    /** The sign-in screen the launcher asked for: the stand-in is given the email, and its result goes back. */
    fun signIn(login: Activity, email: String) {
        val request = shadowOf(login).nextStartedActivityForResult
        check(request.intent.component!!.className == SignInActivity::class.java.name) { "not the sign-in screen: ${request.intent}" }
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, request.intent).setup().get()
        val form = signIn.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(0) as EditText).setText(email)
        form.getChildAt(1).performClick()
        shadowOf(login).receiveResult(request.intent, shadowOf(signIn).resultCode, shadowOf(signIn).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types the name into the first-time prompt, taps the button and returns the Intent of the next screen. */
    fun enterName(login: LogInActivity, name: String): Intent {
        login.findViewById<EditText>(R.id.login_name).setText(name)
        login.findViewById<View>(R.id.login_button).performClick()
        return nextMainActivity()
    }

    fun nextMainActivity(): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var next: Intent? = null
        idleUntil("MainActivity to start") {
            next = app.nextStartedActivity
            next != null && next!!.component!!.className == MainActivity::class.java.name
        }
        return next!!
    }

    fun main(intent: Intent): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    fun headerName(main: MainActivity): String =
        main.findViewById<TextView>(R.id.main_user_name).text.toString()

    /** What the user sees: the screen's texts, then those of the drawer once opened. */
    fun screenTexts(main: MainActivity): String {
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        val screen = texts(drawer.getChildAt(0))
        drawer.openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        return "Screen: " + screen.joinToString(" | ") + "\nDrawer: " + texts(main.findViewById(R.id.nav_view)).joinToString(" | ")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
