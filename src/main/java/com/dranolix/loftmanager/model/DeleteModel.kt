/*
 * Carries an idRef and an uptime that Firestore sets to the server time when the object is written
 * with a null uptime.
 */
package com.dranolix.loftmanager.model

import java.util.Date
import com.google.firebase.firestore.ServerTimestamp

data class DeleteModel (
    val idRef: String = "",
    @field:ServerTimestamp
    val uptime: Date? = null,
)
