/*
 * Adapts a CCSQLLocationData entity to DbLocationData, reading each field from the entity on
 * access. The parent, state and sub-locations go through SQLiteDbItemsWrapper or
 * SQLiteDbWrapperList. The nearby and neighborhoods data are serialized to JSON with GsonHelper.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbLocationData
import com.elsanix.library.db.interfaces.DbStateData
import com.elsanix.library.db.interfaces.DbWrapperList
import com.elsanix.library.model.sqlite.CCSQLLocationData
import com.elsanix.library.model.sqlite.CCSQLStateData
import com.velvetro.utils.common.helpers.GsonHelper

class SQLiteDbLocationData(private val impl: CCSQLLocationData) : DbLocationData {
    override val areaID: String
        get() = impl.areaId
    override val href: String
        get() = impl.href
    override val id: String
        get() = impl._id
    override val name: String
        get() = impl.name
    /**
     * Serialization runs again on every read, because nothing is cached.
     */
    override val nearbyJSONString: String
        get() = GsonHelper.getInstance().toJson(impl.nearby)
    override val neighborhoodsJSONString: String
        get() = GsonHelper.getInstance().toJson(impl.neighborhoods)
    /**
     * With no parent, wrap receives null and returns null.
     */
    override val parent: DbLocationData?
        get() = SQLiteDbItemsWrapper.wrap<DbLocationData, CCSQLLocationData?>(impl.parent)
    override val postLink: String
        get() = impl.postLink
    /**
     * If there is no geocoding info, the postal code reads as an empty string.
     */
    override val postalCode: String
        get() = impl.geoCodingInfo?.postalCode ?: ""
    override val state: DbStateData?
        get() =  SQLiteDbItemsWrapper.wrap<DbStateData, CCSQLStateData?>(impl.state)
    override val sublocations: DbWrapperList<DbLocationData>
        get() = SQLiteDbWrapperList(impl.subLocations)
    override val url: String
        get() = impl.url
    /**
     * If there is no geocoding info, both coordinates read as 0.0.
     */
    override val fLatitude: Double
        get() = impl.geoCodingInfo?.lat ?: 0.0
    override val fLongitude: Double
        get() = impl.geoCodingInfo?.lng ?: 0.0
}
