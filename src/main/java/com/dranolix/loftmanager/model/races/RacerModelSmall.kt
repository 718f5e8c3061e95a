/*
 * Holds a short summary of one racer: id, name, loft coordinates, images, phone number and two
 * flags. It can be filled from a Firestore document and passed between Android components as a
 * Parcelable. Because every property has a default, Firestore gets a no-argument constructor, and
 * unknown document fields are ignored rather than failing the mapping.
 */
package com.dranolix.loftmanager.model.races

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.IgnoreExtraProperties

@IgnoreExtraProperties
data class RacerModelSmall(
    val uid: String = "",
    val username: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0,
    var loftImage: String = "",
    val profilePic: String = "",
    val accepted: Boolean = false,
    val phno: String = "",
    val requirelicense: Boolean = false
) : Parcelable {

    /**
     * Fields are written in a fixed order that createFromParcel must read back in exactly the same
     * order. Any added property must be placed identically in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(username)
        parcel.writeDouble(lat)
        parcel.writeDouble(lon)
        parcel.writeString(loftImage)
        parcel.writeString(profilePic)
        // Parcel has no boolean writer here, so true is stored as 1 and false as 0.
        parcel.writeInt(if (accepted) 1 else 0)
        parcel.writeString(phno)
        parcel.writeInt(if (requirelicense) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RacerModelSmall> {
        override fun createFromParcel(parcel: Parcel): RacerModelSmall {
            // The strings were written from non-null Kotlin Strings, so the !! assertions hold for
            // parcels produced by writeToParcel. Any non-zero int reads back as true.
            return RacerModelSmall(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RacerModelSmall?> {
            return arrayOfNulls(size)
        }
    }
}
