/*
 * Drives the bird screens of MainActivity end to end under Robolectric: each test signs a new
 * account in through StartSteps and then clicks real views. Helpers read state from three places
 * that the tests compare: the activity's MainActivityViewModel, the Room database through raceDao
 * or raw queries, and the account's Firestore documents under User/{uid}. Saves, syncs and list
 * diffs finish asynchronously, so most checks go through StartSteps.idleUntil, which keeps idling
 * until a condition holds. The field main is set only by start, so every test calls start first
 * and every helper depends on it.
 */
package com.dranolix.loftmanager

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PigeonListAdapter2
import app.common.callbacks.ParentSelectionFragment
import app.databinding.EditClubBinding
import app.databinding.TormeNixBinding
import app.tormenix.ui.delete.TormeNixFragment
import app.viewmodel.MainActivityViewModel
import com.dranolix.loftmanager.database.LocalDatabase
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.TormeNixModel
import com.dranolix.loftmanager.ui.ixteNo.IxteNoFragment
import com.dranolix.loftmanager.ui.ixteNo.extras.imageFullScreen.ImageFullScreenFragment
import com.dranolix.loftmanager.ui.ixteNo.extras.tree.TreeFragment
import com.dranolix.loftmanager.ui.myPigeons.MyPigeonFragment
import com.dranolix.loftmanager.ui.pedigreeBird.SelectPigeonForPedigreeFragment
import com.dranolix.loftmanager.ui.pedigreeNotes.PedigreeNotesFragment
import com.google.android.material.card.MaterialCardView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Date

/** The bird jobs of the loft, each reached from My Pigeons or the drawer as a user reaches it. */
@RunWith(RobolectricTestRunner::class)
class BirdsTest {
    /**
     * Set by start; every helper reaches the view model, navigation and views through it, so
     * calling one before start throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /**
     * Runs the login flow with the given address, enters the name Ann and keeps the resulting
     * activity. The final wait matters because later helpers read vm().birdInfos and
     * vm().userModel with !!, which would throw if the account or bird list had not loaded yet.
     */
    private fun start(email: String) {
        val login = StartSteps.launch()
        StartSteps.signIn(login, email)
        main = StartSteps.main(StartSteps.enterName(login, "Ann"))
        StartSteps.idleUntil("the account and the bird list") { vm().userModel.value != null && vm().birdInfos.value != null }
    }

    /**
     * Runs every task queued on the main looper, so clicks that post work or navigate take effect
     * before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun vm() = ViewModelProvider(main)[MainActivityViewModel::class.java]
    private fun uid() = FirebaseAuth.getInstance().uid!!
    private fun dao() = LocalDatabase.getInstance(main).raceDao()
    /**
     * The fragment the navigation host shows now, taken as the primary navigation fragment of the
     * host's child manager; casts on it fail when a test expects another destination.
     */
    private fun screen(): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    private fun destination() = main.findNavController(R.id.nav_host_fragment).currentDestination!!.id
    /**
     * Null when no loaded bird has that ring, which the removal waits rely on; throws if the bird
     * list itself is still null.
     */
    private fun bird(ring: String): BirdInfo? = vm().birdInfos.value!!.find { it.ringNo == ring }
    private fun collection(name: String): CollectionReference =
        FirebaseFirestore.getInstance().collection("User").document(uid()).collection(name)
    /** A document of this account in the Firestore stand-in: User/{uid}/{collection}/{id}. */
    private fun cloud(name: String, id: String): Map<String, Any>? {
        // The get runs asynchronously, so the looper is idled until the task completes; data is
        // null for a document that does not exist, which the cascade test checks with assertNull.
        val task = collection(name).document(id).get()
        StartSteps.idleUntil("$name/$id") { task.isComplete }
        return task.result.data
    }
    /**
     * The latest alert dialog Robolectric has seen; tests read its message and press its buttons
     * to answer confirmations.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    private fun dialogMessage() = shadowOf(dialog()).message.toString()
    /**
     * Bottom sheets such as the race sheet and the parent picker are found by the tag "dialog" in
     * the activity's fragment manager.
     */
    private fun sheet(): Fragment = main.supportFragmentManager.findFragmentByTag("dialog")!!
    /**
     * Runs a toolbar menu action by id as if it were tapped, then idles so the action's navigation
     * or started intent is in place.
     */
    private fun menu(id: Int) {
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        idle()
    }
    /**
     * runBlocking is needed because the DAO call suspends; these rows come from Room, not from the
     * cloud.
     */
    private fun historyRows(birdId: String) = runBlocking { dao().getTormeNixForBird(birdId) }

