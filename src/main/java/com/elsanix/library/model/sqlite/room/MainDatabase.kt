/*
 * Declares the Room database over five entity tables, all read through raw-query DAOs, and hands
 * out one shared instance per process. The class-level converters apply to every entity and DAO.
 * getDatabase reads the volatile field without locking, then locks on the companion and checks
 * again, so concurrent first callers build only one database. On first creation Room copies the
 * bundled asset file into main_database.db, so the entity classes must describe the tables in that
 * file.
 */
package com.elsanix.library.model.sqlite.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.elsanix.library.model.sqlite.CCSQLCategoryData
import com.elsanix.library.model.sqlite.CCSQLContinentData
import com.elsanix.library.model.sqlite.CCSQLLocationData
import com.elsanix.library.model.sqlite.CCSQLStateData
import com.elsanix.library.model.sqlite.CCSQLUSMajorCitiesContainer
import com.elsanix.library.model.sqlite.room.converter.Converters
import com.elsanix.library.model.sqlite.room.dao.CategoryDao
import com.elsanix.library.model.sqlite.room.dao.ContinentDao
import com.elsanix.library.model.sqlite.room.dao.LocationDao
import com.elsanix.library.model.sqlite.room.dao.StateDao
import com.elsanix.library.model.sqlite.room.dao.USLocationDao

@Database(entities = [CCSQLCategoryData::class,
    CCSQLContinentData::class,
    CCSQLStateData::class,
    CCSQLLocationData::class,
    CCSQLUSMajorCitiesContainer::class],
    version = 1,
    exportSchema = false)
@TypeConverters(Converters::class)
abstract class MainDatabase : RoomDatabase() {

    abstract fun continentDao(): ContinentDao
    abstract fun stateDao(): StateDao
    abstract fun locationDao(): LocationDao
    abstract fun usLocationDao(): USLocationDao

    abstract fun categoryDao(): CategoryDao

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read it on
         * the unlocked path.
         */
        @Volatile
        private var INSTANCE: MainDatabase? = null

        /**
         * The application context is used so the long-lived singleton does not hold on to a
         * shorter-lived context.
         */
        fun getDatabase(context: Context): MainDatabase {
            val tempInstance = INSTANCE
            return if (tempInstance != null) {
                tempInstance
            } else synchronized(this) {
                // A thread that waited for the lock while another built the database returns that
                // instance instead of building a second one.
                INSTANCE?.let { return it }
                // The database is prepopulated from the bundled asset file
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    MainDatabase::class.java,
                    "main_database.db"
                ).createFromAsset("schemas/MainDatabase_1.0.db"
                ).build()
                INSTANCE = instance
                instance
            }
        }
    }
}
