package com.dranolix.loftmanager.races

import com.dranolix.loftmanager.clubs.ClubTestData
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.model.races.FinalResultModel
import com.dranolix.loftmanager.model.races.ResultModel
import com.dranolix.loftmanager.races.RaceTestData.HOUR
import com.dranolix.loftmanager.races.RaceTestData.docs
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.races.RaceTestData.seedResult
import com.dranolix.loftmanager.races.RaceTestData.vm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J6 rule: accepting a tag photo of two birds stores the result and a copy 5 s later, each with its inner tag and velocity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TagApprovalRuleTest {
    @After
    fun close() = RaceTestData.closeAll()

    @Test
    fun rejectKeepsTheResultWithState3() {
        signIn("admin1")
        val race = seedRace(status = 2)
        seedResult(race, "r2", "m1", 1, System.currentTimeMillis() - HOUR)
        open(race).onActivity { a ->
            vm(a).acceptResult(FinalResultModel(idRef = "r2", uid = ClubTestData.uid("m1")))
        }
        idle()
        val doc = RaceTestData.read(raceRef(race).collection("Results").document("r2"))!!
        assertEquals(3L, (doc["accepted"] as Number).toLong())
        assertEquals(ClubTestData.uid("m1"), doc["uid"])
    }

    @Test
    fun acceptWithTwoBirdsStoresTheResultAndACopy() {
        signIn("admin1")
        val race = seedRace(status = 2)
        val finish = System.currentTimeMillis() - HOUR
        seedResult(race, "r1", "m1", 1, finish)
        open(race).onActivity { a ->
            val result = FinalResultModel(idRef = "r1", timeFinished = finish, uid = ClubTestData.uid("m1"), cat = "A", accepted = 1)
            vm(a).storeBirdResult(ResultModel(ClubTestData.racer("m1", true), result), 2, 5, listOf("I-1", "I-2"), "B")
        }
        idle()
        val all = docs(raceRef(race).collection("Results")).sortedBy { (it["timeFinished"] as Number).toLong() }
        assertEquals(listOf(2L, 2L), all.map { (it["accepted"] as Number).toLong() })
        assertEquals(listOf("I-1", "I-2"), all.map { it["ir"] })
        assertEquals(listOf("B", "B"), all.map { it["cat"] })
        assertEquals(5000L, (all[1]["timeFinished"] as Number).toLong() - finish)
        assertEquals(true, all[1]["copied"])
        all.forEach { assertEquals((it["distance"] as Number).toDouble() / (it["totalTime"] as Number).toLong(), (it["velocity"] as Number).toDouble(), 1e-9) }
        assertTrue((all[0]["distance"] as Number).toDouble() > 0)
    }
}
