package com.dranolix.loftmanager.clubs

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dranolix.loftmanager.model.TPreference
import com.dranolix.loftmanager.model.UserModel
import com.dranolix.loftmanager.model.races.ClubInfoModel
import com.dranolix.loftmanager.model.races.RacerModelSmall
import com.dranolix.loftmanager.ui.clubActivity.ClubActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.FirebaseFirestore
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import java.util.UUID

/** Seeds clubs, members and users through the Firestore stand-in, as the club's owner would. */
object ClubTestData {
    val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()
    const val DAY = 24L * 60 * 60 * 1000

    /** Runs what is due on the main thread, then one frame so lists lay out their rows. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    }

    private val uids = HashMap<String, String>()

    /** The uid of the account of "<name>@example.com" (the sign-in stand-in derives it from the address). */
    fun uid(name: String): String = uids.getOrPut(name) {
        val auth = FirebaseAuth.getInstance()
        val current = auth.currentUser?.email
        val uid = auth.signInWithEmail("$name@example.com").uid
        if (current != null) auth.signInWithEmail(current) else auth.signOut()
        uid
    }

    /** Signs in as "<name>@example.com" through the sign-in stand-in, with the display name "Racer <name>". */
    fun signIn(name: String) {
        uid(name)
        FirebaseAuth.getInstance().signInWithEmail("$name@example.com")
            .updateProfile(UserProfileChangeRequest.Builder().setDisplayName("Racer $name").build())
        idle()
    }

    /** The trusted clock the app reads (TPreference.DELAY + elapsedRealtime) set to the wall clock. */
    fun syncClock() {
        TPreference(ApplicationProvider.getApplicationContext()).putTD(System.currentTimeMillis() - SystemClock.elapsedRealtime())
    }

    fun newId(prefix: String) = prefix + "_" + UUID.randomUUID().toString().substring(0, 8)

    fun seedClub(
        id: String, admins: List<String>, involved: List<String>,
        license: Long = System.currentTimeMillis() + 30 * DAY, licensecount: Int = 5, name: String = "Hawks"
    ): ClubInfoModel {
        val club = ClubInfoModel(name, "$name Racing Club", "", null, "", id, license, licensecount, admins.map { uid(it) }, involved.map { uid(it) })
        db.collection("Clubs").document(id).set(club)
        return club
    }

    fun racer(name: String, accepted: Boolean, requirelicense: Boolean = false) =
        RacerModelSmall(uid(name), "Racer $name", 12.5, 77.25, "", "", accepted, "$name@example.com", requirelicense)

    fun seedMember(clubId: String, racer: RacerModelSmall) {
        db.collection("Clubs").document(clubId).collection("ClubParti").document(racer.uid).set(racer)
    }

    fun seedUser(name: String, endTimeRace: Long) {
        db.collection("User").document(uid(name)).set(UserModel(name = name, uid = uid(name), endTimeRace = Date(endTimeRace)))
    }

    /** A club with two accepted members (the admin and m1) and one pending request (p1). */
    fun seedStandardClub(license: Long = System.currentTimeMillis() + 30 * DAY, licensecount: Int = 5, pendingNeedsLicense: Boolean = false): ClubInfoModel {
        val id = newId("club")
        val club = seedClub(id, listOf("admin1"), listOf("admin1", "m1", "p1"), license, licensecount)
        seedMember(id, racer("admin1", true))
        seedMember(id, racer("m1", true))
        seedMember(id, racer("p1", false, pendingNeedsLicense))
        seedUser("admin1", 0)
        seedUser("m1", 0)
        return club
    }

    fun launchClub(club: ClubInfoModel): ActivityScenario<ClubActivity> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ClubActivity::class.java).putExtra("clubInfo", club)
        val scenario = ActivityScenario.launch<ClubActivity>(intent)
        launched.add(scenario)
        idle()
        return scenario
    }

    private val launched = ArrayList<ActivityScenario<*>>()

    /** Closes the club pages a test opened, so their listeners stop before the next test. */
    fun closeAll() {
        launched.forEach { runCatching { it.close() } }
        launched.clear()
        idle()
    }

    fun clubDoc(id: String): Map<String, Any>? {
        var data: Map<String, Any>? = null
        db.collection("Clubs").document(id).get().addOnSuccessListener { data = it.data }
        idle()
        return data
    }

    fun memberDoc(clubId: String, name: String): Map<String, Any>? {
        var data: Map<String, Any>? = null
        db.collection("Clubs").document(clubId).collection("ClubParti").document(uid(name)).get().addOnSuccessListener { data = it.data }
        idle()
        return data
    }

    fun latestDialogText(): String? {
        val dialog: Dialog = ShadowDialog.getLatestDialog() ?: return null
        return dialog.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    fun visible(v: View) = v.visibility == View.VISIBLE

    private fun hasText(v: View, text: String): Boolean = when (v) {
        is TextView -> v.text.toString() == text
        is android.view.ViewGroup -> (0 until v.childCount).any { hasText(v.getChildAt(it), text) }
        else -> false
    }

    /** The list row showing the text (for example a member's name). */
    fun rowWith(list: androidx.recyclerview.widget.RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { hasText(it, text) }

    fun <T : View> View.child(id: Int): T = findViewById(id)

    /** The stored array field of a document as a list, e.g. a club's admins. */
    @Suppress("UNCHECKED_CAST")
    fun list(data: Map<String, Any>?, field: String) = data!![field] as List<String>

    fun userDoc(name: String): Map<String, Any>? {
        var data: Map<String, Any>? = null
        db.collection("User").document(uid(name)).get().addOnSuccessListener { data = it.data }
        idle()
        return data
    }
}
