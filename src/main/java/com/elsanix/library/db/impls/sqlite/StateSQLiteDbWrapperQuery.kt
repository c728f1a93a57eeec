/*
 * Runs the built selection and arguments through the state DAO and turns each returned row into a
 * wrapped state model. Before wrapping, the row's locations and continent are assigned onto its
 * state object, so the wrapped model carries that related data. Rows whose wrap result is null are
 * skipped.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbWrapperResults
import com.elsanix.library.db.interfaces.WrapperModel
import com.elsanix.library.model.sqlite.CCSQLStateData
import com.elsanix.library.model.sqlite.room.dao.StateDao

class StateSQLiteDbWrapperQuery<T : WrapperModel, V>(
    private val dao: StateDao,
    clazz: Class<V>
) : SQLiteDbWrapperQuery<T, V>(clazz) {
    override fun findAll(): DbWrapperResults<T, V> {
        val builder = queryBuilder.selection(
            sqlRaw.toString(),
            selectionArgs.toTypedArray()
        )
        // The query runs each time the results are iterated
        return SQLiteDbWrapperResults(builder) { query ->
            dao.get(query).mapNotNull {
                val state = it.state
                state.locations = it.locations
                state.continent = it.continent
                SQLiteDbItemsWrapper.wrap<T, CCSQLStateData>(state)
            }.iterator()
        }
    }
}
