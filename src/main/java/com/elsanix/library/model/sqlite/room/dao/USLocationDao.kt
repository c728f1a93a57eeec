/*
 * Runs caller-built SQL and returns major US city rows with their matched location, loaded inside
 * one transaction.
 */
package com.elsanix.library.model.sqlite.room.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

import com.elsanix.library.model.sqlite.room.ralations.MajorUSLocations

@Dao
interface USLocationDao {
    @Transaction
    @RawQuery
    fun getMajorUSCities(query: SupportSQLiteQuery): List<MajorUSLocations>
}
