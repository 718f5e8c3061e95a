/*
 * Checks the race query behind the club's race list without launching any page. Races are written
 * straight into the Races collection, a RaceListViewModel is built for the club, and its races
 * LiveData is read after the main looper is idled. A race added later must also show up, so the
 * model has to keep following the collection rather than read it once. No page is opened, so this
 * class needs no closeAll.
 */
package com.dranolix.loftmanager.clubs

import app.race.RaceDateComparator
import app.race.RaceListViewModel
import com.dranolix.loftmanager.clubs.ClubTestData.db
import com.dranolix.loftmanager.clubs.ClubTestData.idle
import com.dranolix.loftmanager.clubs.ClubTestData.newId
import com.dranolix.loftmanager.clubs.ClubTestData.seedClub
import com.dranolix.loftmanager.clubs.ClubTestData.signIn
import com.dranolix.loftmanager.model.races.RaceModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The club race list's query (this club's races, newest first, as ClubRaceListFragment sorts them). The
 * fragment's opening of the race activity DorvoFen is tested in races.ClubRacesTest.
 */
@RunWith(RobolectricTestRunner::class)
class ClubRacesTest {

    @Test
    fun listsOnlyThisClubsRacesNewestFirst() {
        signIn("m1")
        val id = newId("club")
        // Only the club's id matters to the query; the members are not used here.
        val club = seedClub(id, listOf("admin1"), listOf("admin1", "m1"))
        val other = newId("club")
        db.collection("Races").document("$id-old").set(RaceModel(idRef = "$id-old", clubID = id, name = "Old", raceDate = 1000L))
        db.collection("Races").document("$id-new").set(RaceModel(idRef = "$id-new", clubID = id, name = "New", raceDate = 5000L))
        // The other club's race has date 3000, between the two club races, so it would land in the
        // middle of the list if the query did not filter by clubID.
        db.collection("Races").document("$other-x").set(RaceModel(idRef = "$other-x", clubID = other, name = "Other", raceDate = 3000L))

        val model = RaceListViewModel()
        model.clubInfo = club
        model.onCreate()
        // onCreate is called twice, yet the list below still has two names, so a second call must
        // not duplicate the races.
        model.onCreate()
        idle()
        // The comparator puts date 5000 ahead of 1000, which gives New then Old.
        assertEquals(listOf("New", "Old"), model.races.value!!.sortedWith(RaceDateComparator()).map { it.name })

        // This race is written after the first read. Mid at 3000 must then appear between New at
        // 5000 and Old at 1000.
        db.collection("Races").document("$id-mid").set(RaceModel(idRef = "$id-mid", clubID = id, name = "Mid", raceDate = 3000L))
        idle()
        assertEquals(listOf("New", "Mid", "Old"), model.races.value!!.sortedWith(RaceDateComparator()).map { it.name })
    }
}
