/*
 * Pairs a continent row with every state row whose parentId equals the continent's _id; states
 * stays empty when none match.
 */
package com.elsanix.library.model.sqlite.room.ralations

import androidx.room.Embedded
import androidx.room.Relation

import com.elsanix.library.model.sqlite.CCSQLContinentData
import com.elsanix.library.model.sqlite.CCSQLStateData

data class ContinentWithStates(
        @Embedded val continent: CCSQLContinentData,
        @Relation(
                parentColumn = "_id",
                entityColumn = "parentId"
        )
        val states: List<CCSQLStateData> = listOf()
)
