/*
 * Persists a single boolean flag in a private preferences file. putInnerMan saves it
 * asynchronously through apply, and innerMan rereads it on every access, defaulting to false.
 */
package com.dranolix.loftmanager.model.races

import android.content.Context

class RacePreference(val context:Context) {
    private val preference = context.getSharedPreferences(
        preferenceName,
        Context.MODE_PRIVATE
    )

    companion object {
        const val INNER_MAN = "INNER_MAN"
        const val preferenceName = "RPreference"
    }

    fun putInnerMan(value: Boolean) {
        val p = preference.edit()
        p.putBoolean(INNER_MAN, value)
        p.apply()
    }

    val innerMan get() = preference.getBoolean(INNER_MAN, false)
}
