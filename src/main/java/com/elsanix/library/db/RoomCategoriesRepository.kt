/*
 * Binds the generic categories repository to the CCSQLCategoryData model class. close has an empty
 * body here, so calling it has no effect.
 */
package com.elsanix.library.db

import com.elsanix.library.db.interfaces.DbWrapper
import com.elsanix.library.model.sqlite.CCSQLCategoryData

/**
 * Room-backed repository for loading categories
 */
class RoomCategoriesRepository internal constructor(dbWrapper: DbWrapper<CCSQLCategoryData>) :
    BaseCategoriesRepository<CCSQLCategoryData>(dbWrapper) {

    override fun categoryModel() = CCSQLCategoryData::class.java

    override fun close() {
        // Nothing to close
    }
}
