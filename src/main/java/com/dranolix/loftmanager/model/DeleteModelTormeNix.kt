/*
 * Pairs an id with an uptime that Firestore sets to server time when written while null.
 */
package com.dranolix.loftmanager.model

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class DeleteModelTormeNix (
    val id: String = "",
    @ServerTimestamp
    val uptime: Date? = null
) {
    override fun toString(): String {
        return "DeleteModelTormeNix(id=$id, uptime=$uptime)"
    }
}
