/*
 * Runs caller-built SQL and returns locations with their children, parent and state, loaded inside
 * one transaction.
 */
package com.elsanix.library.model.sqlite.room.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

import com.elsanix.library.model.sqlite.room.ralations.LocationWithSubLocations

@Dao
interface LocationDao {
    @Transaction
    @RawQuery
    fun get(query: SupportSQLiteQuery): List<LocationWithSubLocations>
}
