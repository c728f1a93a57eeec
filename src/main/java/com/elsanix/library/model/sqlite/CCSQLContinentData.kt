/*
 * Room entity for a continent keyed by _id, whose states list is @Ignore, so Room neither stores
 * nor loads it, and it starts empty.
 */
package com.elsanix.library.model.sqlite

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "CCSQLContinentData")
data class CCSQLContinentData (
    @PrimaryKey var _id : String = "",
    var sequence:Int = 0,
    @Ignore var states: MutableList<CCSQLStateData> = mutableListOf(),
    var name:String = ""
) {
}
