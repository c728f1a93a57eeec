/*
 * A read-only location row: ids, links, a postal code and coordinates as doubles, nearby and
 * neighborhood data as JSON strings, an optional parent and state, and its sublocations.
 */
package com.elsanix.library.db.interfaces

interface DbLocationData : WrapperModel {
    val areaID: String
    val href: String
    val id: String
    val name: String
    val nearbyJSONString: String
    val neighborhoodsJSONString: String
    val parent: DbLocationData?
    val postLink: String
    val postalCode: String
    val state: DbStateData?
    val sublocations: DbWrapperList<DbLocationData>
    val url: String
    val fLatitude: Double
    val fLongitude: Double
}
