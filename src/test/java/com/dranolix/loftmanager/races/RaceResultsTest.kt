package com.dranolix.loftmanager.races

import androidx.recyclerview.widget.RecyclerView
import app.adapters.ResultAdapter
import app.race.result.DeleteResultClickListener
import com.dranolix.loftmanager.R
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.clubs.ClubTestData.uid
import com.dranolix.loftmanager.model.races.FinalResultModel
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.races.RaceTestData.HOUR
import com.dranolix.loftmanager.races.RaceTestData.drawer
import com.dranolix.loftmanager.races.RaceTestData.open
import com.dranolix.loftmanager.races.RaceTestData.raceRef
import com.dranolix.loftmanager.races.RaceTestData.read
import com.dranolix.loftmanager.races.RaceTestData.seedRace
import com.dranolix.loftmanager.ui.dorvoFen.result.RaceResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J9: the results list (accepted results of the category, fastest first, ranked) and the rule for deleting a result. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class RaceResultsTest {
    @After
    fun close() = RaceTestData.closeAll()

    private fun result(race: RaceModel, id: String, owner: String, cat: String, accepted: Int, velocity: Double, copied: Boolean = false) {
        raceRef(race).collection("Results").document(id).set(
            FinalResultModel(idRef = id, timeFinished = System.currentTimeMillis() - HOUR, uid = uid(owner), cat = cat,
                accepted = accepted, velocity = velocity, distance = 100000.0, totalTime = 3600, copied = copied)
        )
        idle()
    }

    @Test
    fun acceptedResultsOfTheCategoryByVelocityThenDeleteResetsOrRemovesACopy() {
        signIn("admin1")
        val race = seedRace(status = 3)
        result(race, "slow", "admin1", "A", 2, 900.0)
        result(race, "fast", "m1", "A", 2, 1200.0, copied = true)
        result(race, "pending", "m1", "A", 1, 1500.0)
        result(race, "young", "m1", "B", 2, 2000.0)
        open(race).onActivity { a ->
            val f = drawer(a, R.id.nav_race_result) as RaceResultFragment
            idle()
            val list = (a.findViewById<RecyclerView>(R.id.recycle).adapter as ResultAdapter).currentList
            assertEquals(listOf("fast", "slow"), list.map { it.result.idRef })
            assertEquals(listOf(1, 2), list.map { it.result.position })
            DeleteResultClickListener(f, list[0]).onClick(null, 0)
            DeleteResultClickListener(f, list[1]).onClick(null, 0)
        }
        idle()
        assertNull(read(raceRef(race).collection("Results").document("fast")))
        assertEquals(3L, (read(raceRef(race).collection("Results").document("slow"))!!["accepted"] as Number).toLong())
    }
}
