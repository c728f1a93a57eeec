/*
 * A read-only category row: names and link, an ordering sequence, an optional parent, location
 * filters kept as JSON strings, and subcategories typed by the caller.
 */
package com.elsanix.library.db.interfaces

interface DbCategoryData : WrapperModel {
    val abbr: String
    val byOwnerByDealerType: Int
    val href: String
    val id: String
    val name: String
    val parent: DbCategoryData?
    val sequence: Int
    val exceptLocationsContainingJSONString: String?
    val onlyForLocationsContainingJSONString: String?

    fun <T : WrapperModel> getSubcategories(): DbWrapperList<T>
}
