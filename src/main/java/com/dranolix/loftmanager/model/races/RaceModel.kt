/*
 * Holds one race's details and passes it between Android components as a Parcelable with
 * hand-written serialization. writeToParcel emits every field in a fixed order, and the CREATOR
 * reads them back in that same order by constructor position. The nullable points value is
 * preceded by a presence flag. The cat map and the flyingTime list are each written as a count
 * followed by their entries, with each entry serialized by its own type.
 */
package com.dranolix.loftmanager.model.races

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.parcelize.parcelableCreator

/**
 * A race built with defaults has status STATUS_NOT_STARTED and a flyingTime list holding exactly
 * one default FlyTimeModel.
 */
data class RaceModel(
    var idRef: String = "",
    var clubName: String = "",
    var clubID: String = "",
    var name: String = "",
    var raceDate: Long = 0L,
    var locationName: String = "",
    var libLat: Double = 0.0,
    var libLon: Double = 0.0,
    val createdByUID: String = "",
    var admins: List<String> = listOf(),
    var supervisorUID: String = "",
    var link: String = "",
    val dfl: Int = 500,
    var points: Int? = null,
    var cat: Map<String, CatModel> = mapOf(),
    var status: Int = STATUS_NOT_STARTED,
    var involved: List<String> = listOf(),
    var flyingTime: List<FlyTimeModel> = listOf(
        FlyTimeModel()
    ),
    var singleDevice: Boolean = false,
    var secretoryName: String = ""
) : Parcelable {
    /**
     * The status values run 1 to 4 in lifecycle order and are compared as plain ints. The velocity
     * values are a separate set that also starts at 1.
     */
    companion object {
        const val STATUS_NOT_STARTED = 1
        const val STATUS_STARTED = 2
        const val STATUS_COMPLETED = 3
        const val STATUS_PUBLISHED = 4

        const val VELOCITY_MTS = 1
        const val VELOCITY_KMPH = 2
        const val VELOCITY_MPS = 3
        @JvmField
        val CREATOR: Parcelable.Creator<RaceModel> = object : Parcelable.Creator<RaceModel> {
            override fun createFromParcel(source: Parcel): RaceModel {
                // Arguments are positional, so each read must match the type and order of the
                // writes in writeToParcel. One missing or extra read shifts every later field.
                return RaceModel(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    source.readString()!!,
                    source.readDouble(),
                    source.readDouble(),
                    source.readString()!!,
                    source.createStringArrayList()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt(),
                    // a leading flag tells whether points were written
                    if (source.readInt() != 0) source.readInt() else null,
                    run {
                        val size = source.readInt()
                        // LinkedHashMap rebuilds the entries in the order writeToParcel iterated
                        // them, so a round trip keeps the key order.
                        val map = LinkedHashMap<String, CatModel>(size)
                        repeat(size) {
                            map[source.readString()!!] = CatModel.CREATOR.createFromParcel(source)
                        }
                        map
                    },
                    source.readInt(),
                    source.createStringArrayList()!!,
                    run {
                        val size = source.readInt()
                        val list = ArrayList<FlyTimeModel>(size)
                        repeat(size) {
                            // Each element consumes its own bytes from the shared parcel, which
                            // leaves the position at the singleDevice int.
                            list.add(parcelableCreator<FlyTimeModel>().createFromParcel(source))
                        }
                        list
                    },
                    source.readInt() != 0,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<RaceModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idRef)
        dest.writeString(clubName)
        dest.writeString(clubID)
        dest.writeString(name)
        dest.writeLong(raceDate)
        dest.writeString(locationName)
        dest.writeDouble(libLat)
        dest.writeDouble(libLon)
        dest.writeString(createdByUID)
        dest.writeStringList(admins)
        dest.writeString(supervisorUID)
        dest.writeString(link)
        dest.writeInt(dfl)
        // For example, points = 12 writes 1 then 12, while null writes only 0. The reader
        // therefore takes a second int only after a nonzero flag.
        if (points != null) {
            dest.writeInt(1)
            dest.writeInt(points!!)
        } else {
            dest.writeInt(0)
        }
        // The count comes first so the reader knows how many key/value pairs follow. An empty map
        // writes just 0.
        dest.writeInt(cat.size)
        cat.entries.forEach {
            dest.writeString(it.key)
            it.value.writeToParcel(dest, 0)
        }
        dest.writeInt(status)
        dest.writeStringList(involved)
        dest.writeInt(flyingTime.size)
        flyingTime.forEach {
            it.writeToParcel(dest, 0)
        }
        // Booleans are stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (singleDevice) 1 else 0)
        dest.writeString(secretoryName)
    }
}
