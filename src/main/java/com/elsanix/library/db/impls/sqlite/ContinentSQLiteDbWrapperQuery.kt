/*
 * Builds continent query results from the inherited SQL text and arguments. The supplied lambda
 * loads the matching rows through ContinentDao, attaches each row's states to its continent as a
 * fresh mutable list, and wraps the continent as T.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbWrapperResults
import com.elsanix.library.db.interfaces.WrapperModel
import com.elsanix.library.model.sqlite.CCSQLContinentData
import com.elsanix.library.model.sqlite.room.dao.ContinentDao

class ContinentSQLiteDbWrapperQuery<T: WrapperModel, V>(private val dao: ContinentDao, clazz: Class<V>): SQLiteDbWrapperQuery<T, V>(clazz) {

    override fun findAll(): DbWrapperResults<T, V> {
        return SQLiteDbWrapperResults(queryBuilder.selection(sqlRaw.toString(), selectionArgs.toTypedArray()))
        { dao.get(it).mapNotNull {
            it.continent.states = it.states.toMutableList()
            SQLiteDbItemsWrapper.wrap<T, CCSQLContinentData>(it.continent)
        }.iterator() }
    }
}
