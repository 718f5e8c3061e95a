/*
 * Holds a note's text together with its uptime as a Long.
 */
package com.dranolix.loftmanager.model

data class NotesModel (
    val notes:String = "",
    val uptime:Long = 0L
    ) {
    override fun toString(): String {
        return "NotesModel(notes=$notes, uptime=$uptime)"
    }
}
