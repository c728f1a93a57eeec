/*
 * Builds location query results from the inherited SQL and arguments. For each row from
 * LocationDao, the lambda keeps only the sub-locations whose parentType is LOCATION and links each
 * of them back to a copy of the location. It then sets either parent or state and wraps the
 * location as T.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbWrapperResults
import com.elsanix.library.db.interfaces.WrapperModel
import com.elsanix.library.model.sqlite.CCSQLLocationData
import com.elsanix.library.model.sqlite.room.dao.LocationDao
import com.elsanix.library.model.sqlite.types.ParentType

class LocationSQLiteDbWrapperQuery<T: WrapperModel, V>(private val dao: LocationDao, clazz: Class<V>): SQLiteDbWrapperQuery<T, V>(clazz) {

    override fun findAll(): DbWrapperResults<T, V> {
        return SQLiteDbWrapperResults(queryBuilder.selection(sqlRaw.toString(), selectionArgs.toTypedArray()))
        { dao.get(it).mapNotNull { loc ->
            loc.location.subLocations = loc.subLocations.filter { it.parentType == ParentType.LOCATION }
            // each sub-location gets a copy of its parent without sub-locations
            loc.location.subLocations.forEach { it.parent = loc.location.copy().also { it.subLocations = emptyList() } }
            // parentType decides which link gets filled. A LOCATION parent sets parent, and a
            // STATE parent sets state. Any other type leaves both fields untouched.
            if (loc.location.parentType == ParentType.LOCATION) {
                loc.location.parent = loc.parent
            } else if (loc.location.parentType == ParentType.STATE) {
                loc.location.state = loc.state
            }
            SQLiteDbItemsWrapper.wrap<T, CCSQLLocationData>(loc.location)
        }.iterator() }
    }
}
