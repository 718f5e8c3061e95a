/*
 * Holds one pair record that is stored in Firestore, where `uptime` is filled in by the server,
 * and passed between Android components as a Parcelable. Because every constructor parameter has a
 * default, Kotlin also generates a no-argument constructor, which Firestore's object mapping can
 * use. `writeToParcel` writes the fields in a fixed order, and `CREATOR.createFromParcel` reads
 * them back in that same order. Adding or reordering a field therefore means editing both methods
 * at the same position.
 */
package com.dranolix.loftmanager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class PairModel(
    var idRef: String = "",
    var nestNo: Int = 0,
    var pairType: String = "",
    var f: String = "",
    var m: String = "",
    var fType: Int = 0,
    var mType: Int = 0,
    var loftName: String = "",
    var mateType: Int = 0,
    var extraNestNo: Int = 0,
    var extraPairType: String = "",
    var extraM: String = "",
    var extraF: String = "",
    var firstEggDate: Long? = 0,
    var secondEggDate: Long? = 0,
    var notes: String = "",
    var pairNo: Int = 0,
    var activatedEggs: Int? = null,
    var hatchedEggs: Int? = null,
    @ServerTimestamp var uptime: Date? = null,
    var createdTime: Long = System.currentTimeMillis(),
    var ringNo1: String = "",
    var ringNo2: String = ""

) : Parcelable {
    companion object {

        const val TYPE_BASIC = 0
        const val TYPE_FOR = 1
        const val TYPE_AT = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<PairModel> {
            // Every String field is non-nullable and is written with `writeString`, so the `!!`
            // reads hold for any parcel produced by `writeToParcel`.
            override fun createFromParcel(parcel: Parcel): PairModel {
                // Nullable numbers are preceded by a presence flag (1 = present, 0 = null)
                return PairModel(
                    idRef = parcel.readString()!!,
                    nestNo = parcel.readInt(),
                    pairType = parcel.readString()!!,
                    f = parcel.readString()!!,
                    m = parcel.readString()!!,
                    fType = parcel.readInt(),
                    mType = parcel.readInt(),
                    loftName = parcel.readString()!!,
                    mateType = parcel.readInt(),
                    extraNestNo = parcel.readInt(),
                    extraPairType = parcel.readString()!!,
                    extraM = parcel.readString()!!,
                    extraF = parcel.readString()!!,
                    firstEggDate = if (parcel.readInt() != 0) parcel.readLong() else null,
                    secondEggDate = if (parcel.readInt() != 0) parcel.readLong() else null,
                    notes = parcel.readString()!!,
                    pairNo = parcel.readInt(),
                    activatedEggs = if (parcel.readInt() != 0) parcel.readInt() else null,
                    hatchedEggs = if (parcel.readInt() != 0) parcel.readInt() else null,
                    uptime = parcel.readSerializable() as Date?,
                    createdTime = parcel.readLong(),
                    ringNo1 = parcel.readString()!!,
                    ringNo2 = parcel.readString()!!
                )
            }

            // Returns an array of the requested size filled with nulls, for the framework to
            // populate.
            override fun newArray(size: Int): Array<PairModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Any mismatch with the read order in `createFromParcel` shifts every later read onto the
     * wrong bytes, and `flags` is ignored.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idRef)
        parcel.writeInt(nestNo)
        parcel.writeString(pairType)
        parcel.writeString(f)
        parcel.writeString(m)
        parcel.writeInt(fType)
        parcel.writeInt(mType)
        parcel.writeString(loftName)
        parcel.writeInt(mateType)
        parcel.writeInt(extraNestNo)
        parcel.writeString(extraPairType)
        parcel.writeString(extraM)
        parcel.writeString(extraF)
        // For example, null writes a single 0, so the reader skips `readLong`; a value of 5 writes
        // 1 and then 5.
        firstEggDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        secondEggDate?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(notes)
        parcel.writeInt(pairNo)
        activatedEggs?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        hatchedEggs?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        // `writeSerializable` also accepts null, and `readSerializable` returns it as null.
        parcel.writeSerializable(uptime)
        // `createdTime` is written explicitly, so the rebuilt copy keeps the original value
        // instead of taking the default time of the new construction.
        parcel.writeLong(createdTime)
        parcel.writeString(ringNo1)
        parcel.writeString(ringNo2)
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
