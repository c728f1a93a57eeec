/*
 * Runs caller-built SQL and returns continents with their states, loaded by Room inside one
 * transaction.
 */
package com.elsanix.library.model.sqlite.room.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

import com.elsanix.library.model.sqlite.room.ralations.ContinentWithStates

@Dao
interface ContinentDao {
    @Transaction
    @RawQuery
    fun get(query: SupportSQLiteQuery): List<ContinentWithStates>
}
