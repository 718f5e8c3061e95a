/*
 * Hands out one shared Room database, built lazily under a lock on the companion so concurrent
 * first calls create only one instance, and exposes its Dao as a method and a property.
 */
package com.dranolix.loftmanager.database

import android.content.Context
import app.database.Dao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class LocalDatabase : RoomDatabase() {
    abstract fun raceDao(): Dao
    val raceDao: Dao get() = raceDao()

    companion object {
        @Volatile
        private var instance: LocalDatabase? = null
        fun getInstance(context: Context): LocalDatabase {
            synchronized(this) {
                if (instance == null) {
                    // Using applicationContext keeps the singleton from holding an Activity, and
                    // fallbackToDestructiveMigration drops and rebuilds the tables on a schema
                    // change that has no migration.
                    val builder = Room.databaseBuilder(context.applicationContext, LocalDatabase::class.java, "race_data_database")
                    // set builder flags before building
                    builder.fallbackToDestructiveMigration()
                    instance = builder.build()
                }
            }
            return instance!!
        }
    }
}
