/*
 * Adapts a CCSQLUSMajorCitiesContainer to DbUSMajorCitiesContainer. Its locations are exposed as a
 * DbLocationData list wrapper that is built fresh on every getLocations call.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbLocationData
import com.elsanix.library.db.interfaces.DbUSMajorCitiesContainer
import com.elsanix.library.db.interfaces.DbWrapperList
import com.elsanix.library.model.sqlite.CCSQLUSMajorCitiesContainer

class SQLiteDbUSMajorCitiesContainer(private val impl: CCSQLUSMajorCitiesContainer) :
    DbUSMajorCitiesContainer {
    override fun getLocations(): DbWrapperList<DbLocationData> {
        return SQLiteDbWrapperList(impl.locations)
    }
}
