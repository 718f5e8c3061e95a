/*
 * Holds the live state of one race detail screen. It opens Firestore snapshot listeners on the
 * race document and on its RaceParti, Results and RaceBirds subcollections, turns each snapshot
 * into model objects and publishes them through MutableLiveData. The race, racer and results
 * listeners all end in updateResultLists, which joins results to racers by uid and splits them
 * into a pending list and a velocity-sorted accepted list. Flight times come from
 * computeFlightTime, which counts only the daily flying windows in the fixed GMT+5:30 zone.
 * resolveStopTime, storeBirdResult and updateVelocities build on it and write totalTime and
 * velocity back to Results documents. On-demand listeners are guarded so each is added once, and
 * onCleared removes all of them and cancels the coroutine job.
 */
package app.approval

import android.app.Application
import android.location.Location
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.database.Dao
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.dranolix.loftmanager.model.races.BirdInfoRace
import com.dranolix.loftmanager.model.races.CatModel
import com.dranolix.loftmanager.model.races.FinalResultModel
import com.dranolix.loftmanager.model.races.FlyTimeModel
import com.dranolix.loftmanager.model.races.RaceModel
import com.dranolix.loftmanager.model.races.RacerModelSmall
import com.dranolix.loftmanager.model.races.ResultModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.Calendar
import java.util.TimeZone

/**
 * Construction needs a signed-in Firebase user, because userUid dereferences currentUser with !!.
 * The database parameter is not kept or read.
 */
