package com.dranolix.loftmanager.database

import android.content.Context
import app.database.Dao
import t.z.i

abstract class LocalDatabase : i() {
    abstract fun raceDao(): Dao

    companion object {
        @Volatile
        private var instance: LocalDatabase? = null
        fun getInstance(context: Context): LocalDatabase {
            // The lock around the null check means concurrent callers build only one instance.
            synchronized(this) {
                if (instance == null) {
                    // applicationContext keeps this long-lived instance from holding a short-lived
                    // context.
                    val builder = i.a<LocalDatabase>(context.applicationContext, LocalDatabase::class.java, "race_data_database")
                    // set builder flags before building
                    builder.g = false
                    builder.h = true
                    instance = builder.a()
                }
            }
            return instance!!
        }
    }
}
