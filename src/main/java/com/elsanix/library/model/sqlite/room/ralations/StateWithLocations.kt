/*
 * Room relation result that loads one state row together with the rows linked to it through their
 * id columns.
 */
package com.elsanix.library.model.sqlite.room.ralations

import androidx.room.Embedded
import androidx.room.Relation
import com.elsanix.library.model.sqlite.CCSQLContinentData
import com.elsanix.library.model.sqlite.CCSQLLocationData
import com.elsanix.library.model.sqlite.CCSQLStateData

/**
 * Locations match when their parentId equals the state's _id, and the continent is the row whose
 * _id equals the state's parentId; without matches these stay an empty list or null.
 */
data class StateWithLocations(
        @Embedded
        val state: CCSQLStateData,

        @Relation(
                parentColumn = "_id",
                entityColumn = "parentId")
        var locations: List<CCSQLLocationData> = listOf(),

        @Relation(
                parentColumn = "parentId",
                entityColumn = "_id")
        var continent: CCSQLContinentData? = null
)
