/*
 * Describes one rule for stopping a race: type selects one of three modes, each paired with its
 * own field. All four fields are parcelled in a fixed order. toMap exports only the field that
 * belongs to the chosen type.
 */
package com.dranolix.loftmanager.model.races

import android.os.Parcel
import android.os.Parcelable

data class RaceStopTimeModel(
    val type: Int = STOP_BY_TIME,
    val ratio: Double = 0.0,
    val flyingTime: Long = 0,
    val stopTime: Long = 0
) : Parcelable {
    companion object {
        const val STOP_BY_TIME = 1
        const val STOP_BY_FLYING_TIME = 2
        const val STOP_BY_RATIO = 3
        @JvmField
        val CREATOR: Parcelable.Creator<RaceStopTimeModel> =
            object : Parcelable.Creator<RaceStopTimeModel> {
                // The reads follow writeToParcel's order: int, double, long, long.
                override fun createFromParcel(source: Parcel): RaceStopTimeModel {
                    return RaceStopTimeModel(
                        source.readInt(),
                        source.readDouble(),
                        source.readLong(),
                        source.readLong()
                    )
                }

                override fun newArray(size: Int): Array<RaceStopTimeModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeDouble(ratio)
        dest.writeLong(flyingTime)
        dest.writeLong(stopTime)
    }

    /**
     * For example, type STOP_BY_RATIO with ratio 0.25 yields {"type": 3, "ratio": 0.25}. A type
     * outside 1 to 3 yields only the "type" entry.
     */
    fun toMap() = mutableMapOf<String, Any>().apply {
        put("type", type)
        if (type == STOP_BY_TIME) put("stopTime", stopTime)
        if (type == STOP_BY_FLYING_TIME) put("flyingTime", flyingTime)
        if (type == STOP_BY_RATIO) put("ratio", ratio)
    }
}
