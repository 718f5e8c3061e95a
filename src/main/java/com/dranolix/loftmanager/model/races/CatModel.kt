/*
 * Holds a race entry with optional start and complete times and an optional nested stop-time
 * record, and writes it to a Parcel. Each nullable Long or object is written as an Int flag, 0
 * when absent and 1 when present, followed by the value only when present; Creator reads the flag
 * and then the value in the same order.
 */
package com.dranolix.loftmanager.model.races

import android.os.Parcel
import android.os.Parcelable

data class CatModel(
    val idRef: String = "",
    val name: String = "",
    val color: String? = null,
    val libPhoto: String = "",
    val raceStartTime: Long? = null,
    val raceCompleteTime: Long? = null,
    val status: Int = 1,
    var stopModel: RaceStopTimeModel? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idRef)
        parcel.writeString(name)
        // color is nullable, so Creator reads it back without !!, unlike the other strings.
        parcel.writeString(color)
        parcel.writeString(libPhoto)

        if (this.raceStartTime == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(this.raceStartTime!!)
        }

        if (this.raceCompleteTime == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeLong(this.raceCompleteTime!!)
        }
        parcel.writeInt(status)

        if (this.stopModel == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested record is written inline into the same parcel, so Creator must call
            // RaceStopTimeModel.CREATOR at exactly this position.
            stopModel!!.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CatModel> {
        /**
         * Example: a null raceStartTime and a raceCompleteTime of 5000 write 0, then 1 and 5000;
         * reading takes 0 as null, then 1 and 5000.
         */
        override fun createFromParcel(parcel: Parcel): CatModel = CatModel(
            parcel.readString()!!, parcel.readString()!!,
            parcel.readString(), parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else RaceStopTimeModel.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<CatModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CatModel> = Creator()
    }
}
