package com.dranolix.loftmanager

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (not a test): starts the app from its launcher, signs in through the sign-in stand-in
 * with -Demail, enters -Dname at the first-time prompt and prints what the user then sees.
 */
@RunWith(RobolectricTestRunner::class)
class StartDriver {
    @Test
    fun start() {
        val email = System.getProperty("email") ?: "me@example.com"
        val name = System.getProperty("name") ?: "Ann"
        val login = StartSteps.launch()
        StartSteps.signIn(login, email)
        val main = StartSteps.main(StartSteps.enterName(login, name))
        StartSteps.idleUntil("the drawer header") { StartSteps.headerName(main) == name }
        println(StartSteps.screenTexts(main))
    }
}
