/*
 * Exposes a CCSQLContinentData entity as DbContinentData, reading id, name and sequence from it on
 * each access.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbContinentData
import com.elsanix.library.db.interfaces.DbStateData
import com.elsanix.library.db.interfaces.DbWrapperList
import com.elsanix.library.model.sqlite.CCSQLContinentData

class SQLiteDbContinentData(private val impl: CCSQLContinentData) : DbContinentData {
    override val id: String
        get() = impl._id
    override val name: String
        get() = impl.name
    override val sequence: Int
        get() = impl.sequence
    /**
     * Each read builds a new list wrapper over the entity's current states.
     */
    override val states: DbWrapperList<DbStateData>
        get() = SQLiteDbWrapperList(impl.states)
}
