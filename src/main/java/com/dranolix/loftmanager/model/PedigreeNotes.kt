/*
 * Holds a bird's yearly club record with distance and prize; Parcelize generates the Parcelable
 * code for passing it between components.
 */
package com.dranolix.loftmanager.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PedigreeNotes(var idRef:String="",
                         var birdId : String="",
                         var year: Int = 2020,
                         var clubName :String = "",
                         var distance : Int = 0,
                         var prize : Int = 0) : Parcelable
