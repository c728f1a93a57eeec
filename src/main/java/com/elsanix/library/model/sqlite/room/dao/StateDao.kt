/*
 * Runs caller-built SQL and returns states with their locations, loaded by Room inside one
 * transaction.
 */
package com.elsanix.library.model.sqlite.room.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

import com.elsanix.library.model.sqlite.room.ralations.StateWithLocations

@Dao
interface StateDao {
    @Transaction
    @RawQuery
    fun get(query: SupportSQLiteQuery): List<StateWithLocations>
}
