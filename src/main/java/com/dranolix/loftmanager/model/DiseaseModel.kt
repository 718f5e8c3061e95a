/*
 * Records one disease entry for a bird and lets it travel through an Android Parcel or be read by
 * Jackson.
 */
package com.dranolix.loftmanager.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Jackson skips JSON properties this class lacks instead of failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DiseaseModel(
    var id: String = "",
    var birdId:String = "",
    var date:Long = 0,
    var diseaseName: String= "",
    var treatment: String= "",
    var notes:String= ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes five strings and one long in constructor order; createFromParcel must read them back
     * in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.birdId)
        parcel.writeLong(this.date)
        parcel.writeString(this.diseaseName)
        parcel.writeString(this.treatment)
        parcel.writeString(this.notes)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DiseaseModel> {
            override fun createFromParcel(parcel: Parcel): DiseaseModel {
                // Reads each value in the order it was written; the !! holds because only non-null
                // strings were written.
                return DiseaseModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!)
            }

            // Returns a null-filled array of the requested size.
            override fun newArray(size: Int): Array<DiseaseModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "DiseaseModel(id=$id, birdId=$birdId, date=$date, diseaseName=$diseaseName, treatment=$treatment, notes=$notes)"
    }
}
