/*
 * Room entity for a category, also read through Gson, which can hold child categories and a parent
 * of the same type.
 */
package com.elsanix.library.model.sqlite

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.elsanix.library.model.sqlite.types.SearchGroup
import com.google.gson.annotations.SerializedName

@Entity(tableName = "CCSQLCategoryData")
data class CCSQLCategoryData(
    @PrimaryKey
    var _id : String = "",
    var sequence:Int = 0,
    @Ignore var subcategories: MutableList<CCSQLCategoryData>? = null,
    var name:String = "",
    var href:String = "",
    var abbr:String = "",
    var parent: CCSQLCategoryData? = null,
    @SerializedName("byOwnerByDealerType")
    var searchGroup : SearchGroup = SearchGroup.UNDEFINED
)
