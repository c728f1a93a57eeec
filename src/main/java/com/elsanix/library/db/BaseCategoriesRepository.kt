/*
 * Resolves category lookups by href, numeric index, name or name path into Category models by
 * querying a DbWrapper for DbCategoryData rows, falling back to a shared root category when no row
 * matches. On first use, a lazily built pair of index tables numbers every stored category from 1
 * and keeps index 0 for "all". Most lookups pass the reverse table to Category.fromDbModel, and
 * id-based lookups use the forward table to turn an index back into the stored id. The companion
 * object holds an href remapping table and a sorted list that are shared by all instances.
 */
package com.elsanix.library.db

import com.elsanix.library.R
import com.elsanix.library.db.impls.Case
import com.elsanix.library.db.impls.Sort
import com.elsanix.library.db.interfaces.DbCategoryData
import com.elsanix.library.db.interfaces.DbWrapper
import com.elsanix.library.db.interfaces.DbWrapperResults
import com.elsanix.library.model.Category
import com.elsanix.library.model.IndexTable
import com.elsanix.library.model.IndexTables
import com.elsanix.library.provider.Contract
import com.velvetro.app.VelvetroApplication
import com.velvetro.utils.common.helpers.Logger
import com.velvetro.utils.common.helpers.StringArrayHelper
import com.velvetro.utils.common.managers.ResourcesManager
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Arrays
import java.util.HashMap

abstract class BaseCategoriesRepository<T>(private val dbWrapper: DbWrapper<T>) {

    /**
     * Model class given to every where query as its second type argument.
     */
    abstract fun categoryModel():Class<T>

    /**
     * No-op by default, so subclasses that hold resources can override it.
     */
    open fun close(){}

    /**
     * Its id is 0, which matches the "all" entry at index 0 of the index tables. Its href is set
     * again from resources, so the literal "all" set first does not last.
     */
    private val rootCategory by lazy {
        val rootCategory = Category()
        rootCategory.href = "all"
        rootCategory.parentId = -1

        rootCategory.id = 0
        rootCategory.href = ResourcesManager.getInstance().getString(R.string.common_all_href)
        rootCategory.name = ResourcesManager.getInstance().getString(R.string.common_daily_craigslist)
        rootCategory.setHasSubcategories(true)
        rootCategory.categoryType = Category.CategoryType.ALL
        rootCategory
    }

    /**
     * Drops nothing, and only logs when the application is in debug mode.
     */
    fun clearCache() {
        if (VelvetroApplication.DEBUG)
            Logger.i(TAG, "clearCache is not supported")
    }

    private val indexTable: IndexTable<Int, String> = IndexTable()
    private val indexTableReverse: IndexTable<String, Int> = IndexTable()
    /**
     * The first access runs a query over all categories. Non-null rows get indexes 1, 2, 3 and so
     * on in result order, so with rows A and B, A is 1 and B is 2. Both tables are filled only
     * here.
     */
    private val indexTables: IndexTables<Int, String> by lazy {
        indexTable[0] = "all"
        indexTableReverse["all"] = 0

        val all = dbAllCategories(dbWrapper)

        var index = 1
        all?.forEach {
            if (it != null) {
                val href = it.id
                indexTable.put(index, href)
                indexTableReverse.put(href, index)
                index++
            }
        }

        IndexTables(indexTable, indexTableReverse)
    }

    private fun dbAllCategories(dbWrapper: DbWrapper<T>): DbWrapperResults<DbCategoryData,T>? {
        return dbWrapper.where(DbCategoryData::class.java, categoryModel()).findAll()
    }
    /**
     * With a null or empty parent, it returns top-level rows (null parent, plus "free_stuff_top",
     * plus an empty parent when the source is ROOM), sorted by sequence. Otherwise it excludes
     * "free_stuff_top", sorted by name. The parent filter is added only when the source is ROOM.
     */
    private fun dbSubCategories(parentName: String?, dbWrapper: DbWrapper<T>): DbWrapperResults<DbCategoryData,T>? {
        return if (parentName.isNullOrEmpty()) {
            val query = dbWrapper.where(DbCategoryData::class.java, categoryModel()).isNull("parent").or().equalTo("href", "free_stuff_top")
            if (Contract.DB_SOURCE == Contract.DbSource.ROOM) query.or().equalTo("parent", "")
            query.sort("sequence", Sort.ASCENDING).findAll()
        } else {
            val query = dbWrapper.where(DbCategoryData::class.java, categoryModel()).notEqualTo("href", "free_stuff_top")
            if (Contract.DB_SOURCE == Contract.DbSource.ROOM) query.and().equalTo("parent", parentName)
            query.sort("name", Sort.ASCENDING).findAll()
        }
    }

    /**
     * Tries a case-insensitive name match first, then the URL-decoded form, so "Free+Stuff" or
     * "Free%20Stuff" can match "free stuff". Malformed escapes such as "%zz" are ignored, and the
     * result falls back to the root category rather than null.
     */
    private fun findCategoryByName(categoryName: String?): Category? {
        val category = dbWrapper.where(DbCategoryData::class.java, categoryModel()).equalTo("name", categoryName, Case.INSENSITIVE).findFirst()
        if (category != null) return Category.fromDbModel(category, indexTables.reverse) //get by exact name
        try {
            val decodedName = URLDecoder.decode(categoryName, "UTF-8")
            val category2 = dbWrapper.where(DbCategoryData::class.java, categoryModel()).equalTo("name", decodedName, Case.INSENSITIVE).findFirst()
            if (category2 != null)  return Category.fromDbModel(category2, indexTables.reverse) //get by decoded name
        } catch (ignored: UnsupportedEncodingException) {
        } catch (ignored: IllegalArgumentException) {
        }

        return rootCategory
    }

