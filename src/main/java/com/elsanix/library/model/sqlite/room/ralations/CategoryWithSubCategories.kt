/*
 * Wraps a category row with every row whose parent equals its _id as children, and the row whose
 * _id equals its parent as parent. The raw query must select both columns.
 */
package com.elsanix.library.model.sqlite.room.ralations

import androidx.room.Embedded
import androidx.room.Relation

import com.elsanix.library.model.sqlite.CCSQLCategoryData

data class CategoryWithSubCategories(
        @Embedded val category: CCSQLCategoryData,
        @Relation(
                parentColumn = "_id",
                entityColumn = "parent"
        )
        val subCategories: List<CCSQLCategoryData> = listOf(),
        @Relation(
                parentColumn = "parent",
                entityColumn = "_id"
        )
        var parent: CCSQLCategoryData? = null
)
