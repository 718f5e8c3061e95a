/*
 * Holds one bird's record and gives every field a default, so the class also gets a no-argument
 * constructor for Firestore mapping. It implements Parcelable by hand so it can be passed in
 * Android bundles. writeToParcel and CREATOR must handle the same nineteen fields in the same
 * order and with the same types, so adding, removing or reordering a field means changing both.
 * The companion constants are the integer codes stored in fType, mType, sex and status. toRace
 * builds a BirdInfoRace from some of these fields.
 */
package com.dranolix.loftmanager.model

import android.os.Parcel
import android.os.Parcelable
import com.dranolix.loftmanager.model.races.BirdInfoRace
import java.util.Date
import com.google.firebase.firestore.ServerTimestamp

data class BirdInfo(
    var idRef:String="",
    var ringNo:String="",
    var year:Int=1994,
    var type:String="",
    var color:String="",
    var f:String="",
    var m:String="",
    var fType:Int=PAR_BY_NAME,
    var mType:Int=PAR_BY_NAME,
    var loftName:String="",
    var sex:Int= SEX_MALE,
    var notes:String="",
    var pic:String="",
    var status:Int= STATUS_ALIVE,
    var tormeNix:String="",
    @field:ServerTimestamp
    var uptime: Date?=null,
    var createdTime: Date=Date(System.currentTimeMillis()),
    var pairNumber:Int=0,
    var treatmentHistory:String=""
):Parcelable{
    companion object{
        /**
         * These are the codes stored in fType and mType, and both fields default to PAR_BY_NAME.
         */
        const val PAR_BY_NAME=0
        const val PAR_BY_REF=1

        /**
         * These are the codes stored in sex; the label helpers in BirdInfoKt map them to text and
         * back.
         */
        const val SEX_MALE=0
        const val SEX_FEMALE=1
        const val SEX_YOUNG=2

        /**
         * These are the codes stored in status, which defaults to STATUS_ALIVE.
         */
        const val STATUS_ALIVE=0
        const val STATUS_DEAD=1
        const val STATUS_SOLD=2
        const val STATUS_MISSING=3

        @JvmField
        val CREATOR=object :Parcelable.Creator<BirdInfo>{
            override fun createFromParcel(parcel: Parcel): BirdInfo {
                // Values are read in exactly the order writeToParcel writes them. A mismatch in
                // order or type shifts every later field and gives wrong values, and a string read
                // where null was written fails on !!.
                return BirdInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date,
                    parcel.readInt(),
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<BirdInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No file descriptors are written, so there are no special content flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idRef)
        parcel.writeString(ringNo)
        parcel.writeInt(year)
        parcel.writeString(type)
        parcel.writeString(color)
        parcel.writeString(f)
        parcel.writeString(m)
        parcel.writeInt(fType)
        parcel.writeInt(mType)
        parcel.writeString(loftName)
        parcel.writeInt(sex)
        parcel.writeString(notes)
        parcel.writeString(pic)
        parcel.writeInt(status)
        parcel.writeString(tormeNix)
        // The dates go through writeSerializable so that uptime can be null; createdTime is cast
        // back as a non-null Date when it is read.
        parcel.writeSerializable(uptime)
        parcel.writeSerializable(createdTime)
        parcel.writeInt(pairNumber)
        parcel.writeString(treatmentHistory)
    }
    /**
     * Copies a subset of fields; cat and uid fill the fields of the same names.
     */
    fun toRace(uid:String,cat:String):BirdInfoRace{
        // The positional arguments fill BirdInfoRace's first six parameters in this order, so
        // reordering that constructor would silently swap values.
        return BirdInfoRace(
            idRef,
            ringNo,
            year,
            sex,
            color,
            pic,
            cat = cat,
            uid = uid)
    }
}
