/*
 * Declares the loft data access in three kinds of member. The LiveData queries deliver their lists
 * to observers as the data changes. The suspend members must be called from a coroutine. The plain
 * members neither suspend nor return LiveData, so whoever calls them picks the thread they run on.
 */
package app.database

import androidx.lifecycle.LiveData
import com.dranolix.loftmanager.model.BirdAndDisease
import com.dranolix.loftmanager.model.BirdAndTormeNix
import com.dranolix.loftmanager.model.BirdInfo
import com.dranolix.loftmanager.model.NotesModel
import com.dranolix.loftmanager.model.PairAndParents
import com.dranolix.loftmanager.model.PairModel
import com.dranolix.loftmanager.model.TormeNixModel

/**
 * The loft tables as the screens and view models use them; BirdDao implements it.
 */
interface Dao {
    fun loadBirdData(): LiveData<List<BirdInfo>>
    fun getAllBirdInfos(): LiveData<List<BirdInfo>>
    fun loadFollowUpData(): LiveData<List<PairAndParents>>
    fun getFollowUpLD(): LiveData<List<PairModel>>
    fun getDiseasesWithBirds(): LiveData<List<BirdAndDisease>>
    fun getBirdAndTormeNix(): LiveData<List<BirdAndTormeNix>>

    suspend fun getTormeNixForBird(birdId: String): List<TormeNixModel>
    suspend fun insertTormeNixList(list: List<TormeNixModel>)
    suspend fun insertTormeNix(model: TormeNixModel)
    suspend fun deleteTormeNixById(id: String)
    suspend fun insertNotes(note: NotesModel)
    /**
     * The result is nullable, so callers must handle null as well as an empty list.
     */
    suspend fun getNotesClubWise(uptime: Long): List<NotesModel>?
    suspend fun clearPairs()
    suspend fun clearRaces()
    suspend fun clearAllDisease()
    suspend fun clearAllNotes()
    suspend fun loadBirdInfos(idRef: String): List<BirdInfo>
    /**
     * A nullable single result, like getLatestBirdFromDB and getLatestPairFromDB, so every caller
     * must handle null.
     */
    suspend fun getTormeNixFromDB(): TormeNixModel?
    suspend fun getAllFollowUpIdList(start: Long): List<PairModel>?

    fun insertBirdInfo(bird: BirdInfo)
    fun insertPair(pair: PairModel)
    /**
     * These three deletes take a nullable id, unlike deleteFollowUpByPair and deletePair, so null
     * compiles as an argument.
     */
    fun deleteBirdInfo(idRef: String?)
    fun deleteFollowUp(idRef: String?)
    fun deleteDiseasesByBirdId(idRef: String?)
    fun deleteFollowUpByPair(id: String)
    fun deletePair(id: String)
    fun getLatestBirdFromDB(): BirdInfo?
    fun getLatestPairFromDB(): PairModel?
}
