/*
 * Wraps a location row with every location whose parentId equals its _id, and looks up its own
 * parentId twice: once among locations for parent, once among states for state. Whichever table
 * holds that id fills its field; the other stays null.
 */
package com.elsanix.library.model.sqlite.room.ralations

import androidx.room.Embedded
import androidx.room.Relation

import com.elsanix.library.model.sqlite.CCSQLLocationData
import com.elsanix.library.model.sqlite.CCSQLStateData

data class LocationWithSubLocations(
        @Embedded val location: CCSQLLocationData,
        @Relation(
                parentColumn = "_id",
                entityColumn = "parentId"
        )
        var subLocations: List<CCSQLLocationData> = listOf(),
        @Relation(
                parentColumn = "parentId",
                entityColumn = "_id"
        )
        var parent: CCSQLLocationData? = null,
        @Relation(
                parentColumn = "parentId",
                entityColumn = "_id"
        )
        var state: CCSQLStateData? = null
)
