/*
 * Holds a state as a Room row keyed by _id, while the ignored continent and locations stay null or
 * empty after loading.
 */
package com.elsanix.library.model.sqlite

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "CCSQLStateData")
data class CCSQLStateData(
    @PrimaryKey
    var _id: String = "",
    var name: String = "",
    var parentId: String = "",
    @Ignore
    var continent: CCSQLContinentData? = null,
    @Ignore
    var locations: List<CCSQLLocationData> = ArrayList()
)
