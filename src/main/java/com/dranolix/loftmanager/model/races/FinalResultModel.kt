/*
 * Carries one bird's race finish, with location, image, timing, distance, velocity, review status
 * and position, in a Parcelable class whose defaults give a no-argument constructor.
 * toTormeNixForBird turns it into a TormeNixModel record, passing distance through and adding the
 * caller's ids, date, location, start, end and nosDay.
 */
package com.dranolix.loftmanager.model.races

import android.os.Parcelable
import com.dranolix.loftmanager.model.TormeNixModel
import kotlinx.android.parcel.Parcelize
import kotlin.math.roundToInt

@Parcelize
data class FinalResultModel(
    var idRef: String="",
    val lat: Double=0.0,
    val lon: Double=0.0,
    val image: String="",
    val timeFinished: Long=0L,
    var distance: Double=0.0,
    var velocity: Double=0.0,
    var totalTime: Long= 0,
    var birdID: String="",
    var accepted: Int = STATUS_PENDING,
    var uid: String="",
    var or: String="",
    var ir: String="",
    var cat: String="",
    var copied: Boolean = false,
    var position: Int = 0
): Parcelable {

    fun toTormeNixForBird(
        id: String,
        raceId: String,
        date: Long,
        location: String,
        start: Double?,
        end: Double?,
        nosDay: Int
    ) : TormeNixModel{
        // total time as minutes, rounded to two decimals
        val minutes = totalTime.toDouble() / 60f * 100f
        // The Double result of dividing by 60 is scaled, rounded and scaled back. For example,
        // totalTime 125 gives 208.33, which rounds to 208, so minProper is 2.08.
        val minProper = minutes.roundToInt() / 100.0
        // Velocity is multiplied by 60, so 20.0 becomes 1200.0.
        val velProper = velocity * 60f
        // Both positional values are passed as 0 while fromApp is always true.
        val result = TormeNixModel(
            id,
            birdID,
            date,
            distance,
            minProper,
            velProper,
            0,
            0,
            start,
            end,
            fromApp = true,
            raceID = raceId,
            location = location,
            nosDay = nosDay
        )
        return result
    }

    companion object {
        /**
         * Status codes start at 1, so 0 is not a valid status. The accepted field defaults to
         * pending.
         */
        const val STATUS_PENDING = 1
        const val STATUS_ACCEPTED = 2
        const val STATUS_REJECTED = 3
    }
}
