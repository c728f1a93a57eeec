/*
 * Chooses the categories repository for Contract.DB_SOURCE. For ROOM it casts the wrapper to
 * DbWrapper<CCSQLCategoryData> without a check, and any other source throws IOException.
 */
package com.elsanix.library.db

import com.elsanix.library.db.interfaces.DbWrapper
import com.elsanix.library.model.sqlite.CCSQLCategoryData
import com.elsanix.library.provider.Contract
import java.io.IOException

class CategoriesRepository {

    companion object {
        fun build(dbWrapper: DbWrapper<*>): RoomCategoriesRepository {
            when (Contract.DB_SOURCE) {
                Contract.DbSource.ROOM -> {
                    return RoomCategoriesRepository(dbWrapper as DbWrapper<CCSQLCategoryData>)
                }
            }

            throw IOException("Unsupported database source")
        }
    }
}