class RaceDetailViewModel(database: Dao, application: Application,
                          raceModelInput : RaceModel) :
    AndroidViewModel(application) {

    val raceModel : MutableLiveData<RaceModel> get() = raceLive
    private var job: Job = Job()
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)
    private val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()
    /**
     * Every listener and write in this class hangs off this one document, Races/{idRef} of the
     * race passed in.
     */
    val raceRef : DocumentReference = firestore.collection("Races").document(raceModelInput.idRef)
    val userUid : String = FirebaseAuth.getInstance().currentUser!!.uid

    private var userRequestListener : ListenerRegistration? = null
    private var pendingCountListener : ListenerRegistration? = null
    private var resultsListener : ListenerRegistration? = null
    private var userLoftListener : ListenerRegistration? = null
    private var userResultsListener : ListenerRegistration? = null

    /**
     * Exposed as currentDestinationId; this class never sets it.
     */
    val intLive = MutableLiveData<Int>()
    val finalResultLive = MutableLiveData<FinalResultModel?>(null)
    @JvmField
    val catLive = MutableLiveData<CatModel>()
    val raceLive = MutableLiveData<RaceModel>(raceModelInput)
    val racersLive = MutableLiveData<Map<String, RacerModelSmall>>()
    val birdsByUidLive = MutableLiveData<Map<String, BirdInfoRace>>()
    val allBirdsLive = MutableLiveData<List<BirdInfoRace>>()
    /**
     * Holds the deviceID read from this user's RaceParti document; it stays null until that
     * document exists.
     */
    val stringLive = MutableLiveData<String?>(null)
    val finalResultsLive = MutableLiveData<List<FinalResultModel>>()
    /**
     * When true, this user may take part in the running race; computeStopTime relies on it for
     * distance-based stop rules.
     */
    val flagLive = MutableLiveData<Boolean>(false)
    /**
     * Set by the admin-only listener: true while at least one Results document has accepted == 1.
     */
    var loadingLive = MutableLiveData<Boolean>(false)

    /**
     * Raw results from listenToResults, before they are joined with racers; updateResultLists
     * reads it.
     */
    @JvmField var finalResults = listOf<FinalResultModel>()
    var acceptedResultsLive = MutableLiveData<List<ResultModel>>()
    var acceptedSortedLive = MutableLiveData<List<ResultModel>>()

    /**
     * Assigned in init, so it is the only listener here that is never null.
     */
    private var raceInfoListener : ListenerRegistration
    private var racePartiListener : ListenerRegistration? = null
    private var userBirdsListener : ListenerRegistration? = null
    private var allBirdsListener : ListenerRegistration? = null

    var currentRacer : RacerModelSmall? = null
    var isAdmin = false


    /**
     * Removes the listeners in the same set that the constructor and the listenTo functions
     * register, then cancels the job behind coroutineScope.
     */
    override fun onCleared() {
        raceInfoListener.remove()
        racePartiListener?.remove()
        userBirdsListener?.remove()
        allBirdsListener?.remove()

        userRequestListener?.remove()
        pendingCountListener?.remove()
        resultsListener?.remove()
        userLoftListener?.remove()
        userResultsListener?.remove()
        job.cancel()
    }

    /**
     * Moves dateMillis forward by whole days, then pins the clock to hour:minute:second.000 in
     * cal's zone. Example: day 1, hour 6 gives 06:00:00.000 on the next calendar day. The result
     * is also written into cal, which callers reuse.
     */
    private fun toDayMillis(cal: Calendar, dateMillis : Long, day: Int = 0, hour:Int = 0, minute:Int = 0, second:Int = 0):Long{
        cal.setTimeInMillis(dateMillis + day * 86400000L)
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)
        cal.set(Calendar.SECOND, second)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.getTimeInMillis()
    }

    /**
     * Location.distanceBetween writes the distance in meters into results[0] as a Float, which is
     * widened here.
     */
    fun distanceMeters(lat1:Double, lon1:Double, lat2:Double, lon2:Double):Double{
        val results = FloatArray(1)
        Location.distanceBetween(lat1, lon1, lat2, lon2, results)
        return results[0].toDouble()
    }

    /**
     * Sums the milliseconds flown inside each day's flying window, from the start day through the
     * finish day. Example: the race starts day D at 07:00, the window is start 360 and end 1140
     * (06:00–19:00), and the finish is D+1 at 09:00. Day 0 adds 07:00–19:00 = 12 h, and day 1 adds
     * 06:00–09:00 = 3 h, so the result is 54,000,000 ms.
     */
    fun computeFlightTime(
        raceStartTime : Long?,
        finishTime : Long,
        flyingData : List<FlyTimeModel>
    ): Long {
        // A missing or zero start means the category has not started, so there is no flight time.
        if (raceStartTime == null) return 0
        if (raceStartTime != null && raceStartTime == 0L){
            return 0
        }
        var flyTime = 0L
        val cal = Calendar.getInstance(
            TimeZone.getTimeZone("GMT+5:30"))
        // start hour and minute are read but not used
        val startCal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        startCal.setTimeInMillis(raceStartTime!!)
        startCal.get(Calendar.HOUR_OF_DAY)
        startCal.get(Calendar.MINUTE)
        // Counts whole calendar days from the start date to the finish date. Example: midnight D
        // minus midnight D+1 is −86,400,000 ms, which becomes −1 and then 1 after the negation. A
        // finish on an earlier day gives a negative count.
        val startDayNo = (( toDayMillis(cal, raceStartTime!!) -
                toDayMillis(cal, finishTime) )/1000/86400 * -1).toInt()
        if (startDayNo < 0) return 0
        for (dayNo in 0..startDayNo){
            // Each day uses its own window from flyingData; days past the list reuse the last one.
            // flyingData must not be empty, because last() throws on an empty list.
            val timeData = if (flyingData.size - 1 >= dayNo)
                flyingData[dayNo]
            else flyingData.last()
            // On day 0 the count starts at the actual start time; on later days it starts when
            // that day's window opens.
            val startMillis = if (dayNo > 0) toDayMillis(cal, raceStartTime,
                dayNo, timeData.start/60, timeData.start % 60) else  raceStartTime
            val endMillis = toDayMillis(cal, raceStartTime, dayNo,
                timeData.end/60, timeData.end % 60)
            val base = 0L
            // A day before the finish day adds its full window, or nothing if the window ends
            // before it opens.
            if (dayNo != startDayNo){
                flyTime += Math.max(endMillis - startMillis, 0L)
            } else if (dayNo == startDayNo && finishTime < startMillis){
                flyTime += Math.max(finishTime - startMillis, base)
            } else if (dayNo == startDayNo && finishTime > endMillis){
                flyTime += Math.max(endMillis - startMillis, base)
            } else if (dayNo == startDayNo){
                flyTime += Math.max(finishTime - startMillis, base)
            }
        }
        return Math.max(flyTime, 0L)
    }

    init {
        // Starts on category "A"; the race listener later re-reads whichever category is current.
        catLive.value = raceModelInput.cat["A"]

        // Must run before the listeners below, because they branch on isAdmin.
        checkAdmin()

        // ====================================
        // Initial Race Status and Race Detail
        raceInfoListener = raceRef.addSnapshotListener{value, error ->
            if (value == null) return@addSnapshotListener
            val raceInfo = value!!.toObject(RaceModel::class.java)!!

            if (raceInfo.status == 0 && !isAdmin){
                // Non-admins on a race with status 0 watch their own Requests document. The old
                // listener is removed first so that repeated race snapshots leave only one
                // registered.
                val reqRef = raceRef.collection("Requests").document(userUid)
                userRequestListener?.remove()
                userRequestListener = reqRef.addSnapshotListener { snapshot, e ->
                    val register = snapshot!!.getBoolean("register") ?: false
                    flagLive.value = raceInfo.status == 2 || (raceInfo.status == 1 && register)
                }
                // The flag is false until the request snapshot arrives.
                flagLive.value = false
            } else {
                // For admins, or once the status is not 0, the flag is true exactly for status 1
                // or 2.
                flagLive.value = raceInfo.status == 2 || (raceInfo.status == 1)
            }
            raceLive.value = raceInfo
            // The current category follows the race document (its status, start time, stop rule)
            catLive.value = raceInfo.cat[catLive.value!!.idRef]
            // Re-bundles the results against the fresh race state; this returns early until the
            // racers have loaded.
            updateResultLists()


        }

        // ==================
        // Fetch profile info
        userLoftListener = raceRef.collection("RaceParti").document(userUid).addSnapshotListener { snapshot, e ->
            val partiData = snapshot!!.toObject(RacerModelSmall::class.java)
            // Stays null until this user has a RaceParti document; computeStopTime dereferences it
            // with !!.
            currentRacer = partiData
            // The device bound to this racer for single-device races ("" while none is bound)
            if (partiData != null) stringLive.value = snapshot.getString("deviceID") ?: ""
            if (!isAdmin) {
                // Keeps the current flag and only replaces a null with false.
                flagLive.value = flagLive.value ?: false
            }

        }

        // The user's own tag photos (TrapBirdFragment, MyRequestFragment), in finishing-time order
        @Suppress("UNCHECKED_CAST")
        userResultsListener = raceRef.collection("Results").whereEqualTo("uid", userUid)
            .addSnapshotListener(FinalResultSnapshotListener<Any>(this) as com.google.firebase.firestore.EventListener<com.google.firebase.firestore.QuerySnapshot>)

        // Racers and the pending-result flag are loaded up front only for admins; other users must
        // call listenToRacers themselves.
        if (isAdmin) {
            listenToRacers()
            if (pendingCountListener == null){
                // limit(1) makes the snapshot hold at most one document, which is enough to know
                // that one pending result exists.
                pendingCountListener = raceRef.collection("Results").whereEqualTo("accepted", 1)
                    .limit(1).addSnapshotListener { snapshot2, e ->
                        loadingLive.value = snapshot2!!.size() > 0
                    }
            }
        }
    }

    /**
     * The RaceBirds listener is created on the first call; later calls return at once. Each
     * snapshot replaces allBirdsLive with a full new list.
     */
    fun listenToBirds(){
        if (allBirdsListener != null) return
        allBirdsListener = raceRef.collection("RaceBirds").addSnapshotListener { value, error ->
            if (value != null){
                val freshList = mutableListOf<BirdInfoRace>()
                for (item in value){
                    freshList.add(item.toObject(BirdInfoRace::class.java))
                }
                allBirdsLive.value = freshList
            }
        }
    }

    /**
     * Returns the zero-based calendar-day index of time since raceDate in GMT+5:30, but only once
     * the race status is 2 or more; otherwise it returns 0. Example: raceDate on D and time on D+2
     * give 2. A time before raceDate is clamped to 0.
     */
    fun currentDayIndex(time : Long): Int{
        // time : UNIX timestamp in millis
        val dayNo : Int = if (raceLive.value!!.status >= 2){
            val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
            ((toDayMillis(cal, time) -
                    toDayMillis(cal, raceLive.value!!.raceDate))/1000/86400).toInt()
        } else 0
        return dayNo.coerceAtLeast(0)
    }

    /**
     * Returns the current time as minutes since midnight in GMT+5:30 (14:35 gives 875), paired
     * with the flying window for day nosDay. Days past the list fall back to the last window.
     */
    fun getFlyWindow(curTime : Long, nosDay: Int) : Pair<Int,FlyTimeModel>{
        val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"))
        cal.setTimeInMillis(curTime)
        val curRaceTime : Int = cal.get(Calendar.HOUR_OF_DAY)*60 + cal.get(Calendar.MINUTE)
        val flyingTime = if (raceLive.value!!.flyingTime.size - 1 >= nosDay)
            raceLive.value!!.flyingTime[nosDay]
        else raceLive.value!!.flyingTime.last()
        return Pair(curRaceTime, flyingTime)
    }

    fun listenToRacers(){
        if (racePartiListener != null) return
        // Keys racers by uid, so a duplicate uid keeps the last document in the snapshot.
        racePartiListener = raceRef.collection("RaceParti").addSnapshotListener { value, error ->
            if (value != null){
                val freshList = mutableMapOf<String, RacerModelSmall>()
                for (item in value){
                    val racer = item.toObject(RacerModelSmall::class.java)
                    freshList[racer.uid] = racer
                }
                racersLive.value = freshList
                // results that came before the racers are bundled now
                updateResultLists()
            }
        }
        // Runs immediately as well; while racersLive is still null it returns without doing
        // anything.
        updateResultLists()
    }

    fun listenToResults(){
        if (resultsListener != null) return
        val query: Query
        // Admins receive every Results document, unordered. Other users receive only accepted ==
        // 2, highest velocity first.
        if (isAdmin) {
            // For admin, collect all results
            query = raceRef.collection("Results")
        }
        else {
            query = raceRef.collection("Results").whereEqualTo("accepted", 2).orderBy("velocity", Query.Direction.DESCENDING)
        }
        resultsListener = query.addSnapshotListener { value, error ->
            if (value != null){
                val freshList = mutableListOf<FinalResultModel>()
                for (item in value){
                    val result = item.toObject(FinalResultModel::class.java)
                    freshList.add(result)
                }
                // Replaces the whole list on each snapshot, so removed documents disappear from
                // the bundled lists too.
                finalResults = freshList
                updateResultLists()
            }
        }
    }

    fun listenToUserBirds(){
        if (userBirdsListener != null) return
        // Watches only this user's birds, keyed by idRef; a duplicate idRef keeps the last
        // document.
        userBirdsListener = raceRef.collection("RaceBirds").whereEqualTo("uid", userUid)
            .addSnapshotListener { value, error ->
            if (value != null){
                val freshList = mutableMapOf<String, BirdInfoRace>()
                for (item in value){
                    val bird = item.toObject(BirdInfoRace::class.java)
                    freshList[bird.idRef] = bird
                }
                birdsByUidLive.value = freshList
            }

        }
    }

    /**
     * Results whose uid has no racer entry are dropped, not shown without a racer.
     */
    private fun updateResultLists(){
        // Nothing to bundle before the racers are known (results can arrive first)
        if (racersLive.value == null) return
        val bundledList = mutableListOf<ResultModel>()
        for (resultM in finalResults) {
            if (racersLive.value!!.containsKey(resultM.uid))
                bundledList.add(
                    ResultModel(
                        result = resultM,
                        user = racersLive.value!![resultM.uid]!!
                    )
                )
        }
        // accepted == 1 results go to acceptedResultsLive, which is also exposed as
        // pendingRequestData.
        val tempList = mutableListOf<ResultModel>()
        for (item in bundledList){
            if (item.result.accepted == 1){
                tempList.add(item)
            }
        }
        acceptedResultsLive.value = tempList

        val tempList2 = mutableListOf<ResultModel>()
        for (item in bundledList){
            if (item.result.accepted == 2){
                tempList2.add(item)
            }
        }
        // accepted == 2 results are sorted by descending velocity, even when the query has already
        // ordered them.
        acceptedSortedLive.value = tempList2.sortedWith(VelocityComparator())

    }

    /**
     * Writes only the cat field of one Results document; the listeners pick up the change.
     */
    fun assignCat(cat:String, resID: String){
        raceRef.collection("Results").document(resID).update(mapOf("cat" to cat))
    }

    /**
     * Returns a duration in milliseconds chosen by the current category's stopModel type. Types
     * other than 1–3, and admins without the flag on type 3, return the starting constant
     * unchanged.
     */
    fun computeStopTime():Long{
        var stopTime = 1606637068718L
        val catModel = catLive.value!!

        if (catModel.stopModel!!.type == 1){
            // Type 1 gives the windowed flight time from the category start to the fixed stopTime.
            stopTime =  resolveStopTime(
                now = catModel.stopModel!!.stopTime
            )
        } else if (catModel.stopModel!!.type == 2){
            stopTime = catModel.stopModel!!.flyingTime
        } else if (catModel.stopModel!!.type == 3){
            if (flagLive.value!!) {
                // Type 3 scales with this racer's distance from the liberation point. Example:
                // ratio 2.0 at 150 km gives 300 minutes, which is 18,000,000 ms.
                val km = distanceMeters(
                    raceLive.value!!.libLat,
                    raceLive.value!!.libLon,
                    currentRacer!!.lat,
                    currentRacer!!.lon
                ) / 1000
                stopTime = (catModel.stopModel!!.ratio.times(km)).toLong()  // minutes
                stopTime = stopTime * 1000 * 60
            } else if (isAdmin){
            } else {
                // A non-admin who is not flagged gets no stop time.
                stopTime = 0L
            }
        }
        return stopTime
    }

    /**
     * Recomputes totalTime, in seconds, and velocity for every accepted result using the flying
     * windows passed in, and writes them to each Results document.
     */
    fun updateVelocities(flyingTime: List<FlyTimeModel>){
        // acceptedSortedLive
        if (acceptedSortedLive.value == null) return
        for (item in acceptedSortedLive.value!!) {
            val catModel = raceLive.value!!.cat[item.result.cat]!!
            // The first result whose category has no start time ends the whole loop, not just that
            // item.
            if (catModel.raceStartTime == null){
                return
            }

            val flightTimeMillis = computeFlightTime(
                raceStartTime = catModel.raceStartTime,
                finishTime = item.result.timeFinished,
                flyingData = flyingTime
            )
            val flightTimeSeconds = flightTimeMillis/1000
            // A zero flight time is skipped so the velocity line never divides by it.
            if (flightTimeSeconds <= 0) continue
            // Distance in meters over seconds flown. Example: 300,000 m in 54,000 s gives about
            // 5.56.
            val velocity = (item.result.distance / flightTimeSeconds)
            val ref = raceRef.collection("Results").document(item.result.idRef)
            ref.update(mapOf("totalTime" to flightTimeSeconds, "velocity" to velocity))
        }
    }

    fun rejectResult(resultModel: FinalResultModel){
        // Status 3 moves the result out of both the pending (1) and accepted (2) lists on the next
        // snapshot.
        raceRef.collection("Results").document(resultModel.idRef).update(mapOf("accepted" to 3))
    }

    private fun checkAdmin(){
        // Admin status comes from the race's admins list at construction and is not re-read when
        // the race document changes.
        val raceModel = raceLive.value!!
        // userType: admin, user
        isAdmin = (raceModel.admins.contains(userUid) || "user" == "admin")
    }

    /**
     * The default arguments are read at each call, so they follow the current category and race.
     */
    fun resolveStopTime(
        raceStartTime: Long? = catLive.value!!.raceStartTime,
        now: Long,
        flyingTime : List<FlyTimeModel> = raceLive.value!!.flyingTime
    ): Long{
        return computeFlightTime(
            raceStartTime = raceStartTime,
            finishTime = now,
            flyingData = flyingTime
        )
    }

    /**
     * True only when the category exists and time is after its start. When the category's status
     * is 3, time must also not be after raceCompleteTime.
     */
    fun isCatRacing(cat:String, time:Long): Boolean{
        val tempCat = raceLive.value!!.cat[cat]
        val isRunning = if (tempCat != null){
            if (tempCat.raceStartTime != null){
                time > tempCat.raceStartTime!!
            } else false
        } else false
        val isBefClose = if (tempCat != null && tempCat.status == 3){
            tempCat.raceCompleteTime!! >= time
        } else true
        return isRunning && isBefClose
    }

    private class VelocityComparator<T> :
        Comparator<T> {
        /**
         * r2 is compared against r1, which reverses the natural order so the fastest result sorts
         * first.
         */
        override fun compare(r1 : T, r2 : T): Int {
            return compareValues((r2 as ResultModel).result.velocity,
                (r1 as ResultModel).result.velocity)
        }
    }

    // The names the race screens read the state above by (Kotlin properties; fields for the Java listeners)
    val currentCat: MutableLiveData<CatModel> get() = catLive
    /**
     * partiList and racersMap are both the same LiveData as racersLive, so a value set through any
     * of these names reaches all their observers.
     */
    val partiList: MutableLiveData<Map<String, RacerModelSmall>> get() = racersLive
    val racersMap: MutableLiveData<Map<String, RacerModelSmall>> get() = racersLive
    val uid: String get() = userUid
    @JvmField val currentUid: String = userUid
    @JvmField val raceData: MutableLiveData<RaceModel> = raceLive
    @JvmField val race: MutableLiveData<RaceModel> = raceLive
    @JvmField val selectedRace: MutableLiveData<RaceModel> = raceLive
    @JvmField val selectedCat: MutableLiveData<CatModel> = catLive
    /**
     * Copies isAdmin once, when the object is built. That is after checkAdmin has run in init, and
     * the value does not change afterwards.
     */
    @JvmField val canEdit: Boolean = isAdmin

    /** toDayMillis under the name the race clock calls it by. */
    fun getTimeFromTimeOfDay(cal: Calendar, dateMillis: Long, day: Int = 0, hour: Int = 0, minute: Int = 0, second: Int = 0): Long =
        toDayMillis(cal, dateMillis, day, hour, minute, second)

    /**
     * Accepts a tag photo (the tag approval screen): distance from the liberation point to the racer's
     * loft, windowed flight time of the category in seconds, velocity, accepted=2, the category and the
     * first inner tag. Each further bird of the same photo (noBirds > 1) is a copied result, delay
     * seconds later per bird, with the next inner tag.
     */
    fun storeBirdResult(resultModel: ResultModel, noBirds: Int, delay: Int, innerTags: List<String>, catRef: String) {
        // Both the race and the category must be loaded; catRef is looked up with !!.
        val race = raceLive.value!!
        val cat = race.cat[catRef]!!
        val result = resultModel.result
        // The distance is computed once for the photo, from the liberation point to the racer's
        // loft, and shared by every bird in it.
        val distance = distanceMeters(race.libLat, race.libLon, resultModel.user.lat, resultModel.user.lon)
        // maxOf ensures that even noBirds of 0 updates the photo's own result once. Example: 3
        // birds with delay 5 give finish times t, t+5000 and t+10000 ms.
        for (i in 0 until maxOf(noBirds, 1)) {
            val time = result.timeFinished + i * delay * 1000L
            val totalTime = resolveStopTime(cat.raceStartTime, time, race.flyingTime) / 1000
            // When there are fewer inner tags than birds, the remaining birds take the photo's own
            // ir.
            val tag = innerTags.getOrElse(i) { result.ir }
            if (i == 0) {
                raceRef.collection("Results").document(result.idRef).update(mapOf(
                    "distance" to distance, "totalTime" to totalTime, "velocity" to distance / totalTime,
                    "accepted" to 2, "cat" to catRef, "ir" to tag
                ))
            } else {
                // document() with no path creates a fresh id, which is stored in the copy's idRef
                // so the copy can be updated later.
                val copy = raceRef.collection("Results").document()
                copy.set(result.copy(idRef = copy.id, timeFinished = time, distance = distance, totalTime = totalTime,
                    velocity = distance / totalTime, accepted = 2, cat = catRef, ir = tag, copied = true))
            }
        }
    }

    // The tag approval screen: its pending list (results with accepted == 1) and its first listeners
    val pendingRequestData: MutableLiveData<List<ResultModel>> get() = acceptedResultsLive

    /**
     * Racers are started first so that results arriving afterwards can be bundled at once. Calling
     * this again does nothing, because both functions return early once registered.
     */
    fun fetchInitial() {
        listenToRacers()
        listenToResults()
    }

    /** The user's own results (finalResultsLive) under the name my tag photos reads them by. */
    val userResult: MutableLiveData<List<FinalResultModel>> get() = finalResultsLive

    // The names the result report reads the state above by
    val _cat: MutableLiveData<CatModel> get() = catLive
    /**
     * Exposes intLive under the name the result report reads it by; nothing in this class writes
     * to it.
     */
    val currentDestinationId: MutableLiveData<Int> get() = intLive
}
