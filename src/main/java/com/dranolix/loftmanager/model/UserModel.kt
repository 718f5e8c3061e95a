/*
 * Holds one user record in which every property has a default, so the class can be built with no
 * arguments. createdTime carries @ServerTimestamp, so Firestore fills it with the server time when
 * it is null on write. Parcelable is written by hand: writeToParcel and the Parcel constructor
 * must keep the same field order, and the static CREATOR hands the constructor to the Android
 * framework. Dates travel as Serializable values, and the nullable notes list travels as a
 * presence flag, then a size, then each note.
 */
package com.dranolix.loftmanager.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class UserModel(
    var name: String = "",
    var uid: String = "",
    var email: String = "",
    @ServerTimestamp var createdTime: Date? = null,
    var phno: String = "",
    var endTime: Date = Date(0),
    var endTimeRace: Date = Date(0),
    var nosBirds: Int = 2,
    var nosPairs: Int = 1,
    var profilePic: String = "",
    var passwordTime: Date? = null,
    var notes: List<NotesModel>? = null,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering either side
     * misassigns values. The !! calls throw if a string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date?,
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        parcel.readSerializable() as Date,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readSerializable() as Date?,
        // Presence flag, then the size and each note
        if (parcel.readInt() != 0) {
            // For two notes the writer emits 1, 2 and then two values, and this reads them back
            // the same way. An empty list writes 1, 0 and returns as an empty list, not null.
            val size = parcel.readInt()
            ArrayList<NotesModel>(size).apply {
                repeat(size) {
                    add(parcel.readValue(NotesModel::class.java.classLoader) as NotesModel)
                }
            }
        } else null,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uid)
        parcel.writeString(email)
        parcel.writeSerializable(createdTime)
        parcel.writeString(phno)
        parcel.writeSerializable(endTime)
        parcel.writeSerializable(endTimeRace)
        parcel.writeInt(nosBirds)
        parcel.writeInt(nosPairs)
        parcel.writeString(profilePic)
        parcel.writeSerializable(passwordTime)
        // The local copy lets the mutable property be smart-cast to non-null for the loop.
        val notesList = notes
        if (notesList != null) {
            parcel.writeInt(1)
            parcel.writeInt(notesList.size)
            for (note in notesList) {
                parcel.writeValue(note)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserModel> {
        override fun createFromParcel(parcel: Parcel): UserModel {
            return UserModel(parcel)
        }

        override fun newArray(size: Int): Array<UserModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserModel> = Creator()
    }

    /**
     * Replaces the generated data-class toString and lists every property in declaration order.
     */
    override fun toString(): String {
        return "UserModel(name=" + name + ", uid=" + uid + ", email=" + email + ", createdTime=" + createdTime + ", phno=" + phno + ", endTime=" + endTime + ", endTimeRace=" + endTimeRace + ", nosBirds=" + nosBirds + ", nosPairs=" + nosPairs + ", profilePic=" + profilePic + ", passwordTime=" + passwordTime + ", notes=" + notes + ")"
    }
}
