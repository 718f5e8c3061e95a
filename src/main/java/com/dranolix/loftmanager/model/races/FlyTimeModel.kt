package com.dranolix.loftmanager.model.races

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Window in minutes of the day: 390 is 06:30 and 18 * 60 + 30 = 1110 is 18:30.
 */
@Parcelize
data class FlyTimeModel(
    var start: Int = 390, // flyTime in minute of the day
    var end: Int = 18 * 60 + 30
): Parcelable
