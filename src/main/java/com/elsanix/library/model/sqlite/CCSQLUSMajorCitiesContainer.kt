/*
 * Stores an _id and a link as a Room row, and its ignored locations list stays null after loading.
 */
package com.elsanix.library.model.sqlite

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "CCSQLUSMajorCitiesContainer")
data class CCSQLUSMajorCitiesContainer(
    @PrimaryKey
    var _id: String = "",
    var link: String = "",
    @Ignore
    var locations: List<CCSQLLocationData>? = null
)
