/*
 * Robolectric tests of the inner-tag rules on the tag approval screen, reusing TagApprovalTest's
 * openApproval, row and result helpers. Inner-tag mode is switched on from the toolbar, and
 * accepting a row is then refused until it has one inner tag for each bird set in the bird-count
 * dialog. A photo of two birds ends as two accepted result documents, the original and a copy
 * finishing the entered delay later, each with its own tag and a velocity of distance over total
 * time. The second test enters a tag that is already accepted on a result with a later finish
 * time. The field is marked, and the dialog that opens rejects that earlier acceptance.
 */
package com.dranolix.loftmanager.races

import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.model.races.FinalResultModel
import com.dranolix.loftmanager.races.RaceTestData.HOUR
import com.dranolix.loftmanager.races.RaceTestData.alertMessage
import com.dranolix.loftmanager.races.RaceTestData.docs
import com.dranolix.loftmanager.races.RaceTestData.latestAlert
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.positive
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.races.RaceTestData.seedResult
import com.dranolix.loftmanager.races.TagApprovalTest.Companion.openApproval
import com.dranolix.loftmanager.races.TagApprovalTest.Companion.result
import com.dranolix.loftmanager.races.TagApprovalTest.Companion.row
import com.dranolix.loftmanager.ui.dorvoFen.DorvoFen
import androidx.appcompat.widget.Toolbar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Tag approval rules: in inner-tag mode a photo is accepted only with an inner tag for each of its birds, and a photo of two birds
 * becomes the result and a copy 5 s later, each with its tag; an inner tag already accepted offers to reject that result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TagApprovalRuleTest {
    @After
    fun close() = RaceTestData.closeAll()

    /** The screen's menu item "Inner tag", confirmed with Enable. */
    private fun enableInnerTags(a: DorvoFen) {
        // positive() answers the confirmation dialog that this menu item raises.
        a.findViewById<Toolbar>(R.id.toolbar_race).menu.performIdentifierAction(R.id.option_inner_tag_man, 0)
        positive()
    }

    /**
     * Acts on row 0 only: the tag is typed into its inner-tag field and added with its add button,
     * then idle lets the add settle.
     */
    private fun addInnerTag(a: DorvoFen, tag: String) {
        row(a, 0).findViewById<EditText>(R.id.inner_tag_man).setText(tag)
        row(a, 0).findViewById<View>(R.id.inner_tag_man_add).performClick()
        idle()
    }

    @Test
    fun innerTagModeNeedsATagPerBirdAndTwoBirdsMakeACopy() {
        signIn("admin1")
        val race = seedRace(status = 2)
        // Kept so the copy's finish time can be checked as an exact offset from it.
        val finish = System.currentTimeMillis() - HOUR
        seedResult(race, "r1", "m1", 1, finish)
        open(race).onActivity { a ->
            openApproval(a)
            enableInnerTags(a)
            row(a, 0).findViewById<View>(R.id.accept).performClick()
            // Accept is refused while the row has no inner tag in inner-tag mode.
            assertEquals("Enter Inner tag number for approval", alertMessage())
            addInnerTag(a, "I-1")
            // two birds on the photo, the second 5 s later
            row(a, 0).findViewById<View>(R.id.bird_detail).performClick()
            val picker = latestAlert()
            // Two birds with a 5 s delay: the second bird's result is to finish 5 s after the
            // first.
            picker.findViewById<NumberPicker>(R.id.num_picker).value = 2
            picker.findViewById<EditText>(R.id.delay_time).setText("5")
            picker.findViewById<View>(R.id.ok).performClick()
            row(a, 0).findViewById<View>(R.id.accept).performClick()
            // Two birds chosen but one tag entered, so accept is refused again with the counts in
            // the message.
            assertEquals("You have selected 2 birds but only entered inner tag for 1 numbers", alertMessage())
            addInnerTag(a, "I-2")
            row(a, 0).findViewById<View>(R.id.accept).performClick()
        }
        idle()
        // Sorted by finish time, so the original (finish) comes first and the copy (finish + 5000
        // ms) second.
        val all = docs(raceRef(race).collection("Results")).sortedBy { (it["timeFinished"] as Number).toLong() }
        assertEquals(listOf(2L, 2L), all.map { (it["accepted"] as Number).toLong() })
        assertEquals(listOf("I-1", "I-2"), all.map { it["ir"] })
        // The 5 s entered in the dialog is stored in milliseconds: 5 × 1000 = 5000.
        assertEquals(5000L, (all[1]["timeFinished"] as Number).toLong() - finish)
        // copied is false on the original and true on the copy.
        assertEquals(listOf(false, true), all.map { it["copied"] })
        // For each document velocity must equal distance divided by the whole-number totalTime,
        // within 1e-9.
        all.forEach { assertEquals((it["distance"] as Number).toDouble() / (it["totalTime"] as Number).toLong(), (it["velocity"] as Number).toDouble(), 1e-9) }
    }

    @Test
    fun anInnerTagAcceptedForALaterPhotoOffersToRejectThatResult() {
        signIn("admin1")
        val race = seedRace(status = 2)
        seedResult(race, "r1", "m1", 1, System.currentTimeMillis() - 2 * HOUR)
        // r9 is already accepted (2) with inner tag I-9 and finishes an hour after r1, which is
        // what the "higher time" message refers to.
        raceRef(race).collection("Results").document("r9").set(
            FinalResultModel(idRef = "r9", timeFinished = System.currentTimeMillis() - HOUR, uid = uid("admin1"), cat = "A", accepted = 2, ir = "I-9")
        )
        open(race).onActivity { a ->
            openApproval(a)
            enableInnerTags(a)
            addInnerTag(a, "I-9")
            // Adding I-9 marks the field with an error and also opens the dialog checked next.
            assertEquals("Already Tag Accepted", row(a, 0).findViewById<EditText>(R.id.inner_tag_man).error.toString())
            val dialog = latestAlert()
            assertEquals("Already Tag Number - I-9 approved with higher time",
                dialog.findViewById<TextView>(R.id.item_dialog_pic_show_name).text.toString())
            // The dialog's reject control acts on r9, the earlier acceptance, not on the row being
            // edited.
            dialog.findViewById<View>(R.id.item_dialog_pic_show_reject).performClick()
        }
        idle()
        // r9 becomes rejected (3), and r1 keeps the 1 it was seeded with, so it is not accepted by
        // this step.
        assertEquals(3L, (result(race, "r9")["accepted"] as Number).toLong())
        assertEquals(1L, (result(race, "r1")["accepted"] as Number).toLong())
    }
}
