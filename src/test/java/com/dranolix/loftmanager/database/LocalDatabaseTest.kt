/*
 * Exercises the Room database through the Dao from LocalDatabase.raceDao under Robolectric. Writes
 * run on Dispatchers.IO through offMain. LiveData queries are read by observing forever and
 * running the main looper until a condition holds, with a five-second limit. One test checks that
 * the bird and pair queries reflect inserts, including the joined father and mother and a TormeNix
 * history. The other checks that saving a bird replaces its disease rows with the ones in its
 * treatment history.
 */
package com.dranolix.loftmanager.database

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.database.Dao
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.DiseaseModel
import com.dranolix.loftmanager.model.PairModel
import com.dranolix.loftmanager.model.TormeNixModel
import com.dranolix.loftmanager.model.parcelDisease
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalDatabaseTest {
    /**
     * Set in setUp before every test from the single shared database.
     */
    private lateinit var dao: Dao

    @Before
    fun setUp() {
        val db = LocalDatabase.getInstance(ApplicationProvider.getApplicationContext())
        dao = db.raceDao()
        // getInstance keeps one database for the whole JVM, so every test starts from empty tables.
        offMain { db.clearAllTables() }
    }

    @Test
    fun birdAndPairListsShowStoredRecords() {
        val birds = dao.loadBirdData()
        val seen = mutableListOf<List<BirdInfo>>()
        val observer = Observer<List<BirdInfo>> { seen.add(it) }
        birds.observeForever(observer)
        // The first value delivered is the empty table, which also shows that clearAllTables in
        // setUp took effect.
        runMainUntil { seen.isNotEmpty() }
        assertEquals(emptyList<BirdInfo>(), seen.last())

        val father = BirdInfo(idRef = "f1", ringNo = "R-200", sex = BirdInfo.SEX_MALE)
        val mother = BirdInfo(idRef = "m1", ringNo = "R-100", sex = BirdInfo.SEX_FEMALE)
        // The pair refers to the birds by idRef, f for f1 and m for m1. The follow-up query
        // resolves these into father and mother.
        val pair = PairModel(idRef = "p1", f = "f1", m = "m1", fType = 1, mType = 1, pairNo = 7, firstEggDate = null)
        offMain {
            dao.insertBirdInfo(father)
            dao.insertBirdInfo(mother)
            dao.insertPair(pair)
            dao.insertTormeNix(TormeNixModel(id = "t1", birdId = "f1", date = 5L, distance = 120.0))
        }

        // The observed list refreshes by itself after the writes, ordered by ring number.
        runMainUntil { seen.last().size == 2 }
        // The birds were inserted as R-200 and then R-100, so the order here comes from the query
        // and not from the order of inserts.
        assertEquals(listOf("R-100", "R-200"), seen.last().map { it.ringNo })
        birds.removeObserver(observer)

        // The predicate skips an empty value and waits until the inserted pair is delivered.
        val pairs = dao.loadFollowUpData().awaitValue { it.isNotEmpty() }
        assertEquals(1, pairs.size)
        assertEquals(pair, pairs[0].pairModel)
        assertNull(pairs[0].pairModel.firstEggDate)
        assertEquals(father, pairs[0].father)
        assertEquals(mother, pairs[0].mother)

        // getTormeNixForBird is a suspend function, so it is called inside runBlocking. Only t1,
        // which belongs to f1, comes back.
        val history = runBlocking { dao.getTormeNixForBird("f1") }
        assertEquals(listOf("t1"), history.map { it.id })
        assertEquals(120.0, history[0].distance, 0.0)
    }

    @Test
    fun savingABirdRebuildsItsDiseaseRowsFromTreatmentHistory() {
        val canker = DiseaseModel("d1", "b1", 1000L, "Canker")
        val cocci = DiseaseModel("d2", "b1", 2000L, "Cocci")
        val bird = BirdInfo(idRef = "b1", ringNo = "R-1", treatmentHistory = listOf(canker, cocci).parcelDisease())
        offMain { dao.insertBirdInfo(bird) }
        // Waits until both disease rows derived from the treatment history have been written.
        val both = dao.getDiseasesWithBirds().awaitValue { it.size == 2 }
        // Canker is dated 1000 and Cocci 2000, yet Cocci comes first, so the query returns the
        // later date first.
        assertEquals(listOf(cocci, canker), both.map { it.diseaseModel })
        assertEquals(listOf("b1", "b1"), both.map { it.birdInfo?.idRef })

        offMain { dao.insertBirdInfo(bird.copy(treatmentHistory = listOf(cocci).parcelDisease())) }
        // Waiting for a size other than 2 skips the previous value. The result holds only Cocci,
        // so saving the bird deleted Canker's row instead of keeping it.
        assertEquals(listOf(cocci), dao.getDiseasesWithBirds().awaitValue { it.size != 2 }.map { it.diseaseModel })

        offMain { dao.insertBirdInfo(bird.copy(treatmentHistory = "")) }
        // An empty treatment-history string leaves no disease rows; waiting for a size other than
        // 1 skips the one-row state from the previous save.
        assertEquals(emptyList<Any>(), dao.getDiseasesWithBirds().awaitValue { it.size != 1 })
    }

    /** Room refuses blocking calls on the main thread, which is the test thread here. */
    private fun <T> offMain(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** Runs the main looper, where LiveData values are delivered, until the condition holds. */
    private fun runMainUntil(condition: () -> Boolean) {
        // Five-second wall-clock limit on how long a condition may take to come true.
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            // Runs the tasks queued on the main looper, where LiveData delivers its values, before
            // each check.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The short sleep gives Room's background threads time to post new values between
            // passes.
            Thread.sleep(10)
        }
        // fail throws AssertionError, so a condition that never comes true fails the test with
        // this message.
        fail("condition not met within 5 s")
    }

    /**
     * Observes the LiveData until a value passes accept and returns that value. The finally block
     * removes the observer even when runMainUntil fails.
     */
    private fun <T> LiveData<T>.awaitValue(accept: (T) -> Boolean): T {
        // Holds only the newest value delivered; earlier ones are overwritten.
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        try {
            runMainUntil { value?.let(accept) == true }
            return value!!
        } finally {
            removeObserver(observer)
        }
    }
}
