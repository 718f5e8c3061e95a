/*
 * Runs the start job end to end through StartSteps. A first launch signs in, asks for a name,
 * creates the user's Firestore document with its 21-day trial and opens MainActivity on
 * nav_my_pigeon. A second launch for the same account skips both the sign-in screen and the name
 * prompt. The last test hands TokenUploadListener an already finished token Task and checks the
 * device document it writes.
 */
package com.dranolix.loftmanager

import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import com.dranolix.loftmanager.model.UserModel
import com.dranolix.loftmanager.services.TokenUploadListener
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun firstStartSignsInAsksTheNameAndShowsMyPigeons() {
        val login = StartSteps.launch()
        StartSteps.signIn(login, "first@example.com")
        // After signing in as a new user, the name field is visible; this is the first-time
        // prompt.
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.login_name).visibility)

        val main = StartSteps.main(StartSteps.enterName(login, "Ann"))
        // Moving on to MainActivity finishes LogInActivity.
        assertTrue(login.isFinishing)

        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val user = FirebaseFirestore.getInstance().collection("User").document(uid).get()
        StartSteps.idleUntil("the user document") { user.isComplete }
        val model = user.result.toObject(UserModel::class.java)!!
        assertEquals("Ann", model.name)
        assertEquals("first@example.com", model.email)
        // the trial: 21 days from the creation time
        assertEquals(model.createdTime!!.time + 21L * 24 * 60 * 60 * 1000, model.endTime.time)

        assertEquals(R.id.nav_my_pigeon, main.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        StartSteps.idleUntil("the drawer header") { StartSteps.headerName(main) == "Ann" }
    }

    @Test
    fun secondStartGoesStraightToTheMainScreen() {
        // The first launch creates the account and stores its name, so the second launch finds
        // both.
        val first = StartSteps.launch()
        StartSteps.signIn(first, "second@example.com")
        StartSteps.main(StartSteps.enterName(first, "Bob"))

        val again = StartSteps.launch()
        // no sign-in screen, no name prompt: MainActivity is the next screen
        val next = shadowOf(again).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = StartSteps.main(next)
        assertTrue(again.isFinishing)
        // On the second launch the name field stays hidden.
        assertEquals(View.GONE, again.findViewById<View>(R.id.login_name).visibility)
        assertEquals(R.id.nav_my_pigeon, main.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        StartSteps.idleUntil("the drawer header") { StartSteps.headerName(main) == "Bob" }
    }

    @Test
    fun tokenUploadWritesTheDeviceDocument() {
        // what FirebaseMessaging hands the listener once it has a token (offline it gets none)
        TokenUploadListener("token-user").onComplete(Tasks.forResult("token-1"))
        shadowOf(Looper.getMainLooper()).idle()
        val device = FirebaseFirestore.getInstance().collection("User").document("token-user")
            .collection("Extra").document("DeviceID").get()
        StartSteps.idleUntil("the device document") { device.isComplete }
        // The token is stored as a key in the data of User/token-user/Extra/DeviceID.
        assertTrue(device.result.data!!.containsKey("token-1"))
    }
}