    /** The card of a ring number in a bird list, laid out as on screen. */
    private fun card(list: RecyclerView, ring: String): MaterialCardView {
        var card: MaterialCardView? = null
        StartSteps.idleUntil("the card of $ring") {
            // RecyclerView attaches no children until measured and laid out, so each attempt lays
            // the list out at exactly 1080 by 4000 pixels, maps each attached child to its
            // PigeonViewHolder and picks the one whose name text equals the ring. A card below the
            // first 4000 pixels is never attached, and the wait then fails.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 4000)
            card = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as PigeonListAdapter2.PigeonViewHolder }
                .firstOrNull { it.binding.itemPigeonName.text == ring }?.binding?.itemPigeonCardView
            card != null
        }
        return card!!
    }
    /**
     * Ring numbers of the adapter's current list on My Pigeons; the cast fails if another screen
     * is shown.
     */
    private fun shownRings() = ((screen() as MyPigeonFragment).binding.myPigeonRecycleView.adapter as PigeonListAdapter2).currentList.map { it.ringNo }
    /** The rings My Pigeons lists, once its list has taken the latest change (its diff runs in the background). */
    private fun assertShown(rings: List<String>, what: String = "") {
        // If the wait times out, its AssertionError is replaced by assertEquals, so the failure
        // names the expected and actual rings, prefixed by what (the search query in the list
        // test).
        try { StartSteps.idleUntil("the list") { shownRings() == rings } } catch (e: AssertionError) { assertEquals(what, rings, shownRings()) }
    }

    /** My Pigeons' add button, then the form: ring, colour, type and sex typed in; returns the form. */
    private fun openNewBird(ring: String, sex: String = "Male ♂"): IxteNoFragment {
        (screen() as MyPigeonFragment).binding.myPigeonIxteNo.performClick()
        idle()
        val form = screen() as IxteNoFragment
        // The dropdown fields get setText with false so the autocomplete filter does not run and
        // no suggestion popup opens; the year and loft fields keep what the form puts in them.
        form.binding.ixteNoRingId.setText(ring)
        form.binding.ixteNoColor.setText("Blue Bar", false)
        form.binding.ixteNoPigeonType.setText("Racer")
        form.binding.ixteNoSex.setText(sex, false)
        return form
    }

    private fun save(form: IxteNoFragment) {
        // Only taps save; whether a field error, a dialog or navigation follows is checked by the
        // caller.
        form.binding.ixteNoSavePigeon.performClick()
        idle()
    }

    private fun saved(ring: String): BirdInfo {
        // Waits for both the bird in the view model's list and the return to My Pigeons, so the
        // caller gets a bird whose save has finished the whole flow.
        StartSteps.idleUntil("$ring saved") { bird(ring) != null && destination() == R.id.nav_my_pigeon }
        return bird(ring)!!
    }

    /**
     * also runs the save before saved starts waiting, so addBird("BE-1") fills the form, saves it
     * and returns the stored BE-1.
     */
    private fun addBird(ring: String, sex: String = "Male ♂") = saved(ring.also { save(openNewBird(it, sex)) })

    /** Taps a bird on My Pigeons: its screen opens read-only. */
    private fun openBird(ring: String): IxteNoFragment {
        // A plain tap on a card opens the bird read-only, as viewThenEditABird checks.
        card((screen() as MyPigeonFragment).binding.myPigeonRecycleView, ring).performClick()
        idle()
        return screen() as IxteNoFragment
    }

    /** The picker's answer: a picture file handed back for the form's request. */
    private fun pickPicture(form: IxteNoFragment): Uri {
        form.binding.ixteNoImage.performClick()
        // The image tap must have started a GET_CONTENT request; the answer is delivered for that
        // same intent with a three-byte file written to the cache directory, so the form receives
        // the uri of a real local file.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val file = File(main.cacheDir, "bird.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        idle()
        return Uri.fromFile(file)
    }

    /** The race/training sheet of the form: distance and minutes typed in, then OK. */
    private fun addRace(form: IxteNoFragment, distance: String, minutes: String) {
        form.binding.ixteNoTormeNixAdd.performClick()
        idle()
        // The sheet's layout uses data binding, so its binding is fetched from the sheet's root
        // view.
        val binding = DataBindingUtil.getBinding<TormeNixBinding>(sheet().view!!)!!
        binding.tormeNixDistance.setText(distance)
        binding.tormeNixTimeTaken.setText(minutes)
        binding.tormeNixOk.performClick()
        idle()
    }

    /** A bird written by another device of the account; the sync listener brings it into Room. */
    private fun cloudBird(bird: BirdInfo) {
        // Written straight to the account's Birds collection under the bird's idRef, as another
        // device would write it; the wait ends once the sync listener has brought it into the view
        // model's list.
        collection("Birds").document(bird.idRef).set(bird)
        StartSteps.idleUntil("${bird.ringNo} synced") { bird(bird.ringNo) != null }
    }

    @Test
    fun addBirdSavesToCloudAndRoomAndShowsItInTheList() {
        // openNewBird types no loft name, so the My Loft checked below comes from the form itself;
        // the sex label Male ♂ is stored as BirdInfo.SEX_MALE.
        start("add@example.com")
        val saved = addBird("BE-2024-1")
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        assertEquals(BirdInfo.SEX_MALE, saved.sex)
        assertEquals("Blue Bar", saved.color)
        assertEquals("My Loft", saved.loftName)
        assertEquals("BE-2024-1", cloud("Birds", saved.idRef)!!["ringNo"])
        assertShown(listOf("BE-2024-1"))
    }

    @Test
    fun saveChecksYearRingColourTypeLoftInOrderThenThePairCount() {
        start("order@example.com")
        // Ring, year and colour start empty, yet the first save flags only the year and leaves the
        // ring error null: the form stops at the first failing field. Each later save mends one
        // field and expects the next error in the order year, ring, colour, type, loft.
        val form = openNewBird("")
        form.binding.ixteNoYear.setText("", false)
        form.binding.ixteNoColor.setText("", false)
        save(form)
        assertEquals("Empty", form.binding.ixteNoYear.error)
        assertNull(form.binding.ixteNoRingId.error)
        form.binding.ixteNoYear.setText("2024", false)
        save(form)
        assertEquals("Empty", form.binding.ixteNoRingId.error)
        assertNull(form.binding.ixteNoColor.error)
        form.binding.ixteNoRingId.setText("BE-1")
        save(form)
        assertEquals("Empty", form.binding.ixteNoColor.error)
        form.binding.ixteNoColor.setText("Mealy", false)
        form.binding.ixteNoPigeonType.setText("")
        save(form)
        assertEquals("Empty", form.binding.ixteNoPigeonType.error)
        form.binding.ixteNoPigeonType.setText("Racer")
        form.binding.ixteNoLoftName.setText("")
        save(form)
        assertEquals("Empty", form.binding.ixteNoLoftName.error)
        form.binding.ixteNoLoftName.setText("My Loft")
        // A non-numeric pair count such as abc is refused with the same message as an out-of-range
        // one.
        form.binding.ixteNoPairCount.setText("abc")
        save(form)
        assertEquals("Number should be less than 1000", form.binding.ixteNoPairCountLay.error)
        // After all the refusals the form is still open and neither the view model nor the cloud
        // Birds collection holds any bird.
        assertEquals(R.id.ixteNoFragment, destination())
        assertEquals(emptyList<BirdInfo>(), vm().birdInfos.value)
        assertTrue(collection("Birds").get().also { t -> StartSteps.idleUntil("birds") { t.isComplete } }.result.size() == 0)
    }

    @Test
    fun birdLimitOfTheTrialRefusesTheThirdBird() {
        start("limit@example.com")
        // Two birds fit the trial account; the third save shows the limit dialog instead, and its
        // negative button starts an activity for the contact page.
        addBird("BE-1")
        addBird("BE-2")
        save(openNewBird("BE-3"))
        assertEquals("You have exceeded max pigeon limit. Contact owner to add more pigeons", dialogMessage())
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals("https://loftmanager.example/contact", shadowOf(main).nextStartedActivity.dataString)
        assertEquals(2, vm().birdInfos.value!!.size)
        assertEquals(R.id.ixteNoFragment, destination())
    }

    @Test
    fun expiredAccountRefusesTheSave() {
        start("expired@example.com")
        // endTime is set one second in the past; the wait lets the account listener update the
        // view model until isSubscriptionValid turns false before the save is tried.
        FirebaseFirestore.getInstance().collection("User").document(uid()).update("endTime", Date(System.currentTimeMillis() - 1000))
        StartSteps.idleUntil("the account to expire") { !vm().isSubscriptionValid() }
        save(openNewBird("BE-1"))
        assertEquals("Account not active", dialogMessage())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("https://loftmanager.example/contact", shadowOf(main).nextStartedActivity.dataString)
        assertEquals(emptyList<BirdInfo>(), vm().birdInfos.value)
    }

    @Test
    fun listChipsSearchAndCardColours() {
        start("list@example.com")
        // Four birds, one per status, with notes, colour, type, sex and pair numbers chosen so
        // that each search query below matches a known set of them.
        cloudBird(BirdInfo("a", "BE-100", notes = "fast", status = BirdInfo.STATUS_ALIVE, pairNumber = 3))
        cloudBird(BirdInfo("b", "NL-200", color = "Mealy", sex = BirdInfo.SEX_FEMALE, status = BirdInfo.STATUS_DEAD))
        cloudBird(BirdInfo("c", "XP3-300", type = "Show", status = BirdInfo.STATUS_SOLD, pairNumber = 12))
        cloudBird(BirdInfo("d", "DE-400", status = BirdInfo.STATUS_MISSING))
        idle()
        // The birds were written as BE-100, NL-200, XP3-300, DE-400 but are shown in ring order.
        assertShown(listOf("BE-100", "DE-400", "NL-200", "XP3-300"))
        val list = screen() as MyPigeonFragment

        // the filter item shows the chips; each chip keeps one status, "all" every bird
        assertEquals(View.GONE, list.binding.chipGroupScroll.visibility)
        // The filter menu item makes the chip row visible; each chip check re-filters the list,
        // and assertShown waits for the background diff.
        menu(R.id.my_pigeon_filter_menu_item)
        assertEquals(View.VISIBLE, list.binding.chipGroupScroll.visibility)
        for ((chip, rings) in listOf(R.id.status_filter_alive to listOf("BE-100"), R.id.status_filter_dead to listOf("NL-200"),
                R.id.status_filter_sold to listOf("XP3-300"), R.id.status_filter_missing to listOf("DE-400"),
                R.id.status_filter_all to listOf("BE-100", "DE-400", "NL-200", "XP3-300"))) {
            list.binding.chipGroup.check(chip)
            assertShown(rings)
        }

        // search: ring, notes, colour or type contain the text (any case), or the pair number equals it;
        // "P<digits>" matches the pair number only
        val search = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.my_pigeon_search_menu_item).actionView as SearchView
        // Worked cases: be-1 finds BE-100 by ring ignoring case, FAST the notes, mealy the colour,
        // show the type, 12 the pair number of XP3-300. P3 is read as pair number 3, so it finds
        // BE-100 and not XP3-300 although that ring contains P3; P3- is not P plus digits and
        // matches XP3-300's ring as text. The empty query shows all four again.
        for ((query, rings) in listOf("be-1" to listOf("BE-100"), "FAST" to listOf("BE-100"), "mealy" to listOf("NL-200"),
                "show" to listOf("XP3-300"), "12" to listOf("XP3-300"), "P3" to listOf("BE-100"), "P3-" to listOf("XP3-300"),
                "" to listOf("BE-100", "DE-400", "NL-200", "XP3-300"))) {
            // With false the query is not submitted; the list follows the text change alone.
            search.setQuery(query, false)
            assertShown(rings, query)
        }

        // cards: female colour for sex 1, male colour otherwise
        val adapter = list.binding.myPigeonRecycleView.adapter as PigeonListAdapter2
        // The holder is created and bound by hand, outside the layout; with the full list back,
        // position 2 is NL-200, the female, and position 0 is BE-100, whose default sex gives the
        // male colour.
        val holder = adapter.createViewHolder(list.binding.myPigeonRecycleView, 0) as PigeonListAdapter2.PigeonViewHolder
        adapter.bindViewHolder(holder, 2)
        assertEquals(main.getColor(R.color.color_female), (holder.binding.itemLayout.background as android.graphics.drawable.ColorDrawable).color)
        adapter.bindViewHolder(holder, 0)
        assertEquals(main.getColor(R.color.color_male), (holder.binding.itemLayout.background as android.graphics.drawable.ColorDrawable).color)
    }

    @Test
    fun deleteSelectedBirdsFromTheList() {
        start("select@example.com")
        addBird("BE-1")
        val second = addBird("BE-2")
        val list = (screen() as MyPigeonFragment).binding.myPigeonRecycleView
        // The long click starts selection mode, which makes pigeon_delete reachable among the
        // activity's views; Yes in the confirmation removes the selected BE-2 only.
        card(list, "BE-2").performLongClick()
        idle()
        main.findViewById<View>(R.id.pigeon_delete).performClick()
        assertEquals("Do you want to delete this Pigeon Data?", dialogMessage())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        StartSteps.idleUntil("BE-2 removed") { bird("BE-2") == null }
        // The bird's cloud document is kept with an emptied idRef rather than removed, while Room
        // and the list lose the bird.
        assertEquals("", cloud("Birds", second.idRef)!!["idRef"])
        assertShown(listOf("BE-1"))
    }

    @Test
    fun viewThenEditABird() {
        start("edit@example.com")
        addBird("BE-1")
        val form = openBird("BE-1")
        assertEquals("BE-1", form.binding.ixteNoRingId.text.toString())
        assertEquals("Male ♂", form.binding.ixteNoSex.text.toString())
        // Read-only mode: the ring field is disabled and save is invisible until the edit button
        // is pressed.
        assertFalse(form.binding.ixteNoRingIdLay.isEnabled)
        assertEquals(View.INVISIBLE, form.binding.ixteNoSavePigeon.visibility)
        form.binding.ixteNoEditFab.performClick()
        idle()
        assertTrue(form.binding.ixteNoRingIdLay.isEnabled)
        form.binding.ixteNoNotes.setText("winner")
        save(form)
        StartSteps.idleUntil("the edit saved") { bird("BE-1")!!.notes == "winner" }
        assertEquals("winner", cloud("Birds", bird("BE-1")!!.idRef)!!["notes"])
        // The edit rewrote the same bird; a count of one shows that no second bird was made.
        assertEquals(1, vm().birdInfos.value!!.size)

        // the bird's screen shared as a picture with its text
        openBird("BE-1")
        // share_screen starts a chooser wrapping an intent whose text is Check Out My Pigeon; the
        // shared picture itself is not checked.
        menu(R.id.share_screen)
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("Check Out My Pigeon", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun aRaceRecordFromARaceOpensTheRace() {
        start("viewrace@example.com")
        cloudBird(BirdInfo("y", "BE-Y"))
        // Two race records for bird y: r1 names race-1, which exists in the top-level Races
        // collection, and r2 names a race id that has no document there.
        collection("TormeNix").document("r1").set(TormeNixModel("r1", "y", 5L, 10.0, 5.0, 2000.0, fromApp = true, raceID = "race-1"))
        collection("TormeNix").document("r2").set(TormeNixModel("r2", "y", 6L, 10.0, 5.0, 2000.0, fromApp = true, raceID = "gone"))
        FirebaseFirestore.getInstance().collection("Races").document("race-1").set(mapOf("idRef" to "race-1"))
        StartSteps.idleUntil("the race rows") { historyRows("y").size == 2 }
        val form = openBird("BE-Y")
        StartSteps.idleUntil("the rows on the bird's screen") { form.binding.ixteNoTormeNixRecycle.adapter!!.itemCount == 2 }
        // measure(0, 0) passes UNSPECIFIED specs and layout then attaches the rows so their
        // holders exist; the test expects r1 in the first row.
        val rows = form.binding.ixteNoTormeNixRecycle.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        val holder = { i: Int -> rows.getChildViewHolder(rows.getChildAt(i)) as app.adapters.TormeNixAdapter.TormeNixViewHolder }
        assertEquals(View.VISIBLE, holder(0).binding.viewRace.visibility)
        holder(0).binding.viewRace.performClick()
        // Opening a race waits on a lookup, so the test idles until an activity start is queued;
        // it must be the DorvoFen activity carrying the RaceModel of race-1, while the missing
        // race ends in a dialog instead.
        StartSteps.idleUntil("the race screen") { shadowOf(main).peekNextStartedActivity() != null }
        val race = shadowOf(main).nextStartedActivity
        assertEquals("com.dranolix.loftmanager.ui.dorvoFen.DorvoFen", race.component!!.className)
        assertEquals("race-1", race.getParcelableExtra<com.dranolix.loftmanager.model.races.RaceModel>("raceModel")!!.idRef)
        holder(1).binding.viewRace.performClick()
        StartSteps.idleUntil("the answer") { dialogMessage() == "Race not available" }
    }

    @Test
    fun raceRecordAddedEditedAndDeletedWithTheBird() {
        start("race@example.com")
        val form = openNewBird("BE-1")
        form.binding.ixteNoTormeNixAdd.performClick()
        idle()
        val race = sheet() as TormeNixFragment
        val sheetBinding = DataBindingUtil.getBinding<TormeNixBinding>(race.view!!)!!
        // Distance 30 with 0 minutes is refused with an error on the time field and OK disabled;
        // 25 minutes shows a velocity of 1200.0, which equals 30 / 25 × 1000, and enables OK.
        sheetBinding.tormeNixDistance.setText("30")
        sheetBinding.tormeNixTimeTaken.setText("0")
        assertEquals("Zero not allowed", sheetBinding.tormeNixTimeTaken.error)
        assertFalse(sheetBinding.tormeNixOk.isEnabled)
        sheetBinding.tormeNixTimeTaken.setText("25")
        assertEquals("1200.0", sheetBinding.tormeNixVelocity.text.toString())
        assertTrue(sheetBinding.tormeNixOk.isEnabled)
        sheetBinding.tormeNixOk.performClick()
        idle()
        // The record is held only in the form's list at this point; Room and the cloud get it when
        // the bird is saved, as the wait below shows.
        assertEquals(1, form.binding.ixteNoTormeNixRecycle.adapter!!.itemCount)
        save(form)
        val bird = saved("BE-1")
        StartSteps.idleUntil("the race row") { historyRows(bird.idRef).size == 1 }
        val row = historyRows(bird.idRef)[0]
        assertEquals(1200.0, row.velocity, 0.0)
        // The cloud document stores distance as the Double 30.0.
        assertEquals(30.0, cloud("TormeNix", row.id)!!["distance"])

        // the bird's screen lists the row; in edit mode a tap opens it editable, Delete asks, Yes removes it
        val again = openBird("BE-1")
        StartSteps.idleUntil("the row on the bird's screen") { again.binding.ixteNoTormeNixRecycle.adapter!!.itemCount == 1 }
        // Rows open as editable only in edit mode, so the edit button is pressed before the tap on
        // the row.
        again.binding.ixteNoEditFab.performClick()
        idle()
        val rowView = again.binding.ixteNoTormeNixRecycle.let { it.measure(0, 0); it.layout(0, 0, 1080, 2000); it.getChildAt(0) }
        rowView.performClick()
        idle()
        val edit = DataBindingUtil.getBinding<TormeNixBinding>(sheet().view!!)!!
        assertEquals(View.VISIBLE, edit.tormeNixDelete.visibility)
        edit.tormeNixDelete.performClick()
        assertEquals("Do you want to delete this race/training history?", dialogMessage())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // Deleting empties the form's list at once and shows the empty text, but Room keeps the
        // row until the bird is saved again; the cloud document is then kept with its id emptied.
        assertEquals(View.VISIBLE, again.binding.ixteNoTormeNixNullText.visibility)
        save(again)
        StartSteps.idleUntil("the row deleted") { historyRows(bird.idRef).isEmpty() }
        StartSteps.idleUntil("the row's tombstone") { cloud("TormeNix", row.id)!!["id"] == "" }
    }

    @Test
    fun pictureShownFullScreenBeforeAndAfterTheSave() {
        start("picture@example.com")
        val form = openNewBird("BE-1")
        // Before the save the full-screen viewer gets the picked uri as imageUri and no imageLink;
        // after the save the bird's pic is a file uri of an existing file and is passed as
        // imageLink instead.
        val picked = pickPicture(form)
        form.binding.ixteNoImage.performClick()
        idle()
        assertTrue(screen() is ImageFullScreenFragment)
        assertEquals(picked.toString(), screen().requireArguments().getString("imageUri"))
        assertNull(screen().requireArguments().getString("imageLink"))
        // navigateUp returns to the same form, so the save below still has the typed fields and
        // the picked picture.
        main.findNavController(R.id.nav_host_fragment).navigateUp()
        idle()
        save(screen() as IxteNoFragment)
        val bird = saved("BE-1")
        assertTrue(bird.pic.startsWith("file:"))
        assertTrue(File(Uri.parse(bird.pic).path!!).exists())
        openBird("BE-1").binding.ixteNoImage.performClick()
        idle()
        assertEquals(bird.pic, screen().requireArguments().getString("imageLink"))
    }

    @Test
    fun parentPickerOffersBirdsOfTheSexAndFreeText() {
        start("parents@example.com")
        val father = addBird("BE-F")
        addBird("BE-H", "Female ♀")
        // 2 birds is the trial's limit: the account is a paid one from here
        FirebaseFirestore.getInstance().collection("User").document(uid()).update("nosBirds", 10)
        // The form reads the limit from the view model, so the wait must see nosBirds 10 there
        // before the third bird is started.
        StartSteps.idleUntil("the new limit") { vm().userModel.value!!.nosBirds == 10 }
        val form = openNewBird("BE-Y", "Young ⚥")
        form.binding.ixteNoAddFather.performClick()
        idle()
        val picker = sheet() as ParentSelectionFragment
        // Only male birds are offered for the father slot, so the hen BE-H is left out.
        assertEquals(listOf("BE-F"), (picker.binding.parSelNameRecycle.adapter as PigeonListAdapter2).currentList.map { it.ringNo })
        card(picker.binding.parSelNameRecycle, "BE-F").performClick()
        idle()
        // A chosen parent shows as two spaces, the sex sign, two spaces and the ring or typed
        // name.
        assertEquals("  ♂  BE-F", form.binding.ixteNoFatherName.text.toString())
        form.binding.ixteNoAddMother.performClick()
        idle()
        val picker2 = sheet() as ParentSelectionFragment
        // The manual OK button is hidden while the free-text field is empty; the typed name is
        // then taken as the mother.
        assertEquals(View.GONE, picker2.binding.parSelNameManualOk.visibility)
        picker2.binding.parSelNameManual.setText("Hen of Tom")
        picker2.binding.parSelNameManualOk.performClick()
        idle()
        assertEquals("  ♀  Hen of Tom", form.binding.ixteNoMotherName.text.toString())
        save(form)
        val young = saved("BE-Y")
        // A picked bird is stored as its idRef with PAR_BY_REF, free text as written with
        // PAR_BY_NAME.
        assertEquals(listOf(father.idRef, BirdInfo.PAR_BY_REF, "Hen of Tom", BirdInfo.PAR_BY_NAME), listOf(young.f, young.fType, young.m, young.mType))
    }

    @Test
    fun deleteFromTheBirdScreenCascades() {
        start("cascade@example.com")
        // the parent: a picture and a race record
        val form = openNewBird("BE-P")
        // The parent gets a picture and a race record so the delete has a file and a TormeNix row
        // to remove.
        pickPicture(form)
        addRace(form, "30", "25")
        save(form)
        val parent = saved("BE-P")
        StartSteps.idleUntil("the race row") { historyRows(parent.idRef).size == 1 }
        val raceId = historyRows(parent.idRef)[0].id
        // a treatment recorded on another device of the account
        collection("Birds").document(parent.idRef).update(mapOf("treatmentHistory" to
            "[{\"id\":\"t1\",\"birdId\":\"${parent.idRef}\",\"date\":1,\"diseaseName\":\"Canker\",\"treatment\":\"\",\"notes\":\"\"}]",
            "uptime" to com.google.firebase.firestore.FieldValue.serverTimestamp()))
        // The treatment arrives as a JSON array held in a string field of the bird document, sent
        // with a server timestamp in uptime; the sync turns it into one DiseaseTable row.
        StartSteps.idleUntil("the treatment row") { diseaseRows(parent.idRef) == 1 }
        // a child that links it as father
        val child = openNewBird("BE-C", "Young ⚥")
        // The child links BE-P by idRef through the father picker, which the assertion after the
        // save confirms.
        child.binding.ixteNoAddFather.performClick()
        idle()
        card((sheet() as ParentSelectionFragment).binding.parSelNameRecycle, "BE-P").performClick()
        idle()
        save(child)
        assertEquals(parent.idRef, saved("BE-C").f)

        // Deleting from the bird's own screen asks for confirmation and then returns to My
        // Pigeons.
        openBird("BE-P")
        menu(R.id.pigeon_delete)
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both changes are waited on together because the child is rewritten as part of the same
        // delete.
        StartSteps.idleUntil("BE-P removed and BE-C relinked") { bird("BE-P") == null && bird("BE-C")!!.fType == 0 }
        assertEquals(R.id.nav_my_pigeon, destination())
        // After the delete the bird's cloud document stays with an emptied idRef, the picture file
        // is gone, the race document is removed outright, the local race and treatment rows are
        // gone, and the child's father holds the ring BE-P with type 0 in Room and in the cloud
        // field ftype.
        assertEquals("", cloud("Birds", parent.idRef)!!["idRef"])
        assertFalse(File(Uri.parse(parent.pic).path!!).exists())
        assertNull(cloud("TormeNix", raceId))
        assertEquals(emptyList<TormeNixModel>(), historyRows(parent.idRef))
        assertEquals(0, diseaseRows(parent.idRef))
        assertEquals("BE-P", bird("BE-C")!!.f)
        assertEquals(0L, cloud("Birds", bird("BE-C")!!.idRef)!!["ftype"])
    }

    /**
     * Counts the bird's DiseaseTable rows with a raw query on the Room database; use closes the
     * cursor.
     */
    private fun diseaseRows(birdId: String): Int =
        LocalDatabase.getInstance(main).query("SELECT COUNT(*) FROM DiseaseTable WHERE birdId = ?", arrayOf(birdId)).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun pedigreeLooksUpLinkedParentsAndShowsFreeTextOnes() {
        start("lookup@example.com")
        // Three generations: BE-F links BE-GF by ref and names his mother as free text, while
        // BE-Y's mother link points at an id that matches no bird.
        cloudBird(BirdInfo("gf", "BE-GF"))
        cloudBird(BirdInfo("f", "BE-F", f = "gf", fType = BirdInfo.PAR_BY_REF, m = "Old Hen", mType = BirdInfo.PAR_BY_NAME))
        cloudBird(BirdInfo("y", "BE-Y", f = "f", fType = BirdInfo.PAR_BY_REF, m = "gone", mType = BirdInfo.PAR_BY_REF))
        // the bird's screen: the linked father by his ring, the unknown link leaves the mother slot empty
        val form = openBird("BE-Y")
        // The father shows by ring; the unknown mother link leaves her slot with its Add Mother
        // placeholder.
        assertEquals("  ♂  BE-F", form.binding.ixteNoFatherName.text.toString())
        assertEquals("  ♀  Add Mother", form.binding.ixteNoMotherName.text.toString())
        // the tree: linked birds by ring, free text as written, an unknown link "Not Found", nothing "Not Selected"
        form.binding.ixteNoTreeFab.performClick()
        idle()
        val tree = screen() as TreeFragment
        // Slot order is the bird, father, mother, father's father, father's mother, mother's
        // father, mother's mother: the unknown mother gives Not Found, and her missing parents
        // give Not Selected.
        assertEquals(listOf("BE-Y", "BE-F", "Not Found", "BE-GF", "Old Hen", "Not Selected", "Not Selected"),
            listOf(tree.binding.hero, tree.binding.father).map { it.itemPigeonName.text.toString() } +
                listOf(tree.binding.mother.itemPigeonName, tree.binding.fatherFather.itemPigeonName, tree.binding.fatherMother.itemPigeonName,
                    tree.binding.motherFather.itemPigeonName, tree.binding.motherMother.itemPigeonName).map { it.text.toString() })
    }

    @Test
    fun treeRerootsOnATappedAncestor() {
        start("tree@example.com")
        cloudBird(BirdInfo("f", "BE-F", sex = BirdInfo.SEX_MALE))
        // The tree takes its header from the root bird's loft name and ring, and colours the root
        // card by the bird's sex.
        cloudBird(BirdInfo("y", "BE-Y", sex = BirdInfo.SEX_FEMALE, f = "f", fType = BirdInfo.PAR_BY_REF, loftName = "Top Loft"))
        openBird("BE-Y").binding.ixteNoTreeFab.performClick()
        idle()
        val tree = screen() as TreeFragment
        assertEquals("Top Loft", tree.binding.loftName.text.toString())
        assertEquals("Parents of BE-Y", tree.binding.birdName.text.toString())
        assertEquals(main.getColor(R.color.color_female), (tree.binding.hero.itemPigeonLayout.background as android.graphics.drawable.ColorDrawable).color)
        // Tapping an ancestor navigates to the tree again for that bird, so the destination stays
        // treeFragment and BE-F, which has no father, shows Not Selected.
        tree.binding.father.itemPigeonCardView.performClick()
        idle()
        val rerooted = screen() as TreeFragment
        menu(R.id.share_screen)
        assertEquals("Check Out my pedigree", shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals(R.id.treeFragment, destination())
        assertEquals("Parents of BE-F", rerooted.binding.birdName.text.toString())
        assertEquals("Not Selected", rerooted.binding.father.itemPigeonName.text.toString())
    }

    @Test
    fun j8j9PickABirdForThePedigreeAndKeepItsNotes() {
        start("notes@example.com")
        cloudBird(BirdInfo("y", "BE-Y"))
        // The drawer item nav_tree opens a bird picker laid out like My Pigeons but with the add
        // button hidden.
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_tree, 0)
        idle()
        val pick = screen() as SelectPigeonForPedigreeFragment
        assertEquals(View.GONE, pick.binding.myPigeonIxteNo.visibility)
        card(pick.binding.myPigeonRecycleView, "BE-Y").performClick()
        idle()
        val tree = screen() as TreeFragment
        assertEquals("Parents of BE-Y", tree.binding.birdName.text.toString())
        // The notes table stays hidden while the bird has no notes.
        assertEquals(View.GONE, tree.binding.notesTable.visibility)

        // add a note
        tree.binding.addNotes.performClick()
        idle()
        val notes = screen() as PedigreeNotesFragment
        val form = DataBindingUtil.getBinding<EditClubBinding>(notes.view!!)!!
        assertEquals(View.GONE, form.delete.visibility)
        form.clubName.setText("North Club")
        // The year dropdown is set without running its filter.
        form.year.setText("2023", false)
        form.prize.setText("1st")
        form.distance.setText("300")
        form.saveButton.performClick()
        idle()
        val back = screen() as TreeFragment
        // After the save the table has two children and the note's row is child 1, which the tap
        // below relies on.
        StartSteps.idleUntil("the notes row") { back.binding.tableLayout.childCount == 2 }
        val note = collection("PedNotes").get().also { t -> StartSteps.idleUntil("notes") { t.isComplete } }.result.documents.single().data!!
        // The note is stored in PedNotes with birdId y and numbers read back as Long; the prize
        // typed as 1st reads back as 0.
        assertEquals(listOf("y", 2023L, "North Club", 0L, 300L), listOf(note["birdId"], note["year"], note["clubName"], note["prize"], note["distance"]))

        // edit it: a tap on its row, then Delete
        back.binding.tableLayout.getChildAt(1).performClick()
        idle()
        val edit = DataBindingUtil.getBinding<EditClubBinding>(screen().view!!)!!
        assertEquals("North Club", edit.clubName.text.toString())
        // A note opened from its row shows Delete, which a new note hides; deleting removes the
        // cloud document and returns to the tree, whose empty table is hidden again.
        assertEquals(View.VISIBLE, edit.delete.visibility)
        edit.delete.performClick()
        idle()
        StartSteps.idleUntil("the notes table hidden") { (screen() as TreeFragment).binding.notesTable.visibility == View.GONE }
        assertTrue(collection("PedNotes").get().also { t -> StartSteps.idleUntil("notes") { t.isComplete } }.result.size() == 0)
    }

    @Test
    fun birdsAndRaceRecordsFromTheCloudReachTheLocalStore() {
        start("sync@example.com")
        cloudBird(BirdInfo("y", "BE-Y"))
        // A race record written in the cloud reaches Room for bird y without any screen being
        // opened.
        collection("TormeNix").document("r1").set(TormeNixModel("r1", "y", 5L, 10.0, 5.0, 2000.0))
        StartSteps.idleUntil("the race row") { historyRows("y").size == 1 }
        assertShown(listOf("BE-Y"))
        // a tombstone from another device removes the bird here
        collection("Birds").document("y").set(com.dranolix.loftmanager.model.DeleteModel())
        StartSteps.idleUntil("BE-Y removed") { bird("BE-Y") == null }
        assertShown(emptyList())
    }
}
