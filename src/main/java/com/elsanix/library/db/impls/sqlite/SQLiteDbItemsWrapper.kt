/*
 * Maps a SQLite entity to its Db interface adapter by its runtime type. The query classes and
 * adapters here call wrap to turn rows, parents and nested items into the requested T.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.WrapperModel
import com.elsanix.library.model.sqlite.CCSQLCategoryData
import com.elsanix.library.model.sqlite.CCSQLContinentData
import com.elsanix.library.model.sqlite.CCSQLLocationData
import com.elsanix.library.model.sqlite.CCSQLStateData
import com.elsanix.library.model.sqlite.CCSQLTopCategoriesContainer
import com.elsanix.library.model.sqlite.CCSQLUSMajorCitiesContainer

object SQLiteDbItemsWrapper {
    @Suppress("UNCHECKED_CAST")
    fun <T: WrapperModel, V> wrap(o: V): T? {
        // Null input and unlisted types give null. Generic erasure leaves the cast to T unchecked,
        // so asking for a T that the chosen adapter does not implement fails only later, where the
        // value is used as T.
        return when(o) {
            is CCSQLCategoryData -> SQLiteDbCategoryData(o) as T
            is CCSQLContinentData -> SQLiteDbContinentData(o) as T
            is CCSQLLocationData -> SQLiteDbLocationData(o) as T
            is CCSQLStateData -> SQLiteDbStateData(o) as T
            is CCSQLTopCategoriesContainer -> SQLiteDbTopCategoriesContainer(o) as T
            is CCSQLUSMajorCitiesContainer -> SQLiteDbUSMajorCitiesContainer(o) as T
            else -> null
        }
    }
}
