/*
 * Holds a club's descriptive fields, admin and involved lists and license values. It is
 * Parcelable, and its all-default properties give it a no-argument constructor.
 */
package com.dranolix.loftmanager.model.races

import android.os.Parcelable
import java.util.Date
import com.google.firebase.firestore.ServerTimestamp
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ClubInfoModel(var name: String="",
                         var fullname: String="",
                         var icon: String="",
                         @ServerTimestamp
                         val date: Date? = null,
                         var link: String="",
                         var idRef: String="",
                         val license: Long = 1618277945987,
                         val licensecount: Int =0,
                         var admins: List<String> = listOf(),
                         var involved: List<String> = listOf()): Parcelable
