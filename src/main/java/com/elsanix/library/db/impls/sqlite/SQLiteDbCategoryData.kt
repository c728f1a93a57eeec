/*
 * Adapts a CCSQLCategoryData entity to DbCategoryData. Every property is read from the wrapped
 * entity each time it is accessed, so later changes to the entity show through.
 */
package com.elsanix.library.db.impls.sqlite

import com.elsanix.library.db.interfaces.DbCategoryData
import com.elsanix.library.db.interfaces.DbWrapperList
import com.elsanix.library.db.interfaces.WrapperModel
import com.elsanix.library.model.sqlite.CCSQLCategoryData

class SQLiteDbCategoryData(private val impl: CCSQLCategoryData) : DbCategoryData {
    override val abbr: String
        get() = impl.abbr
    /**
     * The value comes from the entity's searchGroup.
     */
    override val byOwnerByDealerType: Int
        get() = impl.searchGroup.value
    override val href: String
        get() = impl.href
    override val id: String
        get() = impl._id
    override val name: String
        get() = impl.name
    /**
     * A parent counts only if it exists and has a non-empty _id. A parent whose _id is "" gives
     * null rather than a wrapper.
     */
    override val parent: DbCategoryData?
        get() = if (impl.parent != null && impl.parent?._id?.isNotEmpty() == true)
            SQLiteDbItemsWrapper.wrap<DbCategoryData, CCSQLCategoryData?>(impl.parent)
        else
            null
    override val sequence: Int
        get() = impl.sequence
    override fun <T : WrapperModel> getSubcategories(): DbWrapperList<T> {
        return SQLiteDbWrapperList(impl.subcategories)
    }
    /**
     * Both location filter strings are always null for SQLite category data.
     */
    override val exceptLocationsContainingJSONString: String?
        get() = null
    override val onlyForLocationsContainingJSONString: String?
        get() = null
}
