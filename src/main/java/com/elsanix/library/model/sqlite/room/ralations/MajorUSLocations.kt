/*
 * Joins each container row to the location whose href equals its link; location stays null when no
 * href matches. The query must select link.
 */
package com.elsanix.library.model.sqlite.room.ralations

import androidx.room.Embedded
import androidx.room.Relation

import com.elsanix.library.model.sqlite.CCSQLLocationData
import com.elsanix.library.model.sqlite.CCSQLUSMajorCitiesContainer

data class MajorUSLocations(
        @Embedded val ref: CCSQLUSMajorCitiesContainer,
        @Relation(
                parentColumn = "link",
                entityColumn = "href"
        )
        val location: CCSQLLocationData? = null
)
