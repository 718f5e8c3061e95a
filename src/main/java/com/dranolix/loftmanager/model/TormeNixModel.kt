/*
 * Describes one timed flight record for a bird, stored through Firestore, with Jackson skipping
 * unknown fields on read. Two helpers convert between the labels "Race" and "Training" and the
 * codes 0 and 1.
 */
package com.dranolix.loftmanager.model

import android.os.Parcelable

import java.util.Date

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.firebase.firestore.ServerTimestamp
import kotlinx.android.parcel.Parcelize

/**
 * Any string other than "Training" gives 0, so "race" in lower case or an empty string also maps
 * to 0.
 */
fun getRaceTypeFromString(str : String) : Int{
    return when(str) {
        "Race" -> 0
        "Training" -> 1
        else -> 0
    }
}

/**
 * Unknown codes fall back to "Race": 2 gives "Race", and only 1 yields "Training".
 */
fun getRaceStringFromType(type: Int) : String {
    return when (type) {
        0 -> "Race"
        1 -> "Training"
        else -> "Race"
    }
}

/**
 * When uptime is null as the object is written, Firestore fills it with the server's time.
 */
@Parcelize
@JsonIgnoreProperties(ignoreUnknown = true)
data class TormeNixModel(var id : String = "", var birdId : String = "", var date : Long = 0L,
                            var distance: Double = 0.0,
                            var timeTaken: Double = 0.00,
                            var velocity: Double = 0.0,
                            var type : Int = 0, // TYPE_RACE / TYPE_TRAIN
                            var raceType: Int = 0,

                            var startTime:Double? = null,
                            var endTime:Double? = null,
                            @ServerTimestamp
                            var uptime : Date? = null,
                            var fromApp : Boolean = false,
                            var raceID : String = "",
                            var location : String = "",
                            var nosDay : Int = 0) : Parcelable {

    companion object {
        const val TYPE_RACE = 0
        const val TYPE_TRAIN = 1

        const val RACE_TYPE_HOMER = 0
        const val RACE_TYPE_ROLL = 1
        const val RACE_TYPE_TIME = 2
    }

}
