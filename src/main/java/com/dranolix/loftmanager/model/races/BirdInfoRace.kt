/*
 * Holds one bird's race entry as a data class that Android can pass through a Parcel.
 * writeToParcel writes the fields in declaration order, and Creator reads them back in that same
 * order, so the two lists must change together.
 */
package com.dranolix.loftmanager.model.races

import android.os.Parcel
import android.os.Parcelable

@Suppress("PropertyName")
data class BirdInfoRace(
    var idRef: String = "",
    var ringNo: String = "",
    var year: Int = 1994,
    var sex: Int = 0,
    var color: String = "",
    var pic: String = "",
    var ir: String = "",
    var or: String = "",
    val resid: String = "",
    var cat: String = "",
    var uid: String = "",
    var new: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idRef)
        parcel.writeString(ringNo)
        parcel.writeInt(year)
        parcel.writeInt(sex)
        parcel.writeString(color)
        parcel.writeString(pic)
        parcel.writeString(ir)
        parcel.writeString(or)
        parcel.writeString(resid)
        parcel.writeString(cat)
        parcel.writeString(uid)
        // The Boolean is written as an Int, 1 for true and 0 for false, and Creator turns any
        // nonzero value back into true.
        parcel.writeInt(if (new) 1 else 0)
    }

    class Creator : Parcelable.Creator<BirdInfoRace> {
        override fun createFromParcel(parcel: Parcel): BirdInfoRace {
            // Arguments are positional and must follow the write order exactly; the !! reads hold
            // because every String field is non-null when written.
            return BirdInfoRace(
                parcel.readString()!!, parcel.readString()!!,
                parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BirdInfoRace?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BirdInfoRace> = Creator()
    }
}
