/*
 * Adapts a CCSQLStateData entity to DbStateData through getter methods. The continent is wrapped
 * on demand, and the locations get a new list wrapper on each call.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbContinentData
import com.elsanix.library.db.interfaces.DbLocationData
import com.elsanix.library.db.interfaces.DbStateData
import com.elsanix.library.db.interfaces.DbWrapperList
import com.elsanix.library.model.sqlite.CCSQLStateData

class SQLiteDbStateData(private val impl: CCSQLStateData) : DbStateData {
    override fun getContinent(): DbContinentData? {
        // The type arguments of wrap are inferred from the return type, and a null continent
        // yields null.
        return SQLiteDbItemsWrapper.wrap(impl.continent)
    }
    override fun getId(): String {
        return impl._id
    }
    override fun getLocations(): DbWrapperList<DbLocationData> {
        return SQLiteDbWrapperList(impl.locations)
    }
    override fun getName(): String {
        return impl.name
    }
}
