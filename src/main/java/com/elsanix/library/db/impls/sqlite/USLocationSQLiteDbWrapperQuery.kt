package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbWrapperResults
import com.elsanix.library.db.interfaces.WrapperModel
import com.elsanix.library.model.sqlite.CCSQLUSMajorCitiesContainer
import com.elsanix.library.model.sqlite.room.dao.USLocationDao

class USLocationSQLiteDbWrapperQuery<T : WrapperModel, V>(
    private val dao: USLocationDao,
    val clazz: Class<V>
) : SQLiteDbWrapperQuery<T, V>(clazz) {
    override fun findAll(): DbWrapperResults<T, V> {
        // Selection text and arguments are copied here; conditions appended afterwards do not
        // reach these results.
        val builder = queryBuilder.selection(
            sqlRaw.toString(),
            selectionArgs.toTypedArray()
        )
        // The query runs each time the results are iterated
        return SQLiteDbWrapperResults(builder) { query ->
            dao.getMajorUSCities(query).mapNotNull {
                val ref = it.ref
                // The row's city is the location whose href matches its link; none when no row
                // matches.
                ref.locations = listOfNotNull(it.location)
                SQLiteDbItemsWrapper.wrap<T, CCSQLUSMajorCitiesContainer>(ref)
            }.iterator()
        }
    }
}
