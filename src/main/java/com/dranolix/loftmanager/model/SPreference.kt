/*
 * Wraps the app's private SharedPreferences file with typed getters and setters for the install
 * ID, loft name, version, breeding timers, booted flag and reminder switches. Each getter supplies
 * its own default when the key is unset. Each setter writes through an editor with apply(), which
 * updates the in-memory values at once and saves them to disk in the background.
 */
package com.dranolix.loftmanager.model

import android.content.Context
import android.content.SharedPreferences

class SPreference (val context: Context) {

    companion object{
        const val preferenceName = "LoftManagerPreference"
        const val enID = "ENID"
        const val versionNo = "VersionNO"

        const val BOOTED = "BOOTED"

        const val DELETE_PAIR = "delete pair"

        const val TIME_ACTIVATION = "activation"
        const val TIME_HATCHING = "hatching"
        const val TIME_RING = "ring"
        const val TIME_HOUR = "timeHour"

        const val CHECK_EGG = "checkEgg"
        const val CHECK_HATCH = "checkHatch"
        const val CHECK_RING = "checkRing"

        const val LOFT_NAME = "loftName"

        const val DARK_THEME = "DARK_THEME"
    }

    /**
     * The name is the package name plus "_preferences", the same name Android uses for an app's
     * default preferences file, so both point to the same storage.
     */
    private val preference: SharedPreferences = context.getSharedPreferences(context.packageName+"_preferences",Context.MODE_PRIVATE)

    /**
     * Returns the marker "Empty" when no ID has been stored; putID relies on this exact value.
     */
    fun getID():String = preference.getString(enID,"Empty")!!
    /**
     * Writes only while the stored value is "Empty", so the first call wins: putID("a") followed
     * by putID("b") leaves "a".
     */
    fun putID(id:String){
        if (getID()=="Empty"){
            val editor = preference.edit()
            editor.putString(enID,id)
            editor.apply()
        }
    }

    fun getLoftName():String = preference.getString(LOFT_NAME,"My Loft")!!

    fun putLoftName(loftName:String = ""){
            val editor = preference.edit()
            editor.putString(LOFT_NAME,loftName)
            editor.apply()
    }


    fun getVerNo():Int = preference.getInt(versionNo,0)

    /**
     * The id argument does not affect the stored version, which is always the fixed 10205. A
     * non-empty id is then passed to putID, which stores it only if no ID exists yet.
     */
    fun putVerNo(id:String = ""){
            val editor = preference.edit()
            editor.putInt(versionNo,10205)
            editor.apply()
        if (id.isNotEmpty()){
            putID(id)
        }
    }

    /**
     * Read again on each access, with 5 returned when unset; hatching, ring, delete and hour below
     * follow the same pattern with defaults 17, 23, 30 and 840.
     */
    val activation:Int get() = preference.getInt(TIME_ACTIVATION,5)

    fun putActivation(activation:Int){
            val editor = preference.edit()
            editor.putInt(TIME_ACTIVATION,activation)
            editor.apply()

    }


    val hatching:Int get() = preference.getInt(TIME_HATCHING,17)

    fun putHatching(hatching:Int){
        val editor = preference.edit()
        editor.putInt(TIME_HATCHING,hatching)
        editor.apply()

    }

    val ring:Int get() = preference.getInt(TIME_RING,23)

    fun putRing(ring:Int){
        val editor = preference.edit()
        editor.putInt(TIME_RING,ring)
        editor.apply()

    }

    fun getDelete():Int = preference.getInt(DELETE_PAIR,30)

    fun putDelete(delete:Int){
        val editor = preference.edit()
        editor.putInt(DELETE_PAIR,delete)
        editor.apply()
    }

    val hour:Int get() = preference.getInt(TIME_HOUR,840)

    fun putHour(hour:Int){
        val editor = preference.edit()
        editor.putInt(TIME_HOUR,hour)
        editor.apply()

    }

    /**
     * Returns false until setBooted(true) has been applied.
     */
    fun hasBooted():Boolean{
        return preference.getBoolean(BOOTED,false)

    }

    fun setBooted(booted:Boolean){
            val editor = preference.edit()
            editor.putBoolean(BOOTED,booted)
            editor.apply()

    }

    fun isDarkMode(): Boolean {
        return preference.getBoolean(DARK_THEME,false)
    }

    /**
     * All three reminder switches default to true, so a reminder shows unless its key was saved as
     * false.
     */
    fun showRemainderForActivation():Boolean{
        return preference.getBoolean(CHECK_EGG,true)
    }

    fun showRemainderForHatching():Boolean{
        return preference.getBoolean(CHECK_HATCH,true)
    }

    fun showRemainderForRing():Boolean{
        return preference.getBoolean(CHECK_RING,true)
    }

}
