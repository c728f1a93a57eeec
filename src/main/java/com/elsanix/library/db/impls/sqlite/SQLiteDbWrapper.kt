/*
 * Picks a typed query for a requested model interface. where compares the requested class with
 * each Db interface in a fixed order. It returns a query bound to the matching Room DAO from
 * MainDatabase, together with the model class. Callers then build and run that query through the
 * DbWrapperQuery they get back.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbCategoryData
import com.elsanix.library.db.interfaces.DbContinentData
import com.elsanix.library.db.interfaces.DbLocationData
import com.elsanix.library.db.interfaces.DbStateData
import com.elsanix.library.db.interfaces.DbUSMajorCitiesContainer
import com.elsanix.library.db.interfaces.DbUSTopCategoriesContainer
import com.elsanix.library.db.interfaces.DbWrapper
import com.elsanix.library.db.interfaces.DbWrapperQuery
import com.elsanix.library.db.interfaces.WrapperModel
import com.elsanix.library.model.sqlite.room.MainDatabase

class SQLiteDbWrapper<Z>(private val db: MainDatabase): DbWrapper<Z> {

    override fun <T : WrapperModel, V : Z> where(
        clazz: Class<T>,
        modelClass: Class<V>
    ): DbWrapperQuery<T, V> {
        // isAssignableFrom is true when clazz is the interface itself or one of its supertypes.
        // For example, passing WrapperModel matches this first branch and gets a category query,
        // so the order of these checks decides what a broad type receives.
        return if (clazz.isAssignableFrom(DbCategoryData::class.java)) {
            CategorySQLiteDbWrapperQuery(db.categoryDao(), modelClass)
        } else if (clazz.isAssignableFrom(DbContinentData::class.java)) {
            ContinentSQLiteDbWrapperQuery(db.continentDao(), modelClass)
        } else if (clazz.isAssignableFrom(DbLocationData::class.java)) {
            LocationSQLiteDbWrapperQuery(db.locationDao(), modelClass)
        } else if (clazz.isAssignableFrom(DbStateData::class.java)) {
            StateSQLiteDbWrapperQuery(db.stateDao(), modelClass)
        } else if (clazz.isAssignableFrom(DbUSTopCategoriesContainer::class.java)) {
            // Top-categories requests get a query that has no DAO behind it.
            StubSQLiteDbWrapperQuery(modelClass)
        } else if (clazz.isAssignableFrom(DbUSMajorCitiesContainer::class.java)) {
            USLocationSQLiteDbWrapperQuery(db.usLocationDao(), modelClass)
        } else {
            // Concrete classes such as SQLiteDbCategoryData end up here, because an interface is
            // never assignable to its implementing class.
            throw IllegalArgumentException("Unsupported model type")
        }
    }

    /**
     * Empty, so the MainDatabase given to the constructor is not closed here.
     */
    override fun close() {
    }
}
