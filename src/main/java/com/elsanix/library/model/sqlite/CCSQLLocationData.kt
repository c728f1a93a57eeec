/*
 * Describes one location as both a Gson-parsed record and a Room row keyed by _id, with parentId
 * naming the record above it. Serialized names map the JSON keys geocoding_info, link, areaID and
 * sublocations onto the differently named properties.
 */
package com.elsanix.library.model.sqlite

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.elsanix.library.model.sqlite.types.GeoCodingInfo
import com.elsanix.library.model.sqlite.types.ParentType
import com.google.gson.annotations.SerializedName

/**
 * The embedded geocoding fields become columns of this table, while the ignored subLocations,
 * parent and state references live only in memory and are empty or null after a database load.
 */
@Entity(tableName = "CCSQLLocationData")
data class CCSQLLocationData(
    @PrimaryKey
    var _id: String = "",
    var parentId: String = "",
    @SerializedName("geocoding_info")
    @Embedded
    var geoCodingInfo: GeoCodingInfo? = null,
    @SerializedName("link")
    var href: String = "",
    var url: String = "",
    var postLink: String = "",
    @SerializedName("areaID")
    var areaId: String = "",
    @SerializedName("sublocations")
    @Ignore
    var subLocations: List<CCSQLLocationData> = ArrayList(),
    var abbr: String = "",
    var nearby: HashMap<String, String>? = null,
    var neighborhoods: HashMap<String, String>? = null,
    var name: String = "",
    var parentType: ParentType = ParentType.STATE,
    @Ignore
    var parent: CCSQLLocationData? = null,
    @Ignore
    var state: CCSQLStateData? = null
)
