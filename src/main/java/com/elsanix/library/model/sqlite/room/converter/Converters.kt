/*
 * Maps field types SQLite cannot hold to column values: enums to their Int value, string maps to
 * JSON text through GsonHelper, and entity references to their _id string. Each reader reverses
 * its writer: unknown ints fall back to UNDEFINED, an empty string gives an empty map, and an id
 * string becomes an entity made from that id alone, with its other fields left to its constructor.
 */
package com.elsanix.library.model.sqlite.room.converter

import androidx.room.TypeConverter

import com.elsanix.library.model.sqlite.CCSQLCategoryData
import com.elsanix.library.model.sqlite.CCSQLLocationData
import com.elsanix.library.model.sqlite.CCSQLStateData
import com.elsanix.library.model.sqlite.types.ParentType
import com.elsanix.library.model.sqlite.types.SearchGroup
import com.velvetro.utils.common.helpers.GsonHelper

class Converters {
    @TypeConverter
    fun fromSearchGroup(value: SearchGroup) = value.value

    /**
     * An int with no matching SearchGroup, such as one stored by a newer enum, reads back as
     * UNDEFINED instead of throwing.
     */
    @TypeConverter
    fun toSearchGroup(value: Int) = SearchGroup.values().find { it.value == value } ?: SearchGroup.UNDEFINED

    /**
     * A null map is written as the empty string, so toHashMap later returns an empty map rather
     * than null.
     */
    @TypeConverter
    fun fromHashMap(value: HashMap<String, String>?) = if (value == null) "" else GsonHelper.getInstance().toJson(value)

    @TypeConverter
    fun toHashMap(value: String) = if (value.isEmpty()) hashMapOf<String, String>() else GsonHelper.getInstance().fromJson(value, HashMap::class.java) as HashMap<String, String>

    /**
     * Only the id is stored; a null category is written as the empty string.
     */
    @TypeConverter
    fun fromCategory(data: CCSQLCategoryData?) = data?._id ?: ""

    @TypeConverter
    fun toCategory(value: String) = CCSQLCategoryData(value)

    @TypeConverter
    fun fromParentType(value: ParentType) = value.value

    /**
     * Same fallback as toSearchGroup: an unmatched int gives UNDEFINED.
     */
    @TypeConverter
    fun toParentType(value: Int) = ParentType.values().find { it.value == value } ?: ParentType.UNDEFINED

    @TypeConverter
    fun fromState(data: CCSQLStateData?) = data?._id ?: ""

    @TypeConverter
    fun toState(value: String) = CCSQLStateData(value)

    @TypeConverter
    fun fromLocation(data: CCSQLLocationData?) = data?._id ?: ""

    @TypeConverter
    fun toLocation(value: String) = CCSQLLocationData(value)
}
