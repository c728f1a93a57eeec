/*
 * Runs caller-built SQL in a transaction: get returns categories with their relations loaded, find
 * returns bare category rows.
 */
package com.elsanix.library.model.sqlite.room.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

import com.elsanix.library.model.sqlite.CCSQLCategoryData
import com.elsanix.library.model.sqlite.room.ralations.CategoryWithSubCategories

@Dao
interface CategoryDao {
    @Transaction
    @RawQuery
    fun get(query: SupportSQLiteQuery): List<CategoryWithSubCategories>

    @Transaction
    @RawQuery
    fun find(query: SupportSQLiteQuery): List<CCSQLCategoryData>
}
