/*
 * Keeps app-wide timing values and flags in one private SharedPreferences file, with a typed
 * getter and setter per key. Every setter opens its own editor and calls apply, so the new value
 * is visible to later getters in the same process at once, while the disk write finishes in the
 * background. putTD is the only setter that writes two keys: it also marks TIME_SYNC as true.
 */
package com.dranolix.loftmanager.model

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class TPreference(val context: Context) {
    /**
     * Every instance opens the same named file, so separate TPreference objects read and write
     * shared values.
     */
    private val preference: SharedPreferences = context.getSharedPreferences(
        preferenceName,
        Context.MODE_PRIVATE
    )

    companion object {
        const val preferenceName = "TPreference"
        const val DELAY = "DELAY"
        const val LOGGED_IN_TIME = "LOGGED_IN_TIME"
        const val TIME_SYNC = "TIME_SYNC"
        const val BOOTED = "BOOTED"
        const val updateCheckTime = "LastUpdateCheckTime"
        const val ACCOUNT_WARNING = "ACCOUNT_WARNING"
        const val ACCOUNT_ALERT = "ACCOUNT_ALERT"

    }

    fun getTD() = preference.getLong(DELAY, 0L)
    fun getLoggedInTime() = preference.getLong(LOGGED_IN_TIME, 0L)
    fun getSyncStatus() = preference.getBoolean(TIME_SYNC, false)
    /**
     * Absent keys fall back to fixed defaults: 0L for the long values, false for TIME_SYNC and
     * true for BOOTED. So a fresh install reads as booted but not synced.
     */
    fun getBooted() = preference.getBoolean(BOOTED, true)
    fun getAccountWarning() = preference.getLong(ACCOUNT_WARNING, 0L)
    fun getupCheckTime() = preference.getLong(updateCheckTime, 0L)
    fun getAccountAlertTime() = preference.getLong(ACCOUNT_ALERT, 0L)

    /**
     * DELAY and TIME_SYNC go into one editor, so they are applied together. For example, after
     * putTD(500), getTD() returns 500 and getSyncStatus() returns true.
     */
    fun putTD(time: Long) {
        Log.d("TIME", "Delay logged")
        val editor: SharedPreferences.Editor = preference.edit()
        editor.putLong(DELAY, time)
        editor.putBoolean(TIME_SYNC, true)
        editor.apply()
    }

    fun putLoggedInTime(time: Long) {
        val editor: SharedPreferences.Editor = preference.edit()
        editor.putLong(LOGGED_IN_TIME, time)
        editor.apply()
    }

    fun putBooted(value: Boolean) {
        val editor: SharedPreferences.Editor = preference.edit()
        editor.putBoolean(BOOTED, value)
        editor.apply()
    }

    /**
     * This setter takes no argument and stores the current wall-clock milliseconds. getupCheckTime
     * therefore returns the time of the last call, or 0 if it was never called.
     */
    fun putupCheckTime() {
        val editor: SharedPreferences.Editor = preference.edit()
        editor.putLong(updateCheckTime, System.currentTimeMillis())
        editor.apply()
    }

    fun putAccountWarning(time: Long) {
        val editor: SharedPreferences.Editor = preference.edit()
        editor.putLong(ACCOUNT_WARNING, time)
        editor.apply()
    }

    /**
     * This setter can clear the flag that putTD set without changing the stored DELAY.
     */
    fun putSyncStatus(value: Boolean) {
        val editor: SharedPreferences.Editor = preference.edit()
        editor.putBoolean(TIME_SYNC, value)
        editor.apply()
    }

    fun putAccountAlert(time: Long) {
        val editor: SharedPreferences.Editor = preference.edit()
        editor.putLong(ACCOUNT_ALERT, time)
        editor.apply()
    }
}
