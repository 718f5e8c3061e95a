package com.dranolix.loftmanager.races

import android.app.Activity
import android.app.AlertDialog
import android.net.Uri
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.approval.RaceDetailViewModel
import androidx.lifecycle.ViewModelProvider
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData
import com.dranolix.loftmanager.clubs.ClubTestData.db
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.model.races.BirdInfoRace
import com.dranolix.loftmanager.model.races.CatModel
import com.dranolix.loftmanager.model.races.ClubInfoModel
import com.dranolix.loftmanager.model.races.FinalResultModel
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen
import com.google.android.material.navigation.NavigationView
import com.lowagie.text.pdf.PdfReader
import com.lowagie.text.pdf.parser.PdfTextExtractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayOutputStream
import org.robolectric.shadows.ShadowDialog

/**
 * A race of a seeded club (ClubTestData.seedStandardClub: admin1 the club admin, m1 a member, p1 a pending request),
 * with categories A and B, admin1 its admin, admin1 and m1 its participants; and the race screen DorvoFen on it.
 */
object RaceTestData {
    const val HOUR = 60L * 60 * 1000

    lateinit var club: ClubInfoModel

    fun seedRace(
        status: Int = 1, singleDevice: Boolean = false, catStatus: Int = status, name: String = "Spring Derby",
        startTime: Long? = if (catStatus >= 2) System.currentTimeMillis() - 3 * HOUR else null
    ): RaceModel {
        club = ClubTestData.seedStandardClub()
        val id = ClubTestData.newId("race")
        val cats = mapOf(
            "A" to CatModel("A", "Old Birds", "#FF0000", "", startTime, null, catStatus),
            "B" to CatModel("B", "Young Birds", "#0000FF", "", startTime, null, catStatus)
        )
        val race = RaceModel(
            idRef = id, clubName = club.name, clubID = club.idRef, name = name, raceDate = System.currentTimeMillis(),
            locationName = "Hill Top", libLat = 12.0, libLon = 77.0, createdByUID = uid("admin1"), admins = listOf(uid("admin1")),
            cat = cats, status = status, involved = listOf(uid("admin1"), uid("m1")), singleDevice = singleDevice
        )
        db.collection("Races").document(id).set(race)
        for (name in listOf("admin1", "m1")) {
            db.collection("Races").document(id).collection("RaceParti").document(uid(name)).set(ClubTestData.racer(name, true))
        }
        idle()
        return race
    }

    fun raceRef(race: RaceModel) = db.collection("Races").document(race.idRef)

    fun raceDoc(race: RaceModel): Map<String, Any>? = read(raceRef(race))

    fun read(ref: com.google.firebase.firestore.DocumentReference): Map<String, Any>? {
        var data: Map<String, Any>? = null
        ref.get().addOnSuccessListener { data = it.data }
        idle()
        return data
    }

    fun docs(query: com.google.firebase.firestore.Query): List<Map<String, Any>> {
        var data: List<Map<String, Any>> = emptyList()
        query.get().addOnSuccessListener { s -> data = s.documents.map { it.data!! } }
        idle()
        return data
    }

    fun seedBird(race: RaceModel, id: String, owner: String, cat: String, ring: String, new: Boolean = false) {
        raceRef(race).collection("RaceBirds").document(id)
            .set(BirdInfoRace(idRef = id, ringNo = ring, year = 2021, sex = 1, color = "Blue", cat = cat, uid = uid(owner), new = new))
        idle()
    }

    fun seedResult(race: RaceModel, id: String, owner: String, accepted: Int, time: Long) {
        raceRef(race).collection("Results").document(id)
            .set(FinalResultModel(idRef = id, image = "", timeFinished = time, uid = uid(owner), cat = "A", accepted = accepted))
        idle()
    }

    /** The race screen as the race list or a club's race list opens it: DorvoFen with the race as its "raceModel". */
    fun open(race: RaceModel): ActivityScenario<DorvoFen> {
        // the race screen asks for location first; a racer has allowed it
        org.robolectric.Shadows.shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
            .grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val intent = Intent(ApplicationProvider.getApplicationContext(), DorvoFen::class.java).putExtra("raceModel", race)
        val scenario = ActivityScenario.launch<DorvoFen>(intent)
        launched.add(scenario)
        idle()
        idle()
        return scenario
    }

    private val launched = ArrayList<ActivityScenario<*>>()

    fun closeAll() {
        launched.forEach { runCatching { it.close() } }
        launched.clear()
        ClubTestData.closeAll()
    }

    fun vm(a: DorvoFen) = ViewModelProvider(a)[RaceDetailViewModel::class.java]

    /** Taps a drawer item of the race screen and returns the screen it opens. */
    fun drawer(a: DorvoFen, item: Int): Fragment {
        a.findViewById<NavigationView>(R.id.nav_view_race).menu.performIdentifierAction(item, 0)
        idle()
        return screen(a)
    }

    fun screen(a: DorvoFen): Fragment =
        a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_race)!!.childFragmentManager.primaryNavigationFragment!!

    fun destination(a: DorvoFen): Int = a.findNavController(R.id.nav_host_fragment_race).currentDestination!!.id

    fun latestAlert(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog

    fun alertMessage(): String? = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Taps an item of the latest list dialog (an AlertDialog with setItems). */
    fun chooseItem(index: Int) {
        val dialog = latestAlert()
        dialog.listView.performItemClick(dialog.listView.adapter.getView(index, null, dialog.listView), index, index.toLong())
        idle()
    }

    fun positive() {
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    fun visible(v: View) = v.visibility == View.VISIBLE

    /** Lays a list out 400 px wide and 3000 px high, so that its rows exist as child views. */
    fun layOut(list: View) {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), 0); list.layout(0, 0, 400, 3000)
    }

    /** After a Download Pdf choice: the save-as request (its title starting with title), saved where the user picks,
     *  the "Report Generated" dialog, and the first page's text of the saved PDF. */
    fun savedPdf(a: DorvoFen, title: String): String {
        val save = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.action)
        assertEquals("application/pdf", save.intent.type)
        assertTrue(save.intent.getStringExtra(Intent.EXTRA_TITLE)!!.startsWith(title))
        val where = Uri.parse("content://documents/report.pdf")
        val out = ByteArrayOutputStream()
        shadowOf(a.contentResolver).registerOutputStream(where, out)
        shadowOf(a).receiveResult(save.intent, Activity.RESULT_OK, Intent().setData(where))
        idle()
        assertEquals("Report Generated", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        return PdfTextExtractor(PdfReader(out.toByteArray())).getTextFromPage(1)
    }
}