    /**
     * Follows parent links up to the row that has no parent. If that row has an empty abbr, it is
     * read again by its _id. A null input gives null.
     */
    private fun topCategoryFor(category: DbCategoryData?, dbWrapper: DbWrapper<T>): DbCategoryData? {
        if (category == null) return null
        val parent = category.parent
        return if (parent == null) {
            if (category.abbr.isEmpty())
                dbWrapper.where(DbCategoryData::class.java, categoryModel()).equalTo("_id", category.id).findFirst()
            else category
        } else topCategoryFor(parent, dbWrapper)
    }

    /**
     * Remaps the href first. A null or empty result gives null, "all" or "more" gives the root
     * category, and an unknown href also gives the root category.
     */
    fun findCategoryByHref(href: String): Category? {
        val mappedHref = mapHref(href)
        if (mappedHref == null || mappedHref.isEmpty()) return null
        if (StringArrayHelper.findItemAtArray(rootCategoryMap, mappedHref) >= 0)
            return rootCategory
        val category = dbWrapper.where(DbCategoryData::class.java, categoryModel()).equalTo("href", mappedHref).findFirst()
        if (category == null) {
            return rootCategory
        }
        return Category.fromDbModel(category, indexTables.reverse)
    }

    // replace wrong locations with correct, if it exists
    private fun mapHref(href: String?): String? {
        var mappedHref: String? = href
        if (href != null && exchangeHrefToMap.containsKey(href)) {
            mappedHref = exchangeHrefToMap[href]
        }
        return mappedHref
    }

    /**
     * The id is a table index, not a database id. Index 0 maps to "all" and so returns the root
     * category, and an index missing from the table returns null.
     */
    fun findCategoryById(id: Int): Category? {
        val id = indexTables.original[id] ?: return null
        if (StringArrayHelper.findItemAtArray(rootCategoryMap, id) >= 0)
            return rootCategory
        val category = dbWrapper.where(DbCategoryData::class.java, categoryModel()).equalTo("_id", id).findFirst()
        return if (category != null) Category.fromDbModel(category,indexTables.reverse) else rootCategory
    }

    /**
     * Recursion drops the first element until one is left, so only the last name is looked up:
     * ["a","b","c"] resolves "c". An empty array gives null.
     */
    fun findCategoryByNames(names: Array<String>): Category? {
        return if (names.size == 1)
            findCategoryByName(names[0])
        else if (names.size > 1)
        //keep digging one layer deep
            findCategoryByNames(names.copyOfRange(1, names.size))
        else
            null
    }

    fun findTopCategoryByHref(href: String): Category? {
        return if (StringArrayHelper.findItemAtArray(rootCategoryMap, href) >= 0)
            rootCategory
        else Category.fromDbModel(topCategoryFor(dbWrapper.where(DbCategoryData::class.java, categoryModel()).equalTo("href", href).findFirst(), dbWrapper),indexTables.reverse)
    }

    /**
     * Translates the index as findCategoryById does. A root id lists the top-level categories, and
     * any other id lists its children. An unknown index gives null.
     */
    fun findSubCategoriesFor(id: Int): Array<Category>? {
        val id = indexTables.original[id] ?: return null
        return if (StringArrayHelper.findItemAtArray(rootCategoryMap, id) >= 0)
            dbSubCategories("",dbWrapper)?.map { Category.fromDbModel(it,indexTables.reverse) }?.toTypedArray()
        else dbSubCategories(id,dbWrapper)?.map { Category.fromDbModel(it,indexTables.reverse) }?.toTypedArray()
    }

    companion object {

        private val TAG = BaseCategoriesRepository::class.java.simpleName

        // kept sorted so isAllOfCategory can use a binary search
        private val exCategoryAllOf = arrayOf("ccc", "ppp", "hhh", "sss", "bbb", "jjj", "ggg", "res", "rea", "ata", "ppa", "ara", "sna", "pta", "baa", "haa", "bip", "bia", "bpa", "boo", "bka", "bfa", "cta", "ema", "moa", "cla", "cba", "syp", "sya", "ela", "gra", "fua", "foa", "hva", "hsa", "jwa", "maa", "mpa", "mca", "msa", "pha", "rva", "sga", "tia", "tla", "taa", "vga", "waa", "wta", "tra", "ava", "places", "community", "buyselltrade", "automotive", "musician", "rentals", "realestate", "employment", "dating", "adult", "services").sortedArray()
        /**
         * Hrefs that resolve to the root category instead of being queried.
         */
        private val rootCategoryMap = arrayOf("all", "more")
        /**
         * Static, so remappings added through mapHrefTo affect every repository instance.
         */
        private val exchangeHrefToMap = HashMap<String, String>()

        fun mapHrefTo(href: String, mappedHref: String) {
            exchangeHrefToMap.put(href, mappedHref)
        }

        /**
         * Returns true only for an exact match in the sorted list, for example "sss" or "rentals".
         */
        fun isAllOfCategory(href: String?): Boolean {
            val id = Arrays.binarySearch(exCategoryAllOf, href)
            return id >= 0
        }

    }

}
