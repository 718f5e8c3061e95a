/*
 * Robolectric tests drive MainActivity through its drawer, toolbar and list rows to check pairs,
 * race and training history, treatments, notes and the velocity calculator. Each test signs in
 * with its own account through StartSteps and seeds records by writing documents under the user's
 * Firestore document. It then waits until the shared view model's lists show those records before
 * it touches a screen. Steps that post work to the main looper are followed by idle(), and
 * anything that rests on cloud or database round trips is polled with StartSteps.idleUntil.
 * Outcomes are checked on three sides: the views, the local database through raw COUNT queries,
 * and the cloud documents read back.
 */
package com.dranolix.loftmanager

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.adapters.BirdHistoryAdapter
import app.adapters.DiseaseAdapter
import app.adapters.NotesAdapter
import app.adapters.PairAdapter
import app.adapters.PigeonListAdapter2
import app.common.callbacks.ParentSelectionFragment
import app.viewmodel.MainActivityViewModel
import com.dranolix.loftmanager.database.LocalDatabase
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.DiseaseModel
import com.dranolix.loftmanager.model.NotesModel
import com.dranolix.loftmanager.model.PairModel
import com.dranolix.loftmanager.model.SPreference
import com.dranolix.loftmanager.model.TormeNixModel
import com.dranolix.loftmanager.model.parcelDisease
import com.dranolix.loftmanager.model.reParcelDisease
import com.dranolix.loftmanager.services.SetAllAlarmService
import com.dranolix.loftmanager.ui.addPair.AddPairFragment
import com.dranolix.loftmanager.ui.followUp.FollowUpFragment
import com.dranolix.loftmanager.ui.ixteNo.IxteNoFragment
import com.dranolix.loftmanager.ui.notes.NotesFragment
import com.dranolix.loftmanager.ui.selectBirdBottom.SelectBirdBottomFragment
import com.dranolix.loftmanager.ui.tormeNix.TormeNixMainFragment
import com.dranolix.loftmanager.ui.treatment.TreatmentFragment
import com.dranolix.loftmanager.ui.treatment.extras.addTreatment.AddDiseaseFragment
import com.dranolix.loftmanager.ui.velocityCalculator.VelocityCalculatorFragment
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.navigation.NavigationView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The loft record jobs besides the birds (pairs, race history, treatments, notes, velocity), reached from the drawer as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class LoftRecordsTest {
    /**
     * Reassigned when a test relaunches or recreates the activity, so helpers read it on every
     * call instead of keeping views from an older instance.
     */
    private lateinit var main: MainActivity
    /**
     * Kept from start() so a test can recreate the activity the way the system does on rotation.
     */
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * One day in milliseconds, 24·60·60·1000 = 86,400,000; tests build epoch times as multiples,
     * so 20 * day is twenty days after the epoch.
     */
    private val day = 24 * 60 * 60 * 1000L

    /**
     * Goes through login with StartSteps, signs in with the given account, and builds MainActivity
     * from the intent that enterName returns; setup() takes it through create, start and resume.
     * The final wait holds every test back until the account, the birds and the pairs have
     * arrived, because the helpers below dereference those values with !!.
     */
    private fun start(email: String) {
        val login = StartSteps.launch()
        StartSteps.signIn(login, email)
        controller = Robolectric.buildActivity(MainActivity::class.java, StartSteps.enterName(login, "Ann")).setup()
        main = controller.get()
        idle()
        StartSteps.idleUntil("the account and the lists") { vm().userModel.value != null && vm().birdInfos.value != null && vm().followUps.value != null }
    }

    /**
     * Robolectric runs queued main-looper work only when told to; idle() runs what is queued now,
     * so a click that navigates or posts must be followed by it before the result is read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Keyed to the activity, the provider returns the same view model instance the fragments use,
     * as long as main is the current activity.
     */
    private fun vm() = ViewModelProvider(main)[MainActivityViewModel::class.java]
    /**
     * The !! makes every cloud helper fail at once if no user is signed in.
     */
    private fun uid() = FirebaseAuth.getInstance().uid!!
    private fun dao() = LocalDatabase.getInstance(main).raceDao()
    /**
     * The primary navigation fragment of the nav host's child manager is the current destination's
     * fragment. sheet() instead takes the last fragment of a class, which is the most recently
     * added one when several are present.
     */
    private fun screen(): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    /** The dialog destination on top of the screen (bottom sheets of the graph). */
    private fun <T : Fragment> sheet(type: Class<T>): T =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance(type).last()
    /**
     * Destination ids are compared with the navigation graph's ids, for example R.id.nav_follow_up
     * for the pair list.
     */
    private fun destination() = main.findNavController(R.id.nav_host_fragment).currentDestination!!.id
    /**
     * performIdentifierAction runs the drawer item's action as a tap would, without opening the
     * drawer view.
     */
    private fun drawer(id: Int) {
        main.findViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(id, 0)
        idle()
    }
    /**
     * Same for the toolbar's options items, such as the delete item on the pair screen.
     */
    private fun menu(id: Int) {
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        idle()
    }
    /**
     * Every cloud record of a test sits under User/<uid>; collection(name) gives the
     * subcollection, such as Birds, Pairs or TormeNix.
     */
    private fun user(): DocumentReference = FirebaseFirestore.getInstance().collection("User").document(uid())
    private fun collection(name: String): CollectionReference = user().collection(name)
    /**
     * Reads one document and blocks on its Task. data is null when the document does not exist, so
     * callers that add !! expect it to exist; deleted records are read back as documents whose id
     * field was emptied.
     */
    private fun cloud(name: String, id: String): Map<String, Any>? {
        val task = collection(name).document(id).get()
        StartSteps.idleUntil("$name/$id") { task.isComplete }
        return task.result.data
    }
    /**
     * ShadowAlertDialog records the most recent android.app.AlertDialog that was shown, so tests
     * read it right after the action that opens it.
     */
    private fun dialog() = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    private fun dialogMessage() = shadowOf(dialog()).message.toString()
    /**
     * Presses the dialog's positive button, then idles so the work the answer posts runs before
     * the next check.
     */
    private fun yes() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }
    /**
     * Expected date texts use the dd/MM/yyyy pattern in the default locale and time zone of the
     * machine the tests run on.
     */
    private fun date(time: Long) = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date(time))
    /**
     * A COUNT(*) query returns a single row, so moving to the first row and reading column 0 gives
     * the count; the args bind to the ? marks in order, and use closes the cursor.
     */
    private fun count(sql: String, vararg args: String): Int =
        LocalDatabase.getInstance(main).query(sql, args).use { it.moveToFirst(); it.getInt(0) }
    /**
     * Sets endTime one second in the past on the user document, then waits until the view model
     * reports the subscription as invalid, so the next save meets the expired check and does not
     * race the update.
     */
    private fun expire() {
        user().update("endTime", Date(System.currentTimeMillis() - 1000))
        StartSteps.idleUntil("the account to expire") { !vm().isSubscriptionValid() }
    }
    /** The SetAllAlarmService starts MainActivity asked for so far, with the pair each was given. */
    private fun alarmStarts(): List<PairModel> = generateSequence { shadowOf(main).nextStartedService }
        .filter { it.component?.className == SetAllAlarmService::class.java.name }
        .map { it.getParcelableExtra<PairModel>("pairModel")!! }.toList()

    /** The pairs of the alarm service starts from here on, once there is one. */
    private fun awaitAlarmStarts(): List<PairModel> {
        // alarmStarts pulls the shadow's started services until none is left, keeps only
        // SetAllAlarmService starts and reads their "pairModel" extra; other services are consumed
        // and dropped. Each read therefore empties the queue, so the starts of every poll are
        // added up here. A test that calls alarmStarts once beforehand clears the earlier starts.
        val starts = mutableListOf<PairModel>()
        // The wait ends after the first poll that found at least one start; further starts in that
        // poll are kept too, which is why callers may apply distinct().
        StartSteps.idleUntil("the alarm service") { starts += alarmStarts(); starts.isNotEmpty() }
        return starts
    }

    /** The view holders of a list, laid out as on screen. */
    private fun <H> rows(list: RecyclerView, count: Int): List<H> {
        // The list is measured and laid out by hand, 1080 by 6000 pixels, on every poll, so its
        // children are bound to the current adapter data. Both the adapter's item count and the
        // child count must equal count, so a list that still shows old data or has not laid out
        // its rows keeps the wait going.
        StartSteps.idleUntil("$count rows") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 6000)
            list.adapter!!.itemCount == count && list.childCount == count
        }
        // The cast is unchecked: H must match the adapter's holder class, or the error comes only
        // where a holder is used.
        @Suppress("UNCHECKED_CAST")
        return (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) as H }
    }

    /**
     * Writes the bird to Birds under its idRef and waits until the app's listener brings it into
     * birdInfos, so the screens tested next can list it; the same object is returned so a test can
     * keep it.
     */
    private fun cloudBird(bird: BirdInfo): BirdInfo {
        collection("Birds").document(bird.idRef).set(bird)
        StartSteps.idleUntil("${bird.ringNo} synced") { vm().birdInfos.value!!.any { it.idRef == bird.idRef } }
        return bird
    }

    /**
     * Pairs surface in followUps as wrapped items whose pairModel carries the id, so the wait
     * matches on pairModel.idRef.
     */
    private fun cloudPair(pair: PairModel): PairModel {
        collection("Pairs").document(pair.idRef).set(pair)
        StartSteps.idleUntil("${pair.idRef} synced") { vm().followUps.value!!.any { it.pairModel.idRef == pair.idRef } }
        return pair
    }

    /**
     * Returns null once the pair has left the view model's list, which the delete waits rely on.
     */
    private fun pair(idRef: String): PairModel? = vm().followUps.value!!.find { it.pairModel.idRef == idRef }?.pairModel

    // ---- pairs

    private fun pairList() = screen() as FollowUpFragment
    /**
     * Reads the adapter's currentList, the data as submitted, so it reflects sorting and search
     * without any layout pass.
     */
    private fun shownPairs() = (pairList().binding.followUpRecycleView.adapter as PairAdapter).currentList.map { it.pairModel.idRef }
    private fun assertPairs(ids: List<String>, what: String = "") {
        // When idleUntil gives up it throws AssertionError, as caught here; the catch reruns the
        // comparison with assertEquals so the failure shows the expected and shown ids, labelled
        // with what (the query in the search loop).
        try { StartSteps.idleUntil("the pairs") { shownPairs() == ids } } catch (e: AssertionError) { assertEquals(what, ids, shownPairs()) }
    }
    /**
     * Holders of the pair cards in the follow-up list, laid out through rows().
     */
    private fun pairCards(count: Int) = rows<PairAdapter.PairViewHolder>(pairList().binding.followUpRecycleView, count)

    /** The pair list's add button: the empty pair form. */
    private fun openNewPair(): AddPairFragment {
        // Goes through the drawer first, so this works from any screen; the list's add button then
        // navigates to an empty form.
        drawer(R.id.nav_follow_up)
        pairList().binding.followUpAddPair.performClick()
        idle()
        return screen() as AddPairFragment
    }

    /** Nest number, type, loft and pair number typed into the pair form. */
    private fun fillPair(form: AddPairFragment, nest: String, pairNo: String) = form.binding.run {
        // The loft name is left at the form's default, which addAPairWithEveryField shows to be
        // "My Loft".
        addPairNestNo.setText(nest)
        addPairType.setText("Racer")
        addPairPairCount.setText(pairNo)
    }

    private fun savePair(form: AddPairFragment) {
        // addPairNosPairsButton is the form's save button; it runs the field checks in the order
        // that pairFormChecksItsFieldsInOrder walks through.
        form.binding.addPairNosPairsButton.performClick()
        idle()
    }

    /** The date picker the form opened: the day chosen and confirmed. */
    private fun pickDate(time: Long) {
        // The picker lives in the activity's fragment manager; the last one found is the one the
        // latest date button opened.
        val picker = main.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().last()
        // The calendar grid is not clicked. Reflection reads MaterialDatePicker's private
        // dateSelector field and calls its select(Long) with the epoch millis, so this helper
        // depends on that field name inside the Material library.
        val selector = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }.get(picker)
        selector.javaClass.getMethod("select", Long::class.javaPrimitiveType).invoke(selector, time)
        // The confirm button is what hands the selected day to the form.
        picker.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        idle()
    }

    /** A parent picked in the parent sheet the form opened: a listed bird by ring, or a typed name. */
    private fun pickParent(ring: String? = null, name: String? = null) {
        // The parent sheet is shown under the tag "dialog" in the activity's fragment manager.
        val picker = main.supportFragmentManager.findFragmentByTag("dialog") as ParentSelectionFragment
        // By ring, the sheet must list exactly one bird: in addAPairWithEveryField the father's
        // list shows only BE-F, the female BE-H being left out; single then throws if the ring
        // does not match.
        if (ring != null) {
            rows<PigeonListAdapter2.PigeonViewHolder>(picker.binding.parSelNameRecycle, 1)
                .single { it.binding.itemPigeonName.text == ring }.binding.itemPigeonCardView.performClick()
        } else {
            // A typed name is confirmed with OK and stored as the parent's text with type 0, as
            // the cloud check in addAPairWithEveryField shows.
            picker.binding.parSelNameManual.setText(name)
            picker.binding.parSelNameManualOk.performClick()
        }
        idle()
    }

    /**
     * Sorting of the pair list, the texts of its cards, the toolbar search rules, and the new-pair
     * form the add button opens.
     */
    @Test
    fun pairListOrderCardsSearchAndAddButton() {
        start("pairs@example.com")
        // A bird with the default sex shows as the father (♂) in the card, and BE-H, set female,
        // as the mother.
        cloudBird(BirdInfo("f", "BE-F"))
        cloudBird(BirdInfo("h", "BE-H", sex = BirdInfo.SEX_FEMALE))
        // p1's f and m are bird ids with type 1, so its card shows their rings; p2 stores plain
        // names with no types, and its card shows those texts.
        cloudPair(PairModel("p1", nestNo = 2, pairType = "Racer", f = "f", fType = 1, m = "h", mType = 1, pairNo = 3, firstEggDate = 20 * day))
        cloudPair(PairModel("p2", nestNo = 3, pairType = "Show", f = "Old cock", m = "Old hen", pairNo = 12, firstEggDate = 10 * day, notes = "quiet"))
        cloudPair(PairModel("p3", nestNo = 12, pairType = "Young", pairNo = 5, firstEggDate = null))
        drawer(R.id.nav_follow_up)

        // pairs without a first egg date first, then by that date
        assertPairs(listOf("p3", "p2", "p1"))
        val cards = pairCards(3).map { it.binding }
        assertEquals(listOf("Young", "Show", "Racer"), cards.map { it.nameText.text.toString() })
        // Card index 2 is p1 in that order.
        assertEquals("BE-F  ♂  -BE-H  ♀  ", cards[2].itemPairParentName.text.toString())
        assertEquals("Old cock  ♂  -Old hen  ♀  ", cards[1].itemPairParentName.text.toString())
        // Hatching is 17 days after the first egg here: p2's 10 days give 27 and p1's 20 days give
        // 37, while p3 without a date shows Not Set.
        assertEquals(listOf("Not Set", date(27 * day), date(37 * day)), cards.map { it.itemPairHatchDate.text.toString() })
        // The view named itemPairNestNo shows the pair numbers 5, 12, 3, and itemPairNestNoOri
        // shows the nest numbers 12, 3, 2.
        assertEquals(listOf("5", "12", "3"), cards.map { it.itemPairNestNo.text.toString() })
        assertEquals(listOf("12", "3", "2"), cards.map { it.itemPairNestNoOri.text.toString() })

        // search: texts contain (any case), pair or nest number equal; P<n> pair number only, N<n> nest number only
        val search = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.my_pigeon_search_menu_item).actionView as SearchView
        // "be-h" finds p1 through its mother's ring, and "QUIET" finds p2 through its notes in
        // another case. "12" finds p3 by nest and p2 by pair number, while "P3" finds p1's pair
        // number 3 and not p2's nest number 3. The empty query brings back the full sorted list.
        for ((query, ids) in listOf("show" to listOf("p2"), "be-h" to listOf("p1"), "QUIET" to listOf("p2"), "12" to listOf("p3", "p2"),
                "P12" to listOf("p2"), "N12" to listOf("p3"), "P3" to listOf("p1"), "" to listOf("p3", "p2", "p1"))) {
            // Passing false does not submit; the change of text alone must filter the list.
            search.setQuery(query, false)
            assertPairs(ids, query)
        }

        // the add button opens an empty form that proposes the next pair number
        pairList().binding.followUpAddPair.performClick()
        idle()
        val form = screen() as AddPairFragment
        assertNull(form.viewModel.pair)
        // The proposal 13 is one above the highest listed pair number, 12, of the pairs numbered
        // 3, 12 and 5; with a single pair numbered 1, pairLimitOfTheTrialRefusesTheSecondPair sees
        // 2.
        assertEquals("13", form.binding.addPairPairCount.text.toString())
        // A new pair has no send button; aRingOfThePairOpensANewYoungBird shows it visible for a
        // saved pair with rings.
        assertEquals(View.GONE, form.binding.addPairSendPair.visibility)
    }

    /**
     * A notification for a pair relaunches the app straight onto that pair's form, with the pair
     * list beneath it.
     */
    @Test
    fun aPairReminderOpensThatPair() {
        start("reminder@example.com")
        cloudPair(PairModel("p1", nestNo = 7, pairType = "Racer", pairNo = 1))
        // StartSteps.main starts a new MainActivity whose extras name the kind "Pair" and the
        // pair's id; main now points at that instance.
        main = StartSteps.main(Intent(main, MainActivity::class.java).putExtra("fromNotification", "Pair").putExtra("PAIR_INPUT_REF", "p1"))
        StartSteps.idleUntil("the pair's screen") { destination() == R.id.addPairFragment }
        val form = screen() as AddPairFragment
        assertEquals("7", form.binding.addPairNestNo.text.toString())
        // Going up from the form lands on the pair list, so the notification path places the list
        // below the form.
        main.findNavController(R.id.nav_host_fragment).navigateUp()
        idle()
        assertEquals(R.id.nav_follow_up, destination())
    }

    /**
     * Deleting a pair from the list's action mode and from the pair's own screen, checked in the
     * list, the local table, the cloud and the reminder service.
     */
    @Test
    fun deletePairsFromTheListAndFromThePairScreen() {
        start("delpairs@example.com")
        cloudPair(PairModel("p1", nestNo = 1, pairNo = 1, firstEggDate = null))
        cloudPair(PairModel("p2", nestNo = 2, pairNo = 2, firstEggDate = 5 * day))
        cloudPair(PairModel("p3", nestNo = 3, pairNo = 3, firstEggDate = 6 * day))
        drawer(R.id.nav_follow_up)
        assertPairs(listOf("p1", "p2", "p3"))
        // Drains the service starts made so far, so the later waits see only the starts caused by
        // each delete.
        alarmStarts()

        // a long press selects a pair; the action mode's delete asks, Yes deletes it
        pairCards(3)[1].binding.itemPairCardView.performLongClick()
        idle()
        main.findViewById<View>(R.id.pigeon_delete).performClick()
        assertEquals("Do you want to delete this Pigeon Data?", dialogMessage())
        yes()
        StartSteps.idleUntil("p2 deleted") { pair("p2") == null }
        // The cloud document stays and only its idRef is emptied, while the local FollowUpTable
        // row is removed.
        assertEquals("", cloud("Pairs", "p2")!!["idRef"])
        assertEquals(0, count("SELECT COUNT(*) FROM FollowUpTable WHERE idRef = ?", "p2"))
        // its reminders are cancelled: the alarm service gets the pair with an empty id
        assertEquals(listOf(""), awaitAlarmStarts().map { it.idRef })
        assertPairs(listOf("p1", "p3"))

        // the pair screen's delete
        pairCards(2)[1].binding.itemPairCardView.performClick()
        idle()
        menu(R.id.pigeon_delete)
        assertEquals("Do you want to delete this Pair?", dialogMessage())
        yes()
        StartSteps.idleUntil("p3 deleted") { pair("p3") == null }
        // After its delete the pair screen goes back to the list.
        assertEquals(R.id.nav_follow_up, destination())
        assertEquals("", cloud("Pairs", "p3")!!["idRef"])
        assertEquals(listOf(""), awaitAlarmStarts().map { it.idRef })
        assertPairs(listOf("p1"))
    }

    /**
     * Fills every field of a new pair, checks what is stored locally and in the cloud, then edits
     * it.
     */
    @Test
    fun addAPairWithEveryField() {
        start("addpair@example.com")
        cloudBird(BirdInfo("f", "BE-F"))
        cloudBird(BirdInfo("h", "BE-H", sex = BirdInfo.SEX_FEMALE))
        val form = openNewPair()
        val b = form.binding
        // Defaults of a new form: the loft name, the basic mate type, and the extra section
        // hidden.
        assertEquals("My Loft", b.addPairLoftName.text.toString())
        assertTrue(b.addPairTypeBasic.isChecked)
        assertEquals(View.GONE, b.addPairLayoutExtra.visibility)
        fillPair(form, "4", "1")
        // "incubate eggs for" shows the foster nest's fields
        b.addPairTypeIncFor.isChecked = true
        assertEquals(View.VISIBLE, b.addPairLayoutExtra.visibility)
        assertEquals("This pair incubate eggs for", b.addPairExtraTitle.text.toString())
        // addPairNosPairs holds the foster nest number, saved as extraNestNo 9 as the cloud check
        // below shows.
        b.addPairNosPairs.setText("9")
        b.addPairExtraPairType.setText("Foster")
        b.addPairAddFatherExtra.setText("BE-X")
        b.addPairAddMotherExtra.setText("BE-Z")
        // the father from the list of cocks, the mother typed in
        b.addPairSelectFather.performClick()
        idle()
        // Opening the father's picker shows the cock list, from which BE-F is picked by its ring.
        pickParent(ring = "BE-F")
        b.addPairSelectMother.performClick()
        idle()
        // The mother is typed, not picked, so she is stored by her text and not by a bird id.
        pickParent(name = "Hen of Tom")
        // The father's label shows the picked bird's ring and the mother's label shows the typed
        // text.
        assertEquals("  ♂    BE-F", b.addPairFatherName.text.toString())
        assertEquals("  ♀    Hen of Tom", b.addPairMotherName.text.toString())
        // both egg dates through the date picker
        b.addPairAddButton.performClick()
        idle()
        pickDate(100 * day)
        b.addPairDateButton.performClick()
        idle()
        pickDate(102 * day)
        assertEquals(date(102 * day), b.addPairSecondEgg.text.toString())
        b.addPairNosActivated.setText("2")
        b.addPairNosHatched.setText("1")
        b.addPairRing1.setText("BE-24-1")
        b.addPairNotes.setText("first round")
        savePair(form)

        // Saving shows the toast and goes back to the pair list.
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.nav_follow_up, destination())
        StartSteps.idleUntil("the pair stored") { vm().followUps.value!!.size == 1 }
        val saved = vm().followUps.value!!.single()
        // The id, uptime and createdTime come from the saved model because they are filled in on
        // save; the other positions are the typed values, 100 and 102 days being the two egg
        // dates.
        assertEquals(PairModel(saved.pairModel.idRef, 4, "Racer", "f", "Hen of Tom", 1, 0, "My Loft", 1, 9, "Foster", "BE-Z", "BE-X",
            100 * day, 102 * day, "first round", 1, 2, 1, saved.pairModel.uptime, saved.pairModel.createdTime, "BE-24-1", ""), saved.pairModel)
        // The father is resolved to the listed bird, since f holds the bird id "f".
        assertEquals("BE-F", saved.father!!.ringNo)
        val doc = cloud("Pairs", saved.pairModel.idRef)!!
        // Firestore gives whole numbers back as Long, hence 1L. Here ftype is 1 for the listed
        // father and mtype 0 for the typed mother, and mateType is 1 for the incubate-for choice.
        assertEquals(listOf(saved.pairModel.idRef, "f", 1L, "Hen of Tom", 0L, 1L, 9L), listOf(doc["idRef"], doc["f"], doc["ftype"], doc["m"], doc["mtype"], doc["mateType"], doc["extraNestNo"]))
        // the linked father carries the pair number; the reminders are scheduled for the pair
        assertEquals(1L, cloud("Birds", "f")!!["pairNumber"])
        // distinct() folds repeated starts for the same pair into one id.
        assertEquals(listOf(saved.pairModel.idRef), awaitAlarmStarts().map { it.idRef }.distinct())

        // editing: the saved mate type's section is shown, the second egg date can be cleared (at the trial's
        // limit of one pair: an edit adds none)
        rows<PairAdapter.PairViewHolder>(pairList().binding.followUpRecycleView, 1)[0].binding.itemPairCardView.performClick()
        idle()
        val edit = screen() as AddPairFragment
        // On reopening, the saved mate type checks its radio and shows the extra section with the
        // stored foster nest number.
        assertTrue(edit.binding.addPairTypeIncFor.isChecked)
        assertEquals(View.VISIBLE, edit.binding.addPairLayoutExtra.visibility)
        assertEquals("9", edit.binding.addPairNosPairs.text.toString())
        // addPairClearButton empties the second egg date.
        edit.binding.addPairClearButton.performClick()
        idle()
        assertEquals("Not Set", edit.binding.addPairSecondEgg.text.toString())
        savePair(edit)
        // The edit keeps the same id, so the list still holds one pair.
        StartSteps.idleUntil("the edit stored") { pair(saved.pairModel.idRef)!!.secondEggDate == null }
        assertEquals(1, vm().followUps.value!!.size)
    }

    /**
     * A parent sheet brought back by the system without its form closes itself.
     */
    @Test
    fun aParentSheetRecreatedWithoutItsFormCloses() {
        start("pairsheet@example.com")
        openNewPair().binding.addPairSelectFather.performClick()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("dialog") is ParentSelectionFragment)
        // the system recreates the screens, for example on rotation: the sheet comes back without the form's listener
        main = controller.recreate().get()
        idle()
        // After recreation there is no fragment under the tag "dialog".
        assertNull(main.supportFragmentManager.findFragmentByTag("dialog"))
    }

    /**
     * Each save stops at the first failing field and marks it, so fields are filled one at a time
     * in the order the form checks them.
     */
    @Test
    fun pairFormChecksItsFieldsInOrder() {
        start("pairorder@example.com")
        val form = openNewPair()
        val b = form.binding
        savePair(form)
        // A blank field gets "Empty" and a non-numeric nest number gets "Enter Number".
        assertEquals("Empty", b.addPairNestNo.error)
        b.addPairNestNo.setText("x")
        savePair(form)
        assertEquals("Enter Number", b.addPairNestNo.error)
        b.addPairNestNo.setText("4")
        savePair(form)
        assertEquals("Empty", b.addPairType.error)
        b.addPairType.setText("Racer")
        // The incubate-at choice shows the extra section under its own title, and its two fields
        // then become required.
        b.addPairTypeIncAt.isChecked = true
        assertEquals("This pair incubate eggs at", b.addPairExtraTitle.text.toString())
        savePair(form)
        assertEquals("Empty", b.addPairNosPairs.error)
        b.addPairNosPairs.setText("8")
        savePair(form)
        assertEquals("Empty", b.addPairExtraPairType.error)
        b.addPairExtraPairType.setText("Foster")
        // Clearing the default loft name makes it fail the check as well.
        b.addPairLoftName.setText("")
        savePair(form)
        assertEquals("Empty", b.addPairLoftName.error)
        b.addPairLoftName.setText("My Loft")
        savePair(form)
        assertEquals("Empty", b.addPairPairCount.error)
        // While any field fails, the form stays open and nothing is stored.
        assertEquals(R.id.addPairFragment, destination())
        assertEquals(emptyList<Any>(), vm().followUps.value)
        b.addPairPairCount.setText("1")
        savePair(form)
        StartSteps.idleUntil("the pair stored") { vm().followUps.value!!.size == 1 }
    }

    /**
     * An account in trial may hold one pair; a second save is refused with a dialog.
     */
    @Test
    fun pairLimitOfTheTrialRefusesTheSecondPair() {
        start("pairlimit@example.com")
        val first = openNewPair()
        fillPair(first, "1", "1")
        savePair(first)
        StartSteps.idleUntil("the first pair") { vm().followUps.value!!.size == 1 }
        val second = openNewPair()
        // The second form proposes 2, one above the first pair's number.
        assertEquals("2", second.binding.addPairPairCount.text.toString())
        fillPair(second, "2", "2")
        savePair(second)
        assertEquals("You have exceeded max pair limit. Contact Owner to add more pairs", dialogMessage())
        // The negative button starts an activity that carries a data URI.
        dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals("https://loftmanager.example/contact", shadowOf(main).nextStartedActivity.dataString)
        // The form stays open and the list still holds one pair.
        assertEquals(R.id.addPairFragment, destination())
        assertEquals(1, vm().followUps.value!!.size)
    }

    @Test
    fun expiredAccountRefusesThePair() {
        start("pairexpired@example.com")
        expire()
        val form = openNewPair()
        fillPair(form, "1", "1")
        savePair(form)
        assertEquals("Account not active", dialogMessage())
        assertEquals(R.id.addPairFragment, destination())
        assertEquals(emptyList<Any>(), vm().followUps.value)
        // The Pairs query returns no document, so nothing reached the cloud.
        assertEquals(0, collection("Pairs").get().also { t -> StartSteps.idleUntil("pairs") { t.isComplete } }.result.size())
    }

    /**
     * The activation, hatching and ring dates are derived from the first egg date with the numbers
     * of days in the settings.
     */
    @Test
    fun activationHatchingAndRingDatesFollowTheFirstEggDate() {
        start("dates@example.com")
        val form = openNewPair()
        val b = form.binding
        // Before any date is picked, all four fields show Not Set.
        assertEquals(listOf("Not Set", "Not Set", "Not Set", "Not Set"), listOf(b.addPairFirstEgg, b.addPairActivation, b.addPairHatching, b.addPairWearRing).map { it.text.toString() })
        b.addPairAddButton.performClick()
        idle()
        // First egg at 200 days: activation 205, hatching 217 and ring 223.
        pickDate(200 * day)
        // the settings' days: activation 5, hatching 17, ring 23
        assertEquals(listOf(date(200 * day), date(205 * day), date(217 * day), date(223 * day)),
            listOf(b.addPairFirstEgg, b.addPairActivation, b.addPairHatching, b.addPairWearRing).map { it.text.toString() })
        // the second egg date changes none of them
        b.addPairDateButton.performClick()
        idle()
        pickDate(201 * day)
        // The second egg at 201 days leaves activation at 205.
        assertEquals(date(205 * day), b.addPairActivation.text.toString())
        // other days in the settings give other dates
        SPreference(main).apply { putActivation(6); putHatching(18); putRing(25) }
        b.addPairDateButton.performClick()
        idle()
        pickDate(202 * day)
        // They still count from the first egg at 200, not the second at 202: 206, 218 and 225.
        assertEquals(listOf(date(206 * day), date(218 * day), date(225 * day)), listOf(b.addPairActivation, b.addPairHatching, b.addPairWearRing).map { it.text.toString() })
        // cleared, the first egg date takes them all away
        b.addPairSaveButton.performClick()
        idle()
        assertEquals(listOf("Not Set", "Not Set", "Not Set", "Not Set"), listOf(b.addPairFirstEgg, b.addPairActivation, b.addPairHatching, b.addPairWearRing).map { it.text.toString() })
    }

    /**
     * The send button of a saved pair asks which of its rings to use, then opens a new bird form
     * filled from the pair.
     */
    @Test
    fun aRingOfThePairOpensANewYoungBird() {
        start("young@example.com")
        cloudBird(BirdInfo("f", "BE-F"))
        // f is a listed bird's id and m a typed name, so the new bird gets one ring parent and one
        // text parent.
        cloudPair(PairModel("p1", nestNo = 1, pairType = "Racer", f = "f", fType = 1, m = "Hen of Tom", loftName = "Top Loft", pairNo = 1,
            ringNo1 = "BE-24-1", ringNo2 = "BE-24-2", notes = "first round"))
        drawer(R.id.nav_follow_up)
        pairCards(1)[0].binding.itemPairCardView.performClick()
        idle()
        val pairForm = screen() as AddPairFragment
        // A saved pair with rings shows the send button that new forms hide.
        assertEquals(View.VISIBLE, pairForm.binding.addPairSendPair.visibility)
        pairForm.binding.addPairSendPair.performClick()
        idle()
        // both rings filled: the user picks one
        assertEquals(listOf("BE-24-1", "BE-24-2"), (0 until dialog().listView.adapter.count).map { dialog().listView.adapter.getItem(it).toString() })
        // Item 1 is the second ring, BE-24-2.
        shadowOf(dialog()).clickOnItem(1)
        idle()
        val bird = screen() as IxteNoFragment
        // The bird form is opened with the fromPair flag in its arguments.
        assertTrue(bird.requireArguments().getBoolean("fromPair"))
        assertEquals("BE-24-2", bird.binding.ixteNoRingId.text.toString())
        // The sex of the young bird is not yet known and shows as "Young ⚥".
        assertEquals("Young ⚥", bird.binding.ixteNoSex.text.toString())
        assertEquals("Top Loft", bird.binding.ixteNoLoftName.text.toString())
        assertEquals("first round", bird.binding.ixteNoNotes.text.toString())
        assertEquals("  ♂  BE-F", bird.binding.ixteNoFatherName.text.toString())
        assertEquals("  ♀  Hen of Tom", bird.binding.ixteNoMotherName.text.toString())
    }

    // ---- race and training history

    private fun historyList() = screen() as TormeNixMainFragment
    /**
     * Sorted, because the history tests do not check the list's order.
     */
    private fun shownHistory() = (historyList().binding.tormeNixMainRecycle.adapter as BirdHistoryAdapter).currentList.map { it.tormeNixModel.id }.sorted()
    private fun assertHistory(ids: List<String>, what: String = "") {
        try { StartSteps.idleUntil("the history") { shownHistory() == ids } } catch (e: AssertionError) { assertEquals(what, ids, shownHistory()) }
    }
    /**
     * The write is not awaited here; tests wait on the local HistoryTable row count instead.
     */
    private fun cloudHistory(row: TormeNixModel) = collection("TormeNix").document(row.id).set(row)
    private fun historyRows() = count("SELECT COUNT(*) FROM HistoryTable")

    /**
     * The All, Race and Training filters of the history list, with rows whose birds are present or
     * absent.
     */
    @Test
    fun historyFilterKeepsRacesOrOneTrainingPerBird() {
        start("filter@example.com")
        cloudBird(BirdInfo("y", "BE-Y"))
        cloudBird(BirdInfo("z", "BE-Z"))
        cloudHistory(TormeNixModel("r1", "y", 3 * day, 100.0, 60.0, 1666.0, type = TormeNixModel.TYPE_RACE))
        // r2 and t4 name the bird "gone", which is never written.
        cloudHistory(TormeNixModel("r2", "gone", 4 * day, 100.0, 60.0, 1666.0, type = TormeNixModel.TYPE_RACE))
        cloudHistory(TormeNixModel("t1", "y", 2 * day, 20.0, 20.0, 1000.0, type = TormeNixModel.TYPE_TRAIN))
        cloudHistory(TormeNixModel("t2", "y", 1 * day, 20.0, 20.0, 1000.0, type = TormeNixModel.TYPE_TRAIN))
        cloudHistory(TormeNixModel("t3", "z", 1 * day, 20.0, 20.0, 1000.0, type = TormeNixModel.TYPE_TRAIN))
        cloudHistory(TormeNixModel("t4", "gone", 1 * day, 20.0, 20.0, 1000.0, type = TormeNixModel.TYPE_TRAIN))
        // All six rows must reach the local table before the screen is opened.
        StartSteps.idleUntil("the rows") { historyRows() == 6 }
        drawer(R.id.nav_race_history)
        val b = historyList().binding
        // a bird's training rows count once; training rows without their bird are left out, race rows are kept
        StartSteps.idleUntil("the list") { shownHistory().size == 4 }
        // all holds r1, r2, t3 and one of t1 and t2; which of the two is not fixed, so the
        // training check below filters by prefix.
        val all = shownHistory()
        assertTrue(all.containsAll(listOf("r1", "r2", "t3")) && !all.contains("t4"))
        b.tormeNixMainRadioRace.isChecked = true
        assertHistory(listOf("r1", "r2"), "race")
        b.tormeNixMainRadioTraining.isChecked = true
        // Training shows t3 and the one row kept for bird y, two rows.
        assertHistory(all.filter { it.startsWith("t") }, "training")
        assertEquals(2, shownHistory().size)
        b.tormeNixMainRadioAll.isChecked = true
        assertHistory(all, "all")
    }

    /**
     * Taps on history rows open the bird or its race, and a long press leads to deleting a row
     * locally and in the cloud.
     */
    @Test
    fun historyOpensTheBirdOrTheRaceAndDeletesSelectedRows() {
        start("history@example.com")
        cloudBird(BirdInfo("y", "BE-Y"))
        // r1 is marked fromApp and names race-1, which exists, and a location.
        cloudHistory(TormeNixModel("r1", "y", 3 * day, 100.0, 60.0, 1666.0, fromApp = true, raceID = "race-1", location = "North"))
        cloudHistory(TormeNixModel("r2", "y", 2 * day, 100.0, 60.0, 1666.0, fromApp = true, raceID = "gone"))
        cloudHistory(TormeNixModel("r3", "none", 1 * day, 50.0, 25.0, 2000.0))
        // The race document goes into the top-level Races collection, not under the user.
        FirebaseFirestore.getInstance().collection("Races").document("race-1").set(mapOf("idRef" to "race-1"))
        StartSteps.idleUntil("the rows") { historyRows() == 3 }
        drawer(R.id.nav_race_history)
        assertHistory(listOf("r1", "r2", "r3"))
        // Each laid-out holder is matched to its row through layoutPosition in currentList, since
        // the list's order is not asserted.
        fun card(id: String) = rows<BirdHistoryAdapter.BirdHistoryViewHolder>(historyList().binding.tormeNixMainRecycle, 3).single {
            (historyList().binding.tormeNixMainRecycle.adapter as BirdHistoryAdapter).currentList[it.layoutPosition].tormeNixModel.id == id }.binding
        assertEquals("BE-Y", card("r1").itemTormeNixBirdName.text.toString())
        // The location text is prefixed with "Location-".
        assertEquals("Location-North", card("r1").itemTormeNixLocation.text.toString())
        // r3 names the bird "none", which does not exist, and is written without fromApp; its card
        // shows Not Found and hides the race link.
        assertEquals("Not Found", card("r3").itemTormeNixBirdName.text.toString())
        assertEquals(View.GONE, card("r3").viewRace.visibility)

        // a row without its bird says so; a row with its bird opens the bird's screen
        card("r3").itemTormeNixMainCard.performClick()
        idle()
        assertEquals("Can't find bird", ShadowToast.getTextOfLatestToast())
        card("r1").itemTormeNixMainCard.performClick()
        idle()
        assertEquals("BE-Y", (screen() as IxteNoFragment).binding.ixteNoRingId.text.toString())
        main.findNavController(R.id.nav_host_fragment).navigateUp()
        idle()

        // a race row opens its race, when the race is there
        card("r1").viewRace.performClick()
        // peekNextStartedActivity waits without consuming the intent; nextStartedActivity then
        // takes it.
        StartSteps.idleUntil("the race screen") { shadowOf(main).peekNextStartedActivity() != null }
        val race = shadowOf(main).nextStartedActivity
        assertEquals("com.dranolix.loftmanager.ui.dorvoFen.DorvoFen", race.component!!.className)
        assertEquals("race-1", race.getParcelableExtra<com.dranolix.loftmanager.model.races.RaceModel>("raceModel")!!.idRef)
        card("r2").viewRace.performClick()
        // r2 names a race with no document in Races, so a dialog says so.
        StartSteps.idleUntil("the answer") { ShadowAlertDialog.getLatestAlertDialog() != null && dialogMessage() == "Race not available" }

        // a long press selects the row; the action mode's delete asks, Yes deletes it here and in the cloud
        card("r3").itemTormeNixMainCard.performLongClick()
        idle()
        main.findViewById<View>(R.id.pigeon_delete).performClick()
        assertEquals("Do you want to delete this Pigeon Data?", dialogMessage())
        yes()
        StartSteps.idleUntil("r3 deleted") { historyRows() == 2 }
        // The cloud document stays with its id emptied, while the local row is removed.
        assertEquals("", cloud("TormeNix", "r3")!!["id"])
        assertHistory(listOf("r1", "r2"))
    }

    // ---- treatments

    private fun treatments(bird: BirdInfo) = vm().birdInfos.value!!.single { it.idRef == bird.idRef }.treatmentHistory
    /**
     * Returns the bird's packed treatmentHistory text from the view model, "" when it holds no
     * entry.
     */
    private fun diseaseRows(birdId: String) = count("SELECT COUNT(*) FROM DiseaseTable WHERE birdId = ?", birdId)
    private fun treatmentList() = screen() as TreatmentFragment
    private fun treatmentCards(count: Int) = rows<DiseaseAdapter.DiseaseViewHolder>(treatmentList().binding.treatmentMainRecycle, count)

    /**
     * Treatments are listed newest first, and a tap opens that entry in the treatment sheet.
     */
    @Test
    fun treatmentListShowsTheNewestFirstAndOpensOne() {
        start("treatments@example.com")
        val canker = DiseaseModel("d1", "y", 1 * day, "Canker")
        val cocci = DiseaseModel("d2", "y", 5 * day, "Cocci", notes = "5 days")
        // parcelDisease packs both entries into the bird's single treatmentHistory field; the sync
        // then writes one DiseaseTable row per entry, hence the wait for 2.
        cloudBird(BirdInfo("y", "BE-Y", treatmentHistory = listOf(canker, cocci).parcelDisease()))
        StartSteps.idleUntil("the disease rows") { diseaseRows("y") == 2 }
        drawer(R.id.nav_treatment)
        val cards = treatmentCards(2).map { it.binding }
        // Cocci at 5 days comes before Canker at 1 day.
        assertEquals(listOf("Cocci", "Canker"), cards.map { it.itemDiseaseMainDiseaseName.text.toString() })
        assertEquals(listOf("BE-Y", "BE-Y"), cards.map { it.itemDiseaseMainName.text.toString() })
        cards[0].itemDiseaseMainLayout.performClick()
        idle()
        val sheet = sheet(AddDiseaseFragment::class.java)
        // The sheet's view model holds the tapped entry, and the delete button shows for an
        // existing entry.
        assertEquals(cocci, sheet.viewModel.selectedDisease)
        assertEquals("Cocci", sheet.binding.treatmentDiseaseName.text.toString())
        assertEquals("5 days", sheet.binding.treatmentNotes.text.toString())
        assertEquals(View.VISIBLE, sheet.binding.treatmentDelete.visibility)
    }

    /** The treatment list's add button, then the bird picked in the picker sheet: the new treatment's sheet. */
    private fun newTreatment(ring: String): AddDiseaseFragment {
        // The fab opens the bird picker; the wait needs as many rows as birdInfos holds before the
        // one row with the given ring is tapped.
        treatmentList().binding.fab.performClick()
        idle()
        val picker = sheet(SelectBirdBottomFragment::class.java)
        rows<PigeonListAdapter2.PigeonViewHolder>(picker.binding.parSelNameRecycle, vm().birdInfos.value!!.size)
            .single { it.binding.itemPigeonName.text == ring }.binding.itemPigeonCardView.performClick()
        idle()
        return sheet(AddDiseaseFragment::class.java)
    }

    /**
     * Types a name and notes into the sheet and saves; the sheet decides from its view model
     * whether this is a new entry or an edit.
     */
    private fun saveTreatment(sheet: AddDiseaseFragment, name: String, notes: String) {
        sheet.binding.treatmentDiseaseName.setText(name)
        sheet.binding.treatmentNotes.setText(notes)
        sheet.binding.treatmentSave.performClick()
        idle()
    }

    /**
     * The treatment list's bird picker works as a ring search and hands the chosen bird to a new
     * treatment sheet.
     */
    @Test
    fun pickTheBirdForANewTreatment() {
        start("pickbird@example.com")
        cloudBird(BirdInfo("a", "BE-1"))
        cloudBird(BirdInfo("b", "NL-2"))
        drawer(R.id.nav_treatment)
        treatmentList().binding.fab.performClick()
        idle()
        val picker = sheet(SelectBirdBottomFragment::class.java)
        // As a search, the picker shows its own hint and hides the OK button used for typed
        // parents.
        assertEquals("Search with ring no", picker.binding.parSelNameManualLay.hint.toString())
        assertEquals(View.GONE, picker.binding.parSelNameManualOk.visibility)
        // "nl" matches NL-2 in another case, leaving one row.
        picker.binding.parSelNameManual.setText("nl")
        val found = rows<PigeonListAdapter2.PigeonViewHolder>(picker.binding.parSelNameRecycle, 1)
        assertEquals("NL-2", found[0].binding.itemPigeonName.text.toString())
        found[0].binding.itemPigeonCardView.performClick()
        idle()
        val sheet = sheet(AddDiseaseFragment::class.java)
        assertEquals("b", sheet.viewModel.selectedBird!!.idRef)
        assertNull(sheet.viewModel.selectedDisease)
        // A new treatment hides its delete button with INVISIBLE.
        assertEquals(View.INVISIBLE, sheet.binding.treatmentDelete.visibility)
        assertEquals(R.id.addDiseaseFragment, destination())
        // the picker sheet made way for the treatment sheet
        main.findNavController(R.id.nav_host_fragment).navigateUp()
        idle()
        // Up from the treatment sheet leads to the treatment list, not back to the picker.
        assertEquals(R.id.nav_treatment, destination())
    }

    /**
     * A treatment added, edited and deleted, checked in the view model, the cloud field and the
     * DiseaseTable rows.
     */
    @Test
    fun addEditAndDeleteATreatment() {
        start("treat@example.com")
        val bird = cloudBird(BirdInfo("y", "BE-Y"))
        drawer(R.id.nav_treatment)
        saveTreatment(newTreatment("BE-Y"), "Canker", "Trichocure")
        assertEquals(R.id.nav_treatment, destination())
        StartSteps.idleUntil("the disease row") { diseaseRows("y") == 1 }
        val added = treatments(bird).reParcelDisease().single()
        assertEquals(listOf("y", "Canker", "Trichocure"), listOf(added.birdId, added.diseaseName, added.notes))
        // The cloud field equals the packed text the view model holds.
        assertEquals(treatments(bird), cloud("Birds", "y")!!["treatmentHistory"])

        // edit: the same entry is rewritten
        treatmentCards(1)[0].binding.itemDiseaseMainLayout.performClick()
        idle()
        saveTreatment(sheet(AddDiseaseFragment::class.java), "Cocci", "Baycox")
        StartSteps.idleUntil("the edit") { treatments(bird).reParcelDisease().single().diseaseName == "Cocci" }
        // The edit keeps the entry's id.
        assertEquals(added.id, treatments(bird).reParcelDisease().single().id)
        StartSteps.idleUntil("the disease row rewritten") { diseaseRows("y") == 1 && treatmentCards(1)[0].binding.itemDiseaseMainDiseaseName.text == "Cocci" }

        // delete
        treatmentCards(1)[0].binding.itemDiseaseMainLayout.performClick()
        idle()
        sheet(AddDiseaseFragment::class.java).binding.treatmentDelete.performClick()
        idle()
        // Deleting the only entry leaves the packed text empty.
        StartSteps.idleUntil("the delete") { treatments(bird) == "" }
        assertEquals("", cloud("Birds", "y")!!["treatmentHistory"])
        StartSteps.idleUntil("the disease row deleted") { diseaseRows("y") == 0 }
        // With a count of 0, rows waits for the list to become empty.
        treatmentCards(0)
    }

    /**
     * An edit replaces the entry with the same id and moves it to the end of the stored list; a
     * delete removes only the chosen entry.
     */
    @Test
    fun treatmentSaveReplacesTheEntryWithItsIdAndDeleteRemovesOnlyThatOne() {
        start("treatrule@example.com")
        val canker = DiseaseModel("d1", "y", 1 * day, "Canker")
        val cocci = DiseaseModel("d2", "y", 2 * day, "Cocci")
        val bird = cloudBird(BirdInfo("y", "BE-Y", treatmentHistory = listOf(canker, cocci).parcelDisease()))
        drawer(R.id.nav_treatment)
        // the older entry edited: it is replaced and goes last, the other stays
        treatmentCards(2)[1].binding.itemDiseaseMainLayout.performClick()
        idle()
        saveTreatment(sheet(AddDiseaseFragment::class.java), "Canker", "again")
        StartSteps.idleUntil("the edit") { treatments(bird).reParcelDisease().last().notes == "again" }
        // The stored order becomes d2 then d1.
        assertEquals(listOf("d2", "d1"), treatments(bird).reParcelDisease().map { it.id })
        // a new entry is added with a new id
        saveTreatment(newTreatment("BE-Y"), "Paratyphoid", "")
        StartSteps.idleUntil("the new entry") { treatments(bird).reParcelDisease().size == 3 }
        // a delete takes out that entry only
        treatmentCards(3).single { it.binding.itemDiseaseMainDiseaseName.text == "Cocci" }.binding.itemDiseaseMainLayout.performClick()
        idle()
        sheet(AddDiseaseFragment::class.java).binding.treatmentDelete.performClick()
        idle()
        StartSteps.idleUntil("the delete") { treatments(bird).reParcelDisease().size == 2 }
        // What remains keeps its stored order: Canker, then the new entry.
        assertEquals(listOf("Canker", "Paratyphoid"), treatments(bird).reParcelDisease().map { it.diseaseName })
        StartSteps.idleUntil("the disease rows") { diseaseRows("y") == 2 }
    }

    /**
     * A treatment on an expired account is refused, and the sheet stays open.
     */
    @Test
    fun expiredAccountRefusesTheTreatment() {
        start("treatexpired@example.com")
        cloudBird(BirdInfo("y", "BE-Y"))
        expire()
        drawer(R.id.nav_treatment)
        saveTreatment(newTreatment("BE-Y"), "Canker", "")
        assertEquals("Account not active", dialogMessage())
        assertEquals(R.id.addDiseaseFragment, destination())
        // BirdInfo("y") supplies only the id for the lookup; an empty history means nothing was
        // saved.
        assertEquals("", treatments(BirdInfo("y")))
    }

    // ---- notes

    private fun notesScreen() = screen() as NotesFragment
    /**
     * The notes are an array of maps on the user document itself; a missing field counts as no
     * notes.
     */
    private fun cloudNotes(): List<Map<*, *>> {
        val task = user().get()
        StartSteps.idleUntil("the user document") { task.isComplete }
        @Suppress("UNCHECKED_CAST")
        return (task.result.data?.get("notes") as List<Map<*, *>>?) ?: emptyList()
    }
    /**
     * The texts the notes list currently shows, taken from the adapter's submitted list.
     */
    private fun shownNotes() = (notesScreen().binding.notesRecycleView.adapter as NotesAdapter).currentList.map { it.notes }
    /** The host's part: a device has a notification sound, which the new-notes indicator plays. */
    private fun notificationSound() {
        // ShadowMediaPlayer needs media info registered for a data source before a player can use
        // it; here that is the default notification URI, 100 ms long with no preparation delay.
        val sound = android.media.RingtoneManager.getDefaultUri(android.media.RingtoneManager.TYPE_NOTIFICATION)
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(main, sound), org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0))
    }
    /**
     * Types the text and presses the send button, then idles.
     */
    private fun send(text: String) {
        notesScreen().binding.notesEditText.setText(text)
        notesScreen().binding.actionButton.performClick()
        idle()
    }

    /**
     * A note from elsewhere counts as unseen until the notes screen opens; sending, the empty
     * check, listing and deleting follow.
     */
    @Test
    fun notesSentListedDeletedAndMarkedSeen() {
        start("notes@example.com")
        notificationSound()
        // a note written on another device is not seen yet
        user().update("notes", com.google.firebase.firestore.FieldValue.arrayUnion(NotesModel("From the web", 5L)))
        StartSteps.idleUntil("the unseen note") { vm().notes.value!!.map { it.notes } == listOf("From the web") }
        main.findViewById<View>(R.id.notes_button).performClick()
        idle()
        assertEquals(R.id.nav_notes, destination())
        // opened, the screen marks it seen
        StartSteps.idleUntil("the note marked seen") { count("SELECT COUNT(*) FROM NotesTable WHERE uptime = 5") == 1 }
        // The view model's unseen list is then empty.
        assertEquals(emptyList<NotesModel>(), vm().notes.value)
        StartSteps.idleUntil("the list") { shownNotes() == listOf("From the web") }

        // An empty note is refused with an error on the field.
        send("")
        assertEquals("Empty", notesScreen().binding.notesEditText.error)
        send("Buy grit")
        // A sent note clears the field.
        assertEquals("", notesScreen().binding.notesEditText.text.toString())
        StartSteps.idleUntil("the note listed") { shownNotes() == listOf("From the web", "Buy grit") }
        assertEquals(listOf("From the web", "Buy grit"), cloudNotes().map { it["notes"] })
        // the local table outlives a test, so only this test's notes are counted
        assertEquals(2, count("SELECT COUNT(*) FROM NotesTable WHERE notes IN (?, ?)", "From the web", "Buy grit"))

        // a row's button deletes that note
        rows<NotesAdapter.NotesViewHolder>(notesScreen().binding.notesRecycleView, 2)[0].binding.imageButton.performClick()
        idle()
        StartSteps.idleUntil("the note deleted") { shownNotes() == listOf("Buy grit") }
        assertEquals(listOf("Buy grit"), cloudNotes().map { it["notes"] })
    }

    /**
     * The eleventh note is refused with a dialog, and the typed text stays in the field.
     */
    @Test
    fun tenNotesAreTheLimit() {
        start("notelimit@example.com")
        notificationSound()
        drawer(R.id.nav_notes)
        for (i in 1..10) send("note $i")
        // Waits until all ten are on the account before trying the eleventh.
        StartSteps.idleUntil("ten notes") { vm().userModel.value!!.notes?.size == 10 }
        send("note 11")
        assertEquals("Limit exceeded", shadowOf(dialog()).title.toString())
        assertEquals("You can't add more than 10 notes.Pls delete some of your notes", dialogMessage())
        assertEquals(10, cloudNotes().size)
        // The field keeps "note 11", so the user can send it after deleting one.
        assertEquals("note 11", notesScreen().binding.notesEditText.text.toString())
    }

    /**
     * A note on an expired account is refused and never reaches the cloud.
     */
    @Test
    fun expiredAccountRefusesTheNote() {
        start("noteexpired@example.com")
        expire()
        drawer(R.id.nav_notes)
        send("Buy grit")
        assertEquals("Account not active", dialogMessage())
        assertEquals(emptyList<Map<*, *>>(), cloudNotes())
    }

    // ---- velocity calculator

    @Test
    fun velocityIsRecomputedAsTheUserTypes() {
        // The calculator recomputes while fields are typed, without pressing its button.
        start("velocity@example.com")
        drawer(R.id.nav_velocity_calculator)
        // The screen's binding is taken from its root view through DataBindingUtil.
        val b = (screen() as VelocityCalculatorFragment).let { androidx.databinding.DataBindingUtil.getBinding<app.databinding.EditRaceBinding>(it.requireView())!! }
        b.HH1.setText("6"); b.MM1.setText("0"); b.SS1.setText("0")
        b.HH2.setText("7"); b.MM2.setText("30")
        // With the last seconds field still empty there is no result.
        assertEquals("", b.timeTaken.text.toString())
        b.SS2.setText("30")
        // 06:00:00 to 07:30:30 is 90.5 minutes; 5000 m / 90.5 = 55.248619 m/min, and × 60 / 1000 =
        // 3.3149 km/h.
        b.KMs.setText("5")
        // 5 km in 90.5 minutes, the metres left empty
        assertEquals(listOf("90.50", "55.248619", "3.3149"), listOf(b.timeTaken, b.velocity, b.kph).map { it.text.toString() })
        // 5250 m gives 5250 / 90.5 = 58.011050 m/min and 3.4807 km/h.
        b.Mts.setText("250")
        assertEquals(listOf("90.50", "58.011050", "3.4807"), listOf(b.timeTaken, b.velocity, b.kph).map { it.text.toString() })
        // the button also flags what is missing
        b.KMs.setText("")
        // With the kilometres empty, the button marks that field as "Not Valid".
        b.submitButton.performClick()
        assertEquals("Not Valid", b.KMs.error)
        // The last velocity stays on screen after the refused input.
        assertFalse(b.velocity.text.isEmpty())
    }

    /**
     * The times, the metres per minute and the km/h are checked against the same arithmetic done
     * in the test.
     */
    @Test
    fun velocityArithmetic() {
        start("arith@example.com")
        drawer(R.id.nav_velocity_calculator)
        val b = androidx.databinding.DataBindingUtil.getBinding<app.databinding.EditRaceBinding>(screen().requireView())!!
        // 08:15:00 to 10:45:30 over 300 km 0 m: 150.5 minutes, 300000/150.5 m/min, times 60/1000 km/h
        for ((field, value) in listOf(b.HH1 to "8", b.MM1 to "15", b.SS1 to "0", b.HH2 to "10", b.MM2 to "45", b.SS2 to "30", b.KMs to "300", b.Mts to "0")) field.setText(value)
        // 300000 / 150.5 = 1993.355482 m/min, and × 0.06 = 119.6013 km/h.
        assertEquals(listOf(String.format("%.2f", 150.5), String.format("%.6f", 300000 / 150.5), String.format("%.4f", 300000 / 150.5 * 60 / 1000)),
            listOf(b.timeTaken, b.velocity, b.kph).map { it.text.toString() })
        assertEquals("150.50", b.timeTaken.text.toString())
        assertEquals("119.6013", b.kph.text.toString())
        // a minute field above 60 is refused and the last result stays
        b.MM2.setText("61")
        assertEquals("Not Valid", b.MM2.error)
        assertEquals("150.50", b.timeTaken.text.toString())
    }
}
